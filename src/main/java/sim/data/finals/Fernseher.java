/*
 * Geraet built from "Fernseher" and 103, with a fixed draw position and a small click rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class Fernseher extends Geraet{
    
    public Fernseher() throws RemoteException{
        super("Fernseher", 103);
    }
    
    /**
     * Only 11 × 5 pixels, so it covers x 489–499 and y 487–491.
     */
    private static final Rectangle hitBox = new Rectangle(489, 487, 11, 5);
    
    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }
    
    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    
    private static final IntPosition drawPosition = new IntPosition(386, 416);
}
