/*
 * Geraet built from "PlayStation" and 120; FernseherNoGame checks its isOn to choose the class it
 * reports.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class PlayStation extends Geraet{

    public PlayStation() throws RemoteException{
        super("PlayStation", 120);
    }

    /**
     * Shares y 264 with the draw point, six pixels to its right, and covers x 492–533.
     */
    private static final Rectangle hitBox = new Rectangle(492, 264, 42, 13);

    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }

    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    private static final IntPosition drawPosition = new IntPosition(486, 264);
}
