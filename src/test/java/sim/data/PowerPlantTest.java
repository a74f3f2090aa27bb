/*
 * Checks the power plant's run step, blackouts, waste, the Automatik and Smart controllers and the
 * rounding of consumption. Tests write the plant's own plant-count map directly, so each setup
 * sets 1 coal, 0 solar and 0 nuclear and each teardown restores Manual mode with 1 coal and 1
 * solar for the other test classes sharing the plant.
 */
package sim.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sim.Testwelt.gerät;
import static sim.Testwelt.haus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sim.Testwelt;
import sim.data.finals.Computer;

public class PowerPlantTest {
    private PowerPlant powerPlant;

    @Before
    public void setUp() throws Exception {
        Testwelt.neighborhood();
        powerPlant = PowerPlant.get();
        // Without solar the generated power does not move with the clock.
        setPlants(1, 0, 0);
    }

    @After
    public void tearDown() {
        powerPlant.setMode(Mode.Manual);
        setPlants(1, 1, 0);
    }

    private void setPlants(int coal, int solar, int nuclear) {
        // Writes into the map the plant returns, so the new counts take effect on the next run().
        powerPlant.getPowerPlants().put(PowerPlantType.Coal, coal);
        powerPlant.getPowerPlants().put(PowerPlantType.Solar, solar);
        powerPlant.getPowerPlants().put(PowerPlantType.Nuclear, nuclear);
    }

    private int coal() {
        return powerPlant.getPowerPlants().get(PowerPlantType.Coal);
    }

    /** run() calls the controller of the mode once 1.5 s have passed since its last call. */
    private void runController() throws InterruptedException {
        // Sleeps 100 ms longer than the controller interval so the following run() is sure to call
        // the mode's controller.
        Thread.sleep(World.millSecPerHour + 100);
        powerPlant.run();
    }

    @Test
    public void runBlacksOutEveryHouseWhileConsumptionExceedsGenerationAndCountsTheTime() throws Exception {
        haus("Dunkel");
        haus("Finster");
        setPlants(0, 0, 0);
        double before = powerPlant.blackouttime;

        powerPlant.run();
        assertTrue(powerPlant.blackout);
        for (Haus h : powerPlant.getNeighborhood().getNeighborhood())
            assertTrue(h.isBlackOut());

        Thread.sleep(150);
        setPlants(50, 0, 0);
        powerPlant.run();
        assertFalse(powerPlant.blackout);
        for (Haus h : powerPlant.getNeighborhood().getNeighborhood())
            assertFalse(h.isBlackOut());
        assertTrue(powerPlant.blackouttime > before);
    }

    @Test
    public void overProductionIsWastedAtThePlantsPrice() throws Exception {
        setPlants(50, 0, 0);
        powerPlant.run();
        double before = powerPlant.getWasted();

        Thread.sleep(600);
        powerPlant.run();
        assertTrue(powerPlant.getWasted() > before);
    }

    @Test
    public void automatikBuildsCoalPlantsWhileTheReserveIsUnder1000() throws Exception {
        powerPlant.setMode(Mode.Automatic);
        runController();
        assertEquals(2, coal());

        setPlants(60, 0, 0);
        runController();
        assertEquals(60, coal());
    }

    @Test
    public void smartKeepsGenerationBetweenConsumptionPlus1000And1200() throws Exception {
        gerät(haus("Smart"), Computer.class).toggle();
        powerPlant.setMode(Mode.Smart);

        for (int start : new int[] { 0, 60 }) {
            setPlants(start, 0, 0);
            runController();
            int verbrauch = powerPlant.getGesamtStromverbrauch();
            assertTrue(powerPlant.getGeneratedPower() >= verbrauch + 1000);
            assertTrue(powerPlant.getGeneratedPower() <= verbrauch + 1200);
        }
    }

    @Test
    public void consumptionIsRoundedUpToTheNext100OutsideSmart() throws Exception {
        haus("Rund");
        int real = 0;
        for (Haus h : powerPlant.getNeighborhood().getNeighborhood())
            real += h.getNeededpower();

        assertEquals((real / 100 + 1) * 100, powerPlant.getGesamtStromverbrauch());
        powerPlant.setMode(Mode.Smart);
        assertEquals(real, powerPlant.getGesamtStromverbrauch());
    }
}
