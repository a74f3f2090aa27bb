/*
 * Device with consumption 0 whose toggle first toggles itself and then its lamp; isSchalter marks
 * it as a switch. It always returns true.
 */
package sim.data;

import java.rmi.RemoteException;

public abstract class Schalter extends Geraet {
    private final Geraet lamp;

    public Schalter(Lamp lamp) throws RemoteException {
        super("SchalterSchlaf", 0);
        this.lamp = lamp;
    }

    @Override
    public boolean toggle() {
        super.toggle();
        lamp.toggle();
        return true;
    }

    public boolean isSchalter() throws RemoteException {
        return true;
    }


}
