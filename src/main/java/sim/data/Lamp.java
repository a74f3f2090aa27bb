/*
 * Device with consumption value 10 whose toggle first toggles itself and then flips its room's
 * dark flag, so room darkness follows the lamp; it always returns true.
 */
package sim.data;

import java.rmi.RemoteException;

public abstract class Lamp extends Geraet {
    private final Room r;

    public Lamp(String name, Room r) throws RemoteException {
        super(name, 10);
        this.r = r;
    }

    @Override
    public boolean toggle() {
        super.toggle();
        try {
            r.toggle();
        } catch (RemoteException ignored){ } catch (NullPointerException ignored) {}
        return true;
    }
}
