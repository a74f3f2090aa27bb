package sim.graphics;

import java.awt.Rectangle;

/**
 * Ein Bereich des Bildschimes, an dem bei einem bestimmten Vorgang eine Aktion
 * startet. 
 * <br>Zb:<br> Mausklick auf das Pause-Icon führt dazu, das Pause zum Aktiven Pause
 * Symbol wird.
 */
public interface ScreenActionArea {

    /**
     * The mouse handlers run the action only when getArea contains the point in panel coordinates.
     */
    public Runnable getAction();

    public Rectangle getArea();
}
