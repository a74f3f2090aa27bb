/*
 * Remote view of a room for RMI clients: its area, its dark state, and a toggle.
 */
package sim.data;

import java.awt.Rectangle;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RoomRemote extends Remote {
    Rectangle getRect() throws RemoteException;
    boolean isDark() throws RemoteException;
    void toggle() throws RemoteException;
}
