/*
 * Geraet built from "Telefon" and 30, with a fixed draw point and a narrow click rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class Telefon extends Geraet{
    
    public Telefon() throws RemoteException{
        super("Telefon", 30);
    }
    
    /**
     * 9 × 25 pixels from (580, 449), six pixels right of and one below the draw point.
     */
    private static final Rectangle hitBox = new Rectangle(580, 449, 9, 25);
    
    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }
    
    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    
    private static final IntPosition drawPosition = new IntPosition(574, 448);
}
