/*
 * Lamp built from "Lampe im Bad" and the given Room, drawn at (320, 130), with no hit rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Lamp;
import sim.data.Room;

public class BadLampe extends Lamp{

    public BadLampe(Room r) throws RemoteException{
        super("Lampe im Bad", r);
    }

    /**
     * Null, so getHitBox returns null and callers must check for it before using it as a
     * Rectangle.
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
    private static final IntPosition drawPosition = new IntPosition(320, 130);
}
