/*
 * Schalter built on the given lamp, drawn at the same corner where its click rectangle starts.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Lamp;
import sim.data.Schalter;

public class BadSchalter extends Schalter{

    public BadSchalter(Lamp lampe) throws RemoteException{
        super(lampe);
    }

    /**
     * 12 × 15 pixels from the draw point, covering 278 ≤ x < 290 and 217 ≤ y < 232.
     */
    private static final Rectangle hitBox = new Rectangle(278, 217, 12, 15);

    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }

    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    private static final IntPosition drawPosition = new IntPosition(278, 217);
}
