/*
 * Remote view of the clock; World implements it with hours in [0, 24).
 */
package sim.data;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface WorldRemote extends Remote{
    double getTime() throws RemoteException;
}
