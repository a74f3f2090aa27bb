/*
 * Registry of houses keyed by owner name, exported over RMI. getHaus creates a house on the first
 * request for a name and returns that same house for later requests. Both methods are
 * synchronized, so creation never interleaves with taking a snapshot.
 */
package sim.data;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Neighborhood extends UnicastRemoteObject implements NeighborhoodRemote {
    private final Map<String, Haus> neighborhood = new HashMap<>();

    public Neighborhood() throws RemoteException {

    }

    public synchronized List<Haus> getNeighborhood() {
        // A copy, so callers such as PowerPlant can iterate without holding this object's lock.
        return new ArrayList<>(neighborhood.values());
    }

    @Override
    public synchronized HausRemote getHaus(String name) throws RemoteException {
        if(neighborhood.containsKey(name))
            return neighborhood.get(name);
        Haus newHaus = new Haus(name);
        neighborhood.put(name, newHaus);
        return newHaus;
    }
}
