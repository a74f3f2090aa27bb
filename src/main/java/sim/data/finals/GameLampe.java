/*
 * Lamp built from "Lampe im Heimkino" and the given Room, drawn at (628, 130), with no hit
 * rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Lamp;
import sim.data.Room;

public class GameLampe extends Lamp{

    public GameLampe(Room r) throws RemoteException{
        super("Lampe im Heimkino", r);
    }

    /**
     * getHitBox returns this null, so callers must check for null before calling Rectangle
     * methods.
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
    private static final IntPosition drawPosition = new IntPosition(628, 130);
}
