/*
 * Schalter built on the given lamp, with its click rectangle anchored at its draw point (663,
 * 215).
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Lamp;
import sim.data.Schalter;

public class GameSchalter extends Schalter{

    public GameSchalter(Lamp lampe) throws RemoteException{
        super(lampe);
    }

    /**
     * 12 × 15 pixels, covering x 663–674 and y 215–229.
     */
    private static final Rectangle hitBox = new Rectangle(663, 215, 12, 15);

    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }

    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    private static final IntPosition drawPosition = new IntPosition(663, 215);
}
