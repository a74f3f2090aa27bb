/*
 * Geraet built from "Computer" and 140, drawn at (82, 189), with its click rectangle lower down.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class Computer extends Geraet{
    
    public Computer() throws RemoteException{
        super("Computer", 140);
    }
    
    /**
     * Starts 71 pixels below the draw point (260 − 189) and covers x 94–114.
     */
    private static final Rectangle hitBox = new Rectangle(94, 260, 21, 43);
    
    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }
    
    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    
    private static final IntPosition drawPosition = new IntPosition(82, 189);
}
