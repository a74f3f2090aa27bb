/*
 * Checks the plant panel's controls by pressing at fixed points: the coal "+" button, and the
 * Automatik and Smart buttons at y 35 with and without game mode and with or without the S key
 * held. Each test starts and ends in Manual mode, because the plant is shared.
 */
package sim.graphics;

import static org.junit.Assert.assertEquals;
import static sim.Testwelt.press;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sim.Testwelt;
import sim.data.Mode;
import sim.data.PowerPlant;
import sim.data.PowerPlantType;

public class PowerplantPanelTest {
    private PowerPlant powerPlant;

    @Before
    public void setUp() throws Exception {
        Testwelt.neighborhood();
        powerPlant = PowerPlant.get();
        powerPlant.setMode(Mode.Manual);
    }

    @After
    public void tearDown() {
        powerPlant.setMode(Mode.Manual);
    }

    private PowerplantPanel drawnPanel(boolean game) {
        PowerplantPanel panel = new PowerplantPanel(1000, 900, game);
        panel.draw();
        return panel;
    }

    /** The S key as the focused panel's key listeners get it. */
    private void key(PowerplantPanel panel, boolean pressed) {
        // Calls the panel's key listeners directly, so no keyboard focus is needed.
        KeyEvent e = new KeyEvent(panel, pressed ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_S, 's');
        for (KeyListener l : panel.getKeyListeners()) {
            if (pressed)
                l.keyPressed(e);
            else
                l.keyReleased(e);
        }
    }

    @Test
    public void coalPlusBuildsACoalPlantAndWritesTheConsole() throws Exception {
        PowerplantPanel panel = drawnPanel(false);
        int coal = powerPlant.getPowerPlants().get(PowerPlantType.Coal);

        // The "+" of the coal area: manage screen at x 200, a third of its 800 px, button 30 px.
        press(panel, 333, 135);
        assertEquals(coal + 1, (int) powerPlant.getPowerPlants().get(PowerPlantType.Coal));
        String last = null;
        for (String line : InnerConsole.get().text)
            last = line;
        assertEquals(">Ein Kohlekraftwerk wurde errrichtet.", last);
    }

    @Test
    public void gameModeRefusesAutomatik() throws Exception {
        press(drawnPanel(true), 100, 35);
        assertEquals(Mode.Manual, powerPlant.getMode());

        press(drawnPanel(false), 100, 35);
        assertEquals(Mode.Automatic, powerPlant.getMode());
    }

    @Test
    public void smartNeedsTheSKeyHeld() throws Exception {
        PowerplantPanel panel = drawnPanel(false);

        press(panel, 170, 35);
        assertEquals(Mode.Manual, powerPlant.getMode());

        key(panel, true);
        press(panel, 170, 35);
        assertEquals(Mode.Smart, powerPlant.getMode());

        powerPlant.setMode(Mode.Manual);
        key(panel, false);
        press(panel, 170, 35);
        assertEquals(Mode.Manual, powerPlant.getMode());
    }
}
