package sim.graphics;

/**
 * The orientation of a ScreenArea on another ScreenArea. Normally used for
 * nested ScreenAreas.
 */
public interface ScreenAreaOrientation {

    /**
     * The x position of the component
     * 
     * @return the x position of the component
     */
    public int getX();

    /**
     * The y position of the component
     * 
     * @return the y position of the component
     */
    public int getY();

    /**
     * The width of the component
     * 
     * @return the width of the component
     */
    public int getWidth();

    /**
     * The height of the component
     * 
     * @return the height of the component
     */
    public int getHeigth();
}
