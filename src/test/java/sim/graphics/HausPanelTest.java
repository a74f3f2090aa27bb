/*
 * Checks the house panel the way the client uses it: a registry on its own port serves the shared
 * neighbourhood and clock, and the panel gets its house and clock through registry stubs. Tests
 * press at the hit boxes of the Fernseher and the SchlafSchalter and then check consumption, room
 * light or rendered pixels. Teardown restores Manual mode and 1 coal plant for the other test
 * classes.
 */
package sim.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static sim.Testwelt.gerät;
import static sim.Testwelt.press;

import java.awt.image.BufferedImage;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import sim.Testwelt;
import sim.data.Haus;
import sim.data.HausRemote;
import sim.data.Mode;
import sim.data.NeighborhoodRemote;
import sim.data.PowerPlant;
import sim.data.PowerPlantType;
import sim.data.World;
import sim.data.WorldRemote;
import sim.data.finals.Fernseher;

/** The house panel as the client joins it: its house and the clock come from the registry. */
public class HausPanelTest {
    /**
     * A port apart from the default 1099, so a registry on the default port does not clash with
     * this one.
     */
    private static final int PORT = 21099;
    private static Registry registry;

    @BeforeClass
    public static void startRegistry() throws Exception {
        // Created once for the class, since a port can hold only one registry per JVM.
        Registry server = LocateRegistry.createRegistry(PORT);
        server.rebind("Neighborhood", Testwelt.neighborhood());
        server.rebind("World", World.getWorld());
        // Looked up through a client-side stub, as Client does, rather than through the registry
        // object itself.
        registry = LocateRegistry.getRegistry("127.0.0.1", PORT);
    }

    @After
    public void tearDown() {
        PowerPlant.get().setMode(Mode.Manual);
        setCoal(1);
    }

    private static void setCoal(int coal) {
        PowerPlant.get().getPowerPlants().put(PowerPlantType.Coal, coal);
        // run() right away so the new plant count takes effect and each house's blackout state is
        // updated before the next step.
        PowerPlant.get().run();
    }

    private HausPanel drawnPanel(String owner) throws Exception {
        HausRemote haus = ((NeighborhoodRemote) registry.lookup("Neighborhood")).getHaus(owner);
        HausPanel panel = new HausPanel(1000, 700, haus, (WorldRemote) registry.lookup("World"));
        // Draws once so the panel has an image before it is pressed or read.
        panel.draw();
        return panel;
    }

    /**
     * Takes x, y pairs and returns one ARGB value per pair: pixels(p, 390, 420, 700, 580) reads
     * two points. The panel is redrawn first and then painted into a separate image.
     */
    private static int[] pixels(HausPanel panel, int... xy) {
        BufferedImage image = new BufferedImage(1000, 700, BufferedImage.TYPE_INT_ARGB);
        panel.draw();
        panel.paint(image.getGraphics());
        int[] rgb = new int[xy.length / 2];
        for (int i = 0; i < rgb.length; i++)
            rgb[i] = image.getRGB(xy[2 * i], xy[2 * i + 1]);
        return rgb;
    }

    @Test
    public void clickOnAnApplianceSwitchesItOnAndAddsItsWattage() throws Exception {
        setCoal(100);
        PowerPlant.get().setMode(Mode.Smart);
        HausPanel panel = drawnPanel("Klick");
        int before = PowerPlant.get().getGesamtStromverbrauch();

        press(panel, 494, 489); // the Fernseher's hit box
        assertTrue(gerät(Testwelt.haus("Klick"), Fernseher.class).isOn());
        assertEquals(before + 103, PowerPlant.get().getGesamtStromverbrauch());
    }

    @Test
    public void clickOnASwitchLightsItsRoom() throws Exception {
        HausPanel panel = drawnPanel("Licht");

        press(panel, 55, 236); // the SchlafSchalter's hit box
        assertFalse(Testwelt.haus("Licht").getRoom(0).isDark());
    }

    @Test
    public void blackoutHidesAppliancesButNotSwitches() throws Exception {
        setCoal(100);
        Haus haus = Testwelt.haus("Nacht");
        HausPanel panel = drawnPanel("Nacht");
        press(panel, 494, 489);
        press(panel, 55, 236);
        // The Fernseher's and the SchlafSchalter's draw positions, each beside a free spot of its room.
        int[] on = pixels(panel, 390, 420, 700, 580, 50, 228, 150, 300);
        assertNotEquals(on[1], on[0]);
        assertNotEquals(on[3], on[2]);

        setCoal(0);
        PowerPlant.get().getPowerPlants().put(PowerPlantType.Solar, 0);
        PowerPlant.get().run();
        assertTrue(haus.isBlackOut());
        int[] dark = pixels(panel, 390, 420, 700, 580, 50, 228, 150, 300);
        PowerPlant.get().getPowerPlants().put(PowerPlantType.Solar, 1);
        assertEquals(dark[1], dark[0]);
        assertNotEquals(dark[3], dark[2]);
    }
}
