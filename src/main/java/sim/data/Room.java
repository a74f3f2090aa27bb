/*
 * Remote room holding its screen rectangle and a dark flag that starts true and is flipped by each
 * toggle. A remote caller of getRect receives a serialized copy, because Rectangle is not Remote.
 */
package sim.data;

import java.awt.Rectangle;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class Room extends UnicastRemoteObject implements RoomRemote {
    private final Rectangle room;
    private boolean isDark = true;

    public Room(Rectangle room) throws RemoteException {
        this.room = room;

    }

    @Override
    public Rectangle getRect() throws RemoteException {
        return room;
    }

    @Override
    public boolean isDark() throws RemoteException {
        return isDark;
    }

    @Override
    public void toggle() throws RemoteException {
        this.isDark = !this.isDark;
    }
}
