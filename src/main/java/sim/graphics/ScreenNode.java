/*
 * Describes a node in a tree of drawing surfaces; in ScreenArea, draw renders a node and its
 * children, then hands its image to the parent through drawImage at the node's position.
 */
package sim.graphics;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;

/**
 * A node (no leaf). Nodes can have parents and children.
 */
public interface ScreenNode {

    public DrawCondition internalDrawCondition();

    public void drawImage(IntPosition position, BufferedImage bufferedImage);

    public void draw();

    public void addChild(ScreenNode child);

    public List<ScreenNode> getChildren();

    public abstract int getScreenAreaWidth();

    public abstract int getScreenAreaHeight();

    public int getAbsoulteX();

    public int getAbsoulteY();

    public Rectangle getAbsoluteArea();

    public String getName();

    /**
     * ScreenArea shifts the action area by its own position before passing it on to its parent.
     */
    public void addActionArea(Trigger trigger, ScreenNode owner, ScreenActionArea actionArea);
}
