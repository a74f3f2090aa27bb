/*
 * Schalter built on the given lamp, drawn at (49, 226), with its click rectangle just inside that
 * point.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Lamp;
import sim.data.Schalter;

public class SchlafSchalter extends Schalter{

    public SchlafSchalter(Lamp lampe) throws RemoteException{
        super(lampe);
    }

    /**
     * Starts two pixels right of and one below the draw point, covering x 51–58 and y 227–244.
     */
    private static final Rectangle hitBox = new Rectangle(51, 227, 8, 18);

    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }

    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    private static final IntPosition drawPosition = new IntPosition(49, 226);
}
