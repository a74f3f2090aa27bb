/*
 * Single remote entry point: clients fetch or create their house by name.
 */
package sim.data;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface NeighborhoodRemote extends Remote {
    HausRemote getHaus(String name) throws RemoteException;
}
