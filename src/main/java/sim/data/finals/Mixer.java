/*
 * Geraet built from "Mixer", passing 40 and 1, with a static draw position and click rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class Mixer extends Geraet{
    
    public Mixer() throws RemoteException{
        super("Mixer", 40, 1);
    }
    
    /**
     * 16 × 12 pixels from (153, 438), three pixels right of and 29 below the draw point.
     */
    private static final Rectangle hitBox = new Rectangle(153, 438, 16, 12);
    
    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }
    
    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    
    private static final IntPosition drawPosition = new IntPosition(150, 409);
}
