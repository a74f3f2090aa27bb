/*
 * Schalter built on the given lamp, placed at (53, 430), with a tall narrow click rectangle at
 * that point.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Lamp;
import sim.data.Schalter;

public class KuecheSchalter extends Schalter{

    public KuecheSchalter(Lamp lampe) throws RemoteException{
        super(lampe);
    }

    /**
     * 8 wide and 18 high, covering x 53–60 and y 430–447.
     */
    private static final Rectangle hitBox = new Rectangle(53, 430, 8, 18);

    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }

    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    private static final IntPosition drawPosition = new IntPosition(53, 430);
}
