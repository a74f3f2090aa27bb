/*
 * Lamp built from "Lampe in der Waschküche" and the given Room, drawn at (747, 365), without a hit
 * rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Lamp;
import sim.data.Room;

public class WaschLampe extends Lamp{

    public WaschLampe(Room r) throws RemoteException{
        super("Lampe in der Waschküche", r);
    }

    /**
     * getHitBox returns this null, so callers must test for null before any containment check.
     */
    private static final Rectangle hitBox = null;

    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }

    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    private static final IntPosition drawPosition = new IntPosition(747, 365);
}
