/*
 * Schalter built on the given lamp, drawn at (326, 447), one pixel above its click rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Lamp;
import sim.data.Schalter;

public class WohnSchalter extends Schalter{

    public WohnSchalter(Lamp lampe) throws RemoteException{
        super(lampe);
    }

    /**
     * 12 × 15 pixels from (326, 448), covering x 326–337 and y 448–462.
     */
    private static final Rectangle hitBox = new Rectangle(326, 448, 12, 15);

    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }

    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    /**
     * Static, so it is set when the class initialises and before any getDrawPosition call, even
     * though it is declared after the methods.
     */
    private static final IntPosition drawPosition = new IntPosition(326, 447);
}
