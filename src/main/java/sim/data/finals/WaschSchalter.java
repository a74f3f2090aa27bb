/*
 * Schalter built on the given lamp, drawn at (902, 416), with its click rectangle one pixel inside
 * that point.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Lamp;
import sim.data.Schalter;

public class WaschSchalter extends Schalter{

    public WaschSchalter(Lamp lampe) throws RemoteException{
        super(lampe);
    }

    /**
     * 12 × 15 pixels from (903, 417), covering x 903–914 and y 417–431.
     */
    private static final Rectangle hitBox = new Rectangle(903, 417, 12, 15);

    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }

    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    private static final IntPosition drawPosition = new IntPosition(902, 416);
}
