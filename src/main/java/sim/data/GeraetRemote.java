/*
 * Remote view of an appliance that the house client uses over RMI: state and wattage, toggling,
 * the hit box and draw position for clicks and drawing, delay timing, the live step and the class
 * that keys its image.
 */
package sim.data;

import help.math.IntPosition;

import java.awt.Rectangle;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface GeraetRemote extends Remote {
    public String getNAME() throws RemoteException;
    public int getSTROMVERBRAUCH() throws RemoteException;
    public boolean isOn() throws RemoteException;
    public boolean toggle() throws RemoteException;
    Rectangle getHitBox()  throws RemoteException;
    IntPosition getDrawPosition() throws RemoteException;
    boolean isSchalter() throws RemoteException;
    public int getDELAY() throws RemoteException;
    public int getTimeElapsed() throws RemoteException;
    public void live() throws RemoteException;
    public Class<? extends Geraet> getGeräteClass() throws RemoteException;
}
