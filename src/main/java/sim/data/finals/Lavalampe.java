/*
 * Geraet built from "Lavalampe" and 40, with a fixed draw point and a tall click rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class Lavalampe extends Geraet{
    
    public Lavalampe() throws RemoteException{
        super("Lavalampe", 40);
    }
    
    /**
     * Starts one pixel below the draw point (199 vs 198) and spans 57 pixels down, to y 255.
     */
    private static final Rectangle hitBox = new Rectangle(228, 199, 15, 57);
    
    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }
    
    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    
    private static final IntPosition drawPosition = new IntPosition(228, 198);
}
