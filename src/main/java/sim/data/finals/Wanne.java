/*
 * Geraet whose string is "Warmwasser" rather than the class name, passing 400 and 4, with a fixed
 * draw point and click rectangle.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class Wanne extends Geraet{
    
    public Wanne() throws RemoteException{
        super("Warmwasser", 400, 4);
    }
    
    /**
     * Lies 71 pixels right of the draw point (422 − 351) and covers x 422–431 and y 272–290.
     */
    private static final Rectangle hitBox = new Rectangle(422, 272, 10, 19);
    
    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }
    
    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    
    private static final IntPosition drawPosition = new IntPosition(351, 272);
}
