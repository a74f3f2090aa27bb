package help.math;

import java.io.Serializable;

/**
 * A pixel position. Serializable, since devices hand it to the house client over RMI.
 */
public class IntPosition implements Serializable {
    private final int x;
    private final int y;

    public IntPosition() {
        this(0, 0);
    }

    public IntPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
