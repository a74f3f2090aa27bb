package sim.graphics;

import java.awt.Rectangle;

/**
 * An action area with a fixed rectangle and action.
 */
public class ScreenFixActionArea implements ScreenActionArea {

    private final Rectangle area;
    private final Runnable action;

    /**
     * Creates an instance of this class.
     * 
     * @param area
     *            the fix area of the action
     * @param action
     *            the action
     */
    public ScreenFixActionArea(Rectangle area, Runnable action) {
        // The given Rectangle is stored as is. ScreenArea.addActionArea translates it in place, so
        // the caller's rectangle moves as well.
        this.area = area;
        this.action = action;
    }

    @Override
    public Runnable getAction() {
        return action;
    }

    @Override
    public Rectangle getArea() {
        return area;
    }

}
