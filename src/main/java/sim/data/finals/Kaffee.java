/*
 * Geraet built from "Kaffeemaschine", passing 50 and 2 to the three-argument constructor, with
 * static geometry.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class Kaffee extends Geraet{
    
    public Kaffee() throws RemoteException{
        super("Kaffeemaschine", 50, 2);
    }
    
    /**
     * Begins 23 pixels below the draw point (438 − 415) and covers x 187–202.
     */
    private static final Rectangle hitBox = new Rectangle(187, 438, 16, 13);
    
    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }
    
    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    
    private static final IntPosition drawPosition = new IntPosition(186, 415);
}
