/*
 * Connects to the RMI registry, fetches the neighbourhood and clock stubs, takes the owner's house
 * from the neighbourhood and shows it in a window whose panel a background thread redraws.
 */
package sim;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import javax.swing.JFrame;

import sim.data.HausRemote;
import sim.data.NeighborhoodRemote;
import sim.data.WorldRemote;
import sim.graphics.HausPanel;

/**
 * The house client: NAME [HOST]. Gets the house of owner NAME from the server at HOST and shows it.
 */
public class Client {

    public static void main(String[] args) throws Exception {
        String name = args[0];
        // With only a name the registry is looked up on localhost at the default registry port.
        Registry registry = LocateRegistry.getRegistry(args.length > 1 ? args[1] : "localhost");
        // These binding names must match the ones Server rebinds.
        NeighborhoodRemote neighborhood = (NeighborhoodRemote) registry.lookup("Neighborhood");
        WorldRemote world = (WorldRemote) registry.lookup("World");
        HausRemote haus = neighborhood.getHaus(name);

        HausPanel panel = new HausPanel(1000, 700, haus, world);
        JFrame frame = new JFrame(name);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        // Drawing starts only after the frame is visible.
        panel.startDrawing();
    }
}
