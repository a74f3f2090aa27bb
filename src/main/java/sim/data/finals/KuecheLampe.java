/*
 * Lamp built from "Lampe in der Küche" and the given Room, drawn at (154, 365), with a null hit
 * rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Lamp;
import sim.data.Room;

public class KuecheLampe extends Lamp{

    public KuecheLampe(Room r) throws RemoteException{
        super("Lampe in der Küche", r);
    }

    /**
     * Callers of getHitBox receive null and must not call Rectangle methods on it.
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
    private static final IntPosition drawPosition = new IntPosition(154, 365);
}
