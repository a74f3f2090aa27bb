/*
 * Geraet built from "Plasmafernseher" and 120 that holds a PlayStation, whose state decides which
 * class it reports.
 */
package sim.data.finals;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.RemoteException;

import sim.data.Geraet;

public class FernseherNoGame extends Geraet{

    /**
     * Must be non-null, since getGeräteClass dereferences it on every call.
     */
    private final PlayStation ps;

    public FernseherNoGame(PlayStation ps) throws RemoteException{
        super("Plasmafernseher", 120);
        this.ps = ps;
    }

    private static final Rectangle hitBox = new Rectangle(583, 230, 14, 5);

    @Override
    public IntPosition getDrawPosition() throws RemoteException {
        return drawPosition;
    }

    @Override
    public Rectangle getHitBox() {
        return hitBox;
    }
    private static final IntPosition drawPosition = new IntPosition(474, 148);

    /**
     * Rechecked on each call: FernseherGame.class while ps.isOn() is true, otherwise the inherited
     * result.
     */
    @Override
    public Class<? extends Geraet> getGeräteClass() throws RemoteException{
        return ps.isOn() ? FernseherGame.class : super.getGeräteClass();
    }
}
