/*
 * Lamp built from "Lampe im Wohnzimmer" and the given Room, drawn at (688, 389), with a null hit
 * rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Lamp;
import sim.data.Room;

public class WohnLampe extends Lamp{

    public WohnLampe(Room r) throws RemoteException{
        super("Lampe im Wohnzimmer", r);
    }

    /**
     * Static and null, shared by all instances; getHitBox returns it as is.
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
    private static final IntPosition drawPosition = new IntPosition(688, 389);
}
