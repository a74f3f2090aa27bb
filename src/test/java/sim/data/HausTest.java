/*
 * Checks houses and appliances in the neighbourhood shared by all tests of a run. Each test uses
 * its own owner name so its house starts fresh, while the power plant, its mode and its report
 * stay shared, which is why mode changes are undone in finally.
 */
package sim.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static sim.Testwelt.gerät;
import static sim.Testwelt.haus;

import org.junit.Test;

import sim.Testwelt;
import sim.data.finals.FernseherGame;
import sim.data.finals.FernseherNoGame;
import sim.data.finals.Mikrowelle;
import sim.data.finals.PlayStation;
import sim.data.finals.SchlafLampe;
import sim.data.finals.SchlafSchalter;
import sim.data.finals.Telefon;

public class HausTest {

    @Test
    public void sameNameGivesSameHouseAndNewNameIsCountedInTheLoad() throws Exception {
        PowerPlant powerPlant = PowerPlant.get();
        Haus anna = haus("Anna");
        assertSame(anna, Testwelt.neighborhood().getHaus("Anna"));

        powerPlant.setMode(Mode.Smart);
        try {
            int before = powerPlant.getGesamtStromverbrauch();
            Haus neu = haus("Neu");
            assertNotSame(anna, neu);
            assertEquals(before + 50, powerPlant.getGesamtStromverbrauch());
        } finally {
            // Restores the shared plant's mode even when an assertion fails.
            powerPlant.setMode(Mode.Manual);
        }
    }

    @Test
    public void delayedApplianceRefusesOffBeforeItsTimeAndLiveSwitchesItOffAfter() throws Exception {
        Mikrowelle mikrowelle = gerät(haus("Mikro"), Mikrowelle.class);

        assertTrue(mikrowelle.toggle());
        assertFalse(mikrowelle.toggle());
        mikrowelle.live();
        assertTrue(mikrowelle.isOn());

        Thread.sleep(mikrowelle.getDELAY() + 100);
        mikrowelle.live();
        assertFalse(mikrowelle.isOn());
    }

    @Test
    public void switchTogglesItsLampAndItsRoom() throws Exception {
        Haus haus = haus("Schalter");
        SchlafSchalter schalter = gerät(haus, SchlafSchalter.class);
        SchlafLampe lampe = gerät(haus, SchlafLampe.class);
        assertTrue(haus.getRoom(0).isDark());

        schalter.toggle();
        assertTrue(lampe.isOn());
        assertFalse(haus.getRoom(0).isDark());

        schalter.toggle();
        assertFalse(lampe.isOn());
        assertTrue(haus.getRoom(0).isDark());
    }

    @Test
    public void plasmaTvReportsTheGameClassWhileThePlayStationIsOn() throws Exception {
        Haus haus = haus("Gamer");
        FernseherNoGame tv = gerät(haus, FernseherNoGame.class);
        PlayStation ps = gerät(haus, PlayStation.class);

        assertSame(FernseherNoGame.class, tv.getGeräteClass());
        ps.toggle();
        assertSame(FernseherGame.class, tv.getGeräteClass());
        ps.toggle();
        assertSame(FernseherNoGame.class, tv.getGeräteClass());
    }

    @Test
    public void switchingAnApplianceOnAddsItToTheReport() throws Exception {
        Telefon telefon = gerät(haus("Berta"), Telefon.class);
        int size = PowerPlant.get().report.size();

        telefon.toggle();
        assertEquals(size + 1, PowerPlant.get().report.size());
        assertEquals("Berta: Telefon", PowerPlant.get().report.get(size));

        telefon.toggle();
        assertEquals(size + 1, PowerPlant.get().report.size());
    }
}
