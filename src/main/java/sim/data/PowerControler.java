/*
 * Strategy that PowerPlant.run calls at most every 1.5 s to adjust plant counts.
 */
package sim.data;

public interface PowerControler {

    void action();
}
