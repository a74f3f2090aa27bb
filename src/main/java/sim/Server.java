/*
 * Builds the neighbourhood, creates the power plant singleton for it and publishes both the
 * neighbourhood and the clock in a registry on the default port. It then shows the plant panel and
 * drives the simulation from the main thread by calling PowerPlant.run() every 5 ms forever, while
 * the panel redraws on its own thread. A shutdown hook prints the blackout hours, the wasted money
 * and every report line when the JVM exits.
 */
package sim;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import javax.swing.JFrame;

import sim.data.Neighborhood;
import sim.data.PowerPlant;
import sim.data.World;
import sim.graphics.PowerplantPanel;

/**
 * The power plant server: publishes the neighbourhood and the clock over RMI and shows the plant.
 * Argument "game" locks the Automatik and Smart modes.
 */
public class Server {

    public static void main(String[] args) throws Exception {
        // Game mode holds only when the first argument is exactly "game"; otherwise it is false.
        boolean game = args.length > 0 && args[0].equals("game");

        Neighborhood neighborhood = new Neighborhood();
        // Must run before any PowerPlant.get(), which the hook and the loop rely on.
        PowerPlant.createPowerplant(neighborhood);
        // The registry lives in this JVM, so the bound remote objects are served from the server
        // process.
        Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
        registry.rebind("Neighborhood", neighborhood);
        registry.rebind("World", World.getWorld());

        // Runs on any normal JVM exit, including closing the frame with EXIT_ON_CLOSE.
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            public void run() {
                PowerPlant powerPlant = PowerPlant.get();
                powerPlant.stopWatch();
                System.out.println("Blackout: " + powerPlant.blackouttime + " h");
                System.out.println("Verschwendet: " + powerPlant.getWasted() + " €");
                for (String line : powerPlant.report)
                    System.out.println(line);
            }
        }));

        PowerplantPanel panel = new PowerplantPanel(1000, 900, game);
        JFrame frame = new JFrame("Kraftwerk");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        panel.startDrawing();

        // No exit condition: the loop ends only when the process does.
        while (true) {
            PowerPlant.get().run();
            Thread.sleep(5);
        }
    }
}
