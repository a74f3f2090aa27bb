/*
 * Geraet built from "Anlage" and 60, with a static draw position and a static click rectangle that
 * getHitBox returns.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class Anlage extends Geraet{
    
    public Anlage() throws RemoteException{
        super("Anlage", 60);
    }
    
    /**
     * A java.awt Rectangle of x, y, width and height; it covers x 543–583 and y 247–280.
     */
    private static final Rectangle hitBox = new Rectangle(543, 247, 41, 34);
    
    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }
    
    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    
    private static final IntPosition drawPosition = new IntPosition(448, 243);
}
