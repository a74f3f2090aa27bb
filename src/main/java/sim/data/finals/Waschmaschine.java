/*
 * Geraet built from "Waschmaschine" with 170 and 10, drawn at (752, 396), with a large click
 * rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class Waschmaschine extends Geraet{
    
    public Waschmaschine() throws RemoteException{
        super("Waschmaschine", 170, 10);
    }
    
    /**
     * Ten pixels right of and 17 below the draw point; at 75 × 55 pixels it covers x 762–836 and y
     * 413–467.
     */
    private static final Rectangle hitBox = new Rectangle(762, 413, 75, 55);
    
    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }
    
    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    
    private static final IntPosition drawPosition = new IntPosition(752, 396);
}
