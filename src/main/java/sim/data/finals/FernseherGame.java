/*
 * Abstract Geraet with a null string and 99999; FernseherNoGame reports this class.
 */
package sim.data.finals;

import java.rmi.RemoteException;

import sim.data.Geraet;

public abstract class FernseherGame extends Geraet{

    public FernseherGame() throws RemoteException{
        super(null, 99999);
    }
}
