/*
 * Geraet built from "Geschirrspühler" with 300 and 8 through the three-argument constructor, drawn
 * at a fixed spot.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class Geschirr extends Geraet{
    
    public Geschirr() throws RemoteException{
        super("Geschirrspühler", 300, 8);
    }
    
    /**
     * Offset two pixels right and four down from the draw point (856, 440), 64 × 80 pixels in
     * size.
     */
    private static final Rectangle hitBox = new Rectangle(858, 444, 64, 80);
    
    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }
    
    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    
    private static final IntPosition drawPosition = new IntPosition(856, 440);
}
