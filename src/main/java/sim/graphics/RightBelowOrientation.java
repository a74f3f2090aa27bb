/*
 * Places an area at the bottom-right corner of a reference area, with the size left over inside
 * the reference's parent.
 */
package sim.graphics;

public class RightBelowOrientation implements ScreenAreaOrientation{
    
    private final ScreenArea reference;

    public RightBelowOrientation(ScreenArea reference) {
        this.reference = reference;
    }
    
    public int getX(){
        // The reference's right edge: position x plus width.
        return reference.getScreenAreaWidth() + reference.getPosition().getX();
    }

    public int getY() {
        return reference.getScreenAreaHeight() + reference.getPosition().getY();
    }

    public int getWidth() {
        // Parent width minus the reference's right edge: parent 1000, reference x 200 and width
        // 300 gives 500.
        return reference.getParent().getScreenAreaWidth() - (reference.getScreenAreaWidth() + reference.getPosition().getX());
    }

    public int getHeigth() {
        return reference.getParent().getScreenAreaHeight() - (reference.getScreenAreaHeight() + reference.getPosition().getY());
    }

}
