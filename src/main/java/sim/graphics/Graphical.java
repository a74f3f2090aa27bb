/*
 * Lets an object report a graphics key, and shares two key constants.
 */
package sim.graphics;

public interface Graphical {

    public static String RESSOURCE ="00#",
            MENUE = "01#";
    public String getGraphicsKey();
}
