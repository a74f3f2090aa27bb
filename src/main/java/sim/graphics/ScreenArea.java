package sim.graphics;

import help.math.IntPosition;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * A rectangular drawing context of the simulation. Other ScreenAreas without
 * positions are drawn into this context.
 */
public abstract class ScreenArea implements ScreenNode {

    private final BufferedImage canvas;

    private Graphics2D graphics;

    private final ScreenNode parent;

    private List<ScreenNode> children;

    private final IntPosition position;

    private final String name;

    private final Rectangle absoluteArea;

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param rect
     *            the rectangle defining the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, Rectangle rect, ScreenNode parent) {
        // A Rectangle holds int fields, so this call goes to the all-int constructor: x, y, width
        // and height are taken as plain pixels, never as fractions of the parent.
        this(name, rect.x, rect.y, rect.width, rect.height, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param relationalX
     *            the x position of the area in relation to the parents width
     * @param relationalY
     *            the y position of the area in relation to the parents height
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, float relationalX, float relationalY, float witdthOfParent, float heigthOfParent, ScreenNode parent) {
        // Each fraction is multiplied by the parent's pixel size and cast to int, which truncates
        // toward zero. For a parent 801 pixels wide, relationalX 0.25 gives 200, not 200.25. The
        // parent must already be constructed, because its size is read here before the main
        // constructor runs. A null parent throws a NullPointerException at this point. The size is
        // read once, so later changes to the parent are not followed.
        this(name, (int) (relationalX * parent.getScreenAreaWidth()), (int) (relationalY * parent.getScreenAreaHeight()), (int) (witdthOfParent * parent.getScreenAreaWidth()), (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param relationalY
     *            the y position of the area in relation to the parents height
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, float relationalY, float witdthOfParent, float heigthOfParent, ScreenNode parent) {
        // Same truncation as the all-fraction form. Only y, width and height are scaled; x is used
        // as given in pixels.
        this(name, x, (int) (relationalY * parent.getScreenAreaHeight()), (int) (witdthOfParent * parent.getScreenAreaWidth()), (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param relationalX
     *            the x position of the area in relation to the parents width
     * @param y
     *            the y position of the area
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, float relationalX, int y, float witdthOfParent, float heigthOfParent, ScreenNode parent) {
        this(name, (int) (relationalX * parent.getScreenAreaWidth()), y, (int) (witdthOfParent * parent.getScreenAreaWidth()), (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param relationalX
     *            the x position of the area in relation to the parents width
     * @param relationalY
     *            the y position of the area in relation to the parents height
     * @param witdth
     *            the with of the area
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, float relationalX, float relationalY, int witdth, float heigthOfParent, ScreenNode parent) {
        this(name, (int) (relationalX * parent.getScreenAreaWidth()), (int) (relationalY * parent.getScreenAreaHeight()), witdth, (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param relationalX
     *            the x position of the area in relation to the parents width
     * @param relationalY
     *            the y position of the area in relation to the parents height
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, float relationalX, float relationalY, float witdthOfParent, int heigth, ScreenNode parent) {
        this(name, (int) (relationalX * parent.getScreenAreaWidth()), (int) (relationalY * parent.getScreenAreaHeight()), (int) (witdthOfParent * parent.getScreenAreaWidth()), heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param y
     *            the y position of the area
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, int y, float witdthOfParent, float heigthOfParent, ScreenNode parent) {
        this(name, x, y, (int) (witdthOfParent * parent.getScreenAreaWidth()), (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param relationalY
     *            the y position of the area in relation to the parents height
     * @param witdth
     *            the width of the area
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, float relationalY, int witdth, float heigthOfParent, ScreenNode parent) {
        this(name, x, (int) (relationalY * parent.getScreenAreaHeight()), witdth, (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param relationalY
     *            the y position of the area in relation to the parents height
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, float relationalY, float witdthOfParent, int heigth, ScreenNode parent) {
        this(name, x, (int) (relationalY * parent.getScreenAreaHeight()), (int) (witdthOfParent * parent.getScreenAreaWidth()), heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param relationalX
     *            the x position of the area in relation to the parents width
     * @param y
     *            the y position of the area
     * @param witdth
     *            the width of the area
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, float relationalX, int y, int witdth, float heigthOfParent, ScreenNode parent) {
        this(name, (int) (relationalX * parent.getScreenAreaWidth()), y, witdth, (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param relationalX
     *            the x position of the area in relation to the parents width
     * @param y
     *            the y position of the area
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, float relationalX, int y, float witdthOfParent, int heigth, ScreenNode parent) {
        this(name, (int) (relationalX * parent.getScreenAreaWidth()), y, (int) (witdthOfParent * parent.getScreenAreaWidth()), heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param relationalX
     *            the x position of the area in relation to the parents width
     * @param relationalY
     *            the y position of the area in relation to the parents height
     * @param witdth
     *            the width of the area
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, float relationalX, float relationalY, int witdth, int heigth, ScreenNode parent) {
        this(name, (int) (relationalX * parent.getScreenAreaWidth()), (int) (relationalY * parent.getScreenAreaHeight()), witdth, heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param y
     *            the y position of the area
     * @param witdth
     *            the width of the area
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, int y, int witdth, float heigthOfParent, ScreenNode parent) {
        this(name, x, y, witdth, (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param y
     *            the y position of the area
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, int y, float witdthOfParent, int heigth, ScreenNode parent) {
        this(name, x, y, (int) (witdthOfParent * parent.getScreenAreaWidth()), heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param relationalY
     *            the y position of the area in relation to the parents height
     * @param witdth
     *            the width of the area
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, float relationalY, int witdth, int heigth, ScreenNode parent) {
        this(name, x, (int) (relationalY * parent.getScreenAreaHeight()), witdth, heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param relationalX
     *            the x position of the area in relation to the parents width
     * @param y
     *            the y position of the area
     * @param witdth
     *            the width of the area
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, float relationalX, int y, int witdth, int heigth, ScreenNode parent) {
        this(name, (int) (relationalX * parent.getScreenAreaWidth()), y, witdth, heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param xOrientation
     *            the x orientation of the area
     * @param y
     *            the y position of the area
     * @param witdth
     *            the width of the area
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, ScreenAreaOrientation xOrientation, int y, int witdth, int heigth, ScreenNode parent) {
        // Only getX() of the orientation is used here; its other values are ignored.
        this(name, xOrientation.getX(), y, witdth, heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param xOrientation
     *            the x orientation of the area
     * @param relationalY
     *            the y position of the area in relation to the parents height
     * @param witdth
     *            the width of the area
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, ScreenAreaOrientation xOrientation, float relationalY, int witdth, int heigth, ScreenNode parent) {
        this(name, xOrientation.getX(), (int) (relationalY * parent.getScreenAreaHeight()), witdth, heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param xOrientation
     *            the x orientation of the area
     * @param y
     *            the y position of the area
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, ScreenAreaOrientation xOrientation, int y, float witdthOfParent, int heigth, ScreenNode parent) {
        this(name, xOrientation.getX(), y, (int) (witdthOfParent * parent.getScreenAreaWidth()), heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param xOrientation
     *            the x orientation of the area
     * @param relationalY
     *            the y position of the area in relation to the parents height
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, ScreenAreaOrientation xOrientation, float relationalY, float witdthOfParent, int heigth, ScreenNode parent) {
        this(name, xOrientation.getX(), (int) (relationalY * parent.getScreenAreaHeight()), (int) (witdthOfParent * parent.getScreenAreaWidth()), heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param xOrientation
     *            the x orientation of the area
     * @param y
     *            the y position of the area
     * @param witdth
     *            the width of the area
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, ScreenAreaOrientation xOrientation, int y, int witdth, float heigthOfParent, ScreenNode parent) {
        this(name, xOrientation.getX(), y, witdth, (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param xOrientation
     *            the x orientation of the area
     * @param relationalY
     *            the y position of the area in relation to the parents height
     * @param witdth
     *            the width of the area
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, ScreenAreaOrientation xOrientation, float relationalY, int witdth, float heigthOfParent, ScreenNode parent) {
        this(name, xOrientation.getX(), (int) (relationalY * parent.getScreenAreaHeight()), witdth, (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param xOrientation
     *            the x orientation of the area
     * @param y
     *            the y position of the area
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, ScreenAreaOrientation xOrientation, int y, float witdthOfParent, float heigthOfParent, ScreenNode parent) {
        this(name, xOrientation.getX(), y, (int) (witdthOfParent * parent.getScreenAreaWidth()), (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param xOrientation
     *            the x orientation of the area
     * @param y
     *            the y position of the area
     * @param widthOrientation
     *            the width of the area
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, ScreenAreaOrientation xOrientation, int y, ScreenAreaOrientation widthOrientation, float heigthOfParent, ScreenNode parent) {
        // Two orientation objects may be passed. Only x is read from the first and only the width
        // from the second.
        this(name, xOrientation.getX(), y, widthOrientation.getWidth(), (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param xOrientation
     *            the x orientation of the area
     * @param y
     *            the y position of the area
     * @param widthOrientation
     *            the width of the area
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, ScreenAreaOrientation xOrientation, int y, ScreenAreaOrientation widthOrientation, int heigth, ScreenNode parent) {
        this(name, xOrientation.getX(), y, widthOrientation.getWidth(), heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param yOrientation
     *            the y orientation of the area
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigthOrientation
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, ScreenAreaOrientation yOrientation, float witdthOfParent, ScreenAreaOrientation heigthOrientation, ScreenNode parent) {
        // The y value comes from one orientation and the height from another. The width is a
        // fraction of the parent's width.
        this(name, x, yOrientation.getY(), (int) (witdthOfParent * parent.getScreenAreaWidth()), heigthOrientation.getHeigth(), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param yOrientation
     *            the y orientation of the area
     * @param witdth
     *            the width of the area
     * @param heigthOrientation
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, ScreenAreaOrientation yOrientation, int witdth, ScreenAreaOrientation heigthOrientation, ScreenNode parent) {
        this(name, x, yOrientation.getY(), witdth, heigthOrientation.getHeigth(), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param yOrientation
     *            the y orientation of the area
     * @param witdthOfParent
     *            the width of the area in relation to the parents width
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, ScreenAreaOrientation yOrientation, float witdthOfParent, float heigthOfParent, ScreenNode parent) {
        this(name, x, yOrientation.getY(), (int) (witdthOfParent * parent.getScreenAreaWidth()), (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param yOrientation
     *            the y orientation of the area
     * @param witdth
     *            the width of the area
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, ScreenAreaOrientation yOrientation, int witdth, int heigth, ScreenNode parent) {
        this(name, x, yOrientation.getY(), witdth, heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param xOrientation
     *            the x orientation of the area
     * @param yOrientation
     *            the y orientation of the area
     * @param widthOrientation
     *            the width orientation of the area
     * @param heigthOfParent
     *            the height of the area in relation to the parents height
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, ScreenAreaOrientation xOrientation, ScreenAreaOrientation yOrientation, ScreenAreaOrientation widthOrientation, float heigthOfParent, ScreenNode parent) {
        this(name, xOrientation.getX(), yOrientation.getY(), widthOrientation.getWidth(), (int) (heigthOfParent * parent.getScreenAreaHeight()), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param xOrientation
     *            the x orientation of the area
     * @param yOrientation
     *            the y orientation of the area
     * @param widthOrientation
     *            the width orientation of the area
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, ScreenAreaOrientation xOrientation, ScreenAreaOrientation yOrientation, ScreenAreaOrientation widthOrientation, int heigth, ScreenNode parent) {
        this(name, xOrientation.getX(), yOrientation.getY(), widthOrientation.getWidth(), heigth, parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param yOrientation
     *            the y orientation of the area
     * @param ratio
     *            the ratio of the areas width and height
     * @param heightOrientation
     *            the height orientation of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, ScreenAreaOrientation yOrientation, double ratio, ScreenAreaOrientation heightOrientation, ScreenNode parent) {
        // The width follows from the height. For example, a height of 120 with ratio 1.5 gives
        // (int) 180.0 = 180. Overload choice depends on the literal type: a double such as 0.5
        // selects this ratio form. A float such as 0.5f selects the constructor that treats the
        // value as a fraction of the parent width.
        this(name, x, yOrientation.getY(), (int) (heightOrientation.getHeigth() * ratio), heightOrientation.getHeigth(), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param xOrientation
     *            the x orientation of the area
     * @param yOrientation
     *            the y orientation of the area
     * @param widthOrientation
     *            the width orientation of the area
     * @param heightOrientation
     *            the height orientation of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, ScreenAreaOrientation xOrientation, ScreenAreaOrientation yOrientation, ScreenAreaOrientation widthOrientation, ScreenAreaOrientation heightOrientation, ScreenNode parent) {
        this(name, xOrientation.getX(), yOrientation.getY(), widthOrientation.getWidth(), heightOrientation.getHeigth(), parent);
    }

    /**
     * Creates a ScreenArea object.
     * 
     * @param name
     *            the name (description) of the screen area
     * @param x
     *            the x position of the area
     * @param y
     *            the y position of the area
     * @param witdth
     *            the width of the area
     * @param heigth
     *            the height of the area
     * @param parent
     *            the parent ScreenArea of this area
     */
    public ScreenArea(String name, int x, int y, int witdth, int heigth, ScreenNode parent) {
        // Every other constructor ends here. The position is relative to the parent's top-left
        // corner, not to the screen.
        position = new IntPosition(x, y);
        // BufferedImage throws IllegalArgumentException for a width or height of zero or less.
        // This includes a small fraction that truncates to 0, such as 0.001 of a 500-pixel parent.
        // The ARGB type keeps an alpha channel, so undrawn pixels stay transparent when composited
        // into the parent.
        canvas = new BufferedImage(witdth, heigth, BufferedImage.TYPE_INT_ARGB);
        this.parent = parent;
        this.name = name;
        // This must come after position and parent are assigned, because getAbsoulteX/getAbsoulteY
        // read both. The rectangle is computed once and is not updated afterwards.
        this.absoluteArea = new Rectangle(getAbsoulteX(), getAbsoulteY(), witdth, heigth);
        // The list must exist before registration, since the parent may draw this node once it is
        // added.
        children = new ArrayList<ScreenNode>();
        // Registration runs last, after every field of this class is set. Subclass constructor
        // bodies have not run yet, so anything the parent does with this node here sees no
        // subclass state.
        this.parent.addChild(this);
    }

    /**
     * The context is created lazily and reused across frames. Settings such as color, font or
     * transform made in internalDraw persist until disposeGraphics discards the context, typically
     * when the area is hidden.
     */
    public Graphics2D getScreenAreaGraphics() {
        if (graphics == null)
            graphics = canvas.createGraphics();
        return graphics;
    }

    /**
     * Returns whether this and all parent ScreenAreas should be drawn or not.
     * 
     * @return whether this and all parent ScreenAreas should be drawn or not.
     */
    @Override
    public DrawCondition internalDrawCondition() {
        // Walks up to the root. A HIDE from any ancestor stops the walk, so drawCondition of this
        // area is not called at all.
        DrawCondition parentalDrawCondition = parent.internalDrawCondition();
        if (parentalDrawCondition == DrawCondition.HIDE)
            return DrawCondition.HIDE;
        else
            return drawCondition(parentalDrawCondition);
    }

    /**
     * Returns whether this ScreenArea should be drawn or not. If this method
     * causes a hide action must only be considered by this ScreenArea.
     * 
     * @param parentCondition
     *            the DrawCondition of the parent
     * @return whether this ScreenArea should be drawn or not.
     */
    public abstract DrawCondition drawCondition(DrawCondition parentCondition);

    /**
     * Draws this ScreenArea.
     */
    @Override
    public final void draw() {
        // The decision covers the whole ancestor chain, not just this area.
        DrawCondition drawCondition = internalDrawCondition();
        if (drawCondition == DrawCondition.HIDE) {
            // While hidden, the context is released and nothing is drawn into the parent. Children
            // are not drawn either. The next visible frame gets a fresh Graphics2D with default
            // settings.
            disposeGraphics();
            return;
        }
        // A fully transparent background makes clearRect reset every pixel to alpha 0. Without it,
        // the previous frame's content would remain, and the parent would not show through undrawn
        // regions.
        getScreenAreaGraphics().setBackground(new Color(255, 255, 255, 0));
        getScreenAreaGraphics().clearRect(0, 0, getScreenAreaWidth(), getScreenAreaHeight());

        // An Exception thrown by one area is printed and swallowed. Its children are still drawn
        // and the canvas is still composited, holding whatever was painted before the failure.
        // Throwables that are not Exceptions are not caught.
        try {
            internalDraw();
        } catch (Exception e) {
            System.out.println("Error @ ScreenArea: " + name + "; cause: " + e.getMessage());
            e.printStackTrace();
        }
        // Children paint after this area's own content, so they appear on top. List order is paint
        // order: later children cover earlier ones. Each child composites into this canvas through
        // drawImage.
        for (ScreenNode child : getChildren()) {
            child.draw();
        }
        // Compositing into the parent must come last. Moving it before the child loop would hand
        // the parent a frame without the children.
        parent.drawImage(position, canvas);
    }

    /**
     * Returns the width of this ScreenArea.
     * 
     * @return the width of this ScreenArea.
     */
    @Override
    public int getScreenAreaWidth() {
        // The size is fixed by the canvas created in the constructor.
        return canvas.getWidth();
    }

    /**
     * Returns the height of this ScreenArea.
     * 
     * @return the height of this ScreenArea.
     */
    @Override
    public int getScreenAreaHeight() {
        return canvas.getHeight();
    }

    /**
     * Returns the pixel position where this ScreenArea should be drawn into the
     * parent ScreenArea.
     * 
     * @return the pixel position where this ScreenArea should be drawn into the
     *         parent ScreenArea.
     */
    public IntPosition getPosition() {
        return position;
    }

    /**
     * Draws the given image into this ScreenArea.
     * 
     * @param position
     *            the position where the image should be drawn into this
     *            ScreenArea.
     * @param bufferedImage
     *            the image that should be drawn into this ScreenArea.
     */
    @Override
    public void drawImage(IntPosition position, BufferedImage bufferedImage) {
        // The position is relative to this area's top-left corner. A BufferedImage is fully
        // available in memory, so no ImageObserver is passed.
        getScreenAreaGraphics().drawImage(bufferedImage, position.getX(), position.getY(), null);
    }

    /**
     * Resetting to null lets getScreenAreaGraphics create a new context on the next call.
     */
    private void disposeGraphics() {
        if (graphics != null) {
            graphics.dispose();
            graphics = null;
        }
    }

    /**
     * Returns the parent ScreenArea.
     * 
     * @return the parent ScreenArea.
     */
    public ScreenNode getParent() {
        return parent;
    }

    /**
     * Returns the child ScreenAreas.
     * 
     * @return the child ScreenAreas.
     */
    @Override
    public List<ScreenNode> getChildren() {
        // Returns the live list, not a copy. Adding a child while draw iterates over it throws
        // ConcurrentModificationException.
        return children;
    }

    /**
     * Adds a child ScreenArea to this ScreenArea.
     * 
     * @param child
     *            the child ScreenArea
     */
    @Override
    public void addChild(ScreenNode child) {
        // Duplicates are not checked, and a node added twice is drawn twice. The constructor
        // already registers every ScreenArea with its parent, so calling this again for one of
        // them duplicates it.
        children.add(child);
    }

    /**
     * Add a ScreenActionArea to this ScreenArea.
     * 
     * @param trigger
     *            the event that triggers the action
     * @param owner
     *            the owner of the action.
     * @param actionArea
     *            the ScreenActionArea of this ScreenArea.
     */
    @Override
    public void addActionArea(Trigger trigger, ScreenNode owner, ScreenActionArea actionArea) {
        // The rectangle is translated in place, from this area's coordinates into the parent's.
        // Each level adds its own offset as the call moves up toward the root. For example, a
        // rectangle at (5, 5) inside an area at (10, 20), which sits at (100, 0) in its parent,
        // becomes (15, 25) and then (115, 25). Passing the same action area again shifts it again.
        actionArea.getArea().translate(getPosition().getX(), getPosition().getY());
        getParent().addActionArea(trigger, owner, actionArea);
    }

    /**
     * Convenient method to create a new ScreenActionArea using the current
     * screen node as owner.
     * 
     * @param trigger
     *            the event that triggers the action
     * @param actionArea
     *            the new ScreenActionArea
     */
    public void addNewActionArea(Trigger trigger, ScreenActionArea actionArea) {
        // This area is recorded as owner even though the registration itself continues up through
        // the parents.
        addActionArea(trigger, this, actionArea);
    }

    /**
     * Draws the content of this ScreenArea. This method is only called when
     * this area should be drawn.
     */
    public abstract void internalDraw();

    /**
     * Returns the absolute area ( position and size in java swing coordinates).
     * The absolute coordinates are derived from the dimension of the screen
     * itself
     */
    @Override
    public Rectangle getAbsoluteArea() {
        return absoluteArea;
    }

    /**
     * Recursive sum of positions up to the root. A position of (10, 20) under a parent at absolute
     * (100, 0) gives x = 110. Being final, it cannot diverge from the absoluteArea computed in the
     * constructor.
     */
    @Override
    public final int getAbsoulteX() {
        return getPosition().getX() + parent.getAbsoulteX();
    }

    @Override
    public final int getAbsoulteY() {
        return getPosition().getY() + parent.getAbsoulteY();
    }

    /**
     * Reads the parent's name, so the parent must be set.
     */
    @Override
    public String toString() {
        return name + " (" + getParent().getName() + "): " + getScreenAreaWidth() + " X " + getScreenAreaHeight() + " @ (" + getPosition().getX() + " / " + getPosition().getY() + ")";
    }

    /**
     * Returns the name of this screen area.
     * 
     * @return the name of this screen area.
     */
    @Override
    public String getName() {
        return name;
    }
}
