/*
 * Remote view of a house for RMI clients: id, owner, blackout state, and devices and rooms by
 * index from 0 up to their counts; any call can throw RemoteException.
 */
package sim.data;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface HausRemote extends Remote {
    int getID() throws RemoteException;
    String getOwner() throws RemoteException;
    public GeraetRemote getHausGerät(int indx) throws RemoteException;
    int getHausGerätAnzahl() throws RemoteException;
    boolean isBlackOut() throws RemoteException;
    RoomRemote getRoom(int indx) throws RemoteException;
    int getRoomAnzahl() throws RemoteException;
}
