package sim.data.finals;

import java.rmi.RemoteException;

import sim.data.Gerue4t;

public abstract class FernseherGame extends Gerue4t{

    public FernseherGame() throws RemoteException{
        // Passes a null name. The class is abstract and serves as the class token FernseherNoGame
        // reports while the PlayStation is on.
        super(null, 99999);
    }
}
