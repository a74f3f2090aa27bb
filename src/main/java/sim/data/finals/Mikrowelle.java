/*
 * Geraet built from "Mikrowelle" with 120 and 1 through the three-argument constructor, at a fixed
 * position.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class Mikrowelle extends Geraet{
    
    public Mikrowelle() throws RemoteException{
        super("Mikrowelle", 120, 1);
    }
    
    /**
     * Sits 55 pixels right of the draw point (293 − 238) and covers y 421–458.
     */
    private static final Rectangle hitBox = new Rectangle(293, 421, 13, 38);
    
    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }
    
    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    
    private static final IntPosition drawPosition = new IntPosition(238, 413);
}
