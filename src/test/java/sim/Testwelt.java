package sim;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;

import sim.data.Geraet;
import sim.data.Haus;
import sim.data.Neighborhood;
import sim.data.PowerPlant;

/**
 * The one neighbourhood and power plant all tests of a run share: PowerPlant can be created once
 * per JVM.
 */
public final class Testwelt {
    private static Neighborhood neighborhood;

    private Testwelt() {
    }

    public static synchronized Neighborhood neighborhood() throws RemoteException {
        if (neighborhood == null) {
            neighborhood = new Neighborhood();
            PowerPlant.createPowerplant(neighborhood);
        }
        return neighborhood;
    }

    public static Haus haus(String owner) throws RemoteException {
        return (Haus) neighborhood().getHaus(owner);
    }

    public static <T extends Geraet> T gerät(Haus haus, Class<T> type) {
        for (Geraet g : haus.getHausGeräte())
            if (g.getClass() == type)
                return type.cast(g);
        throw new AssertionError(type + " not in the house");
    }

    /** A mouse press at (x, y), as a user's click reaches the panel. */
    public static void press(Component panel, int x, int y) {
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
    }
}
