/*
 * Geraet built from "Ofen" with 400 and 3, drawn at (69, 442), with a wide, flat click rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class Ofen extends Geraet{
    
    public Ofen() throws RemoteException{
        super("Ofen", 400, 3);
    }
    
    /**
     * Shares the draw point's left edge and covers x 69–144 and y 459–476.
     */
    private static final Rectangle hitBox = new Rectangle(69, 459, 76, 18);
    
    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }
    
    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    
    private static final IntPosition drawPosition = new IntPosition(69, 442);
}
