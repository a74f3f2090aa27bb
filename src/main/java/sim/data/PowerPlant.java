/*
 * Global power supply for the neighborhood, created once with createPowerplant and then reached
 * through get. Each run call compares real demand with generated power, sets the blackout flag on
 * every house, and tracks blackout duration. At most every 1.5 s it runs the current mode's
 * controller, and at most every 0.5 s it adds the cost of surplus power to wasted. Generated power
 * comes from the count of each plant type, with solar output varying over World time.
 */
package sim.data;

import java.util.ArrayList;
import java.util.HashMap;

import sim.graphics.InnerConsole;

public class PowerPlant {

    private static PowerPlant powerPlant;

    public double wasted;

    /**
     * Throws until createPowerplant has run; createPowerplant throws on any second call.
     */
    public static PowerPlant get() {
        if(powerPlant!=null)
            return powerPlant;
        throw new RuntimeException("Powerplant not yet created!!!");
    }

    public static void createPowerplant(Neighborhood neighborhood) {
        if(powerPlant==null) {
            powerPlant = new PowerPlant(neighborhood);
            return;
        }
        throw new RuntimeException("Powerplant already created!!!");
    }

    /**
     * Summed from wall-clock milliseconds divided by World.millSecPerHour.
     */
    public double blackouttime = 0;

    private Mode mode = Mode.Manual;
    /**
     * Recomputed in run as 3600 per house with a minimum of 2000: no houses gives 2000, three
     * houses give 10800.
     */
    public static int maxPower = 10000;
    private final Neighborhood neighborhood;
    public boolean blackout = false;
    /**
     * Outside Smart mode, demand is rounded up to the next multiple of this value.
     */
    private final static int rounding = 100;

    private final HashMap<PowerPlantType,Integer> powerPlants = new HashMap<>();

    HashMap<Mode, PowerControler> controller = new HashMap<>();

    private PowerPlant(Neighborhood neighborhood) {
        this.neighborhood = neighborhood;
        // All three keys must be present, because getPrice and getGeneratedPower unbox the get
        // results and a missing key throws NullPointerException.
        powerPlants.put(PowerPlantType.Coal,1);
        powerPlants.put(PowerPlantType.Solar,1);
        powerPlants.put(PowerPlantType.Nuclear,0);
        // Manual maps to null, so run skips the controller in that mode.
        controller.put(Mode.Manual, null);
        controller.put(Mode.Automatic, new PowerControler() {
            private final int schwelle = 1000;

            @Override
            public void action() {
                // If the margin falls below 1000, coal becomes (int)(1.5*coal)+1: 1 becomes 2, 2
                // becomes 4, 4 becomes 7. Only steps of one produce a console message.
                if(PowerPlant.this.getGeneratedPower()-PowerPlant.this.getGesamtStromverbrauch()<schwelle) {
                    PowerPlant.this.
                            manipulatePower(PowerPlantType.Coal, (int)(1.5*PowerPlant.this.getPowerPlants().get(PowerPlantType.Coal))+1);
                }
            }
        });
        controller.put(Mode.Smart, new PowerControler() {
            private final int schwelle = 1000;

            @Override
            public void action() {
                // Adds one coal plant (200 each) at a time until generated power is at least
                // demand+1000. Example: demand 1000 and generated 1300 give 1500, 1700, 1900, then
                // 2100, where it stops.
                while (PowerPlant.this.getGesamtStromverbrauch()+schwelle > PowerPlant.this.getGeneratedPower())
                    PowerPlant.this.manipulatePower(PowerPlantType.Coal, PowerPlant.this.getPowerPlants().get(PowerPlantType.Coal)+1);

                // Removes plants while the margin exceeds 1200 and coal stays positive. One
                // removal takes away 200, so the margin stays above 1000.
                while (PowerPlant.this.getGesamtStromverbrauch()+200+schwelle < PowerPlant.this.getGeneratedPower() && PowerPlant.this.getPowerPlants().get(PowerPlantType.Coal) > 0)
                    PowerPlant.this.manipulatePower(PowerPlantType.Coal, PowerPlant.this.getPowerPlants().get(PowerPlantType.Coal)-1);


            }
        });
    }

    /**
     * Both timers start at construction, so the first controller action happens more than 1.5 s
     * later.
     */
    private long lastControllertiming = System.currentTimeMillis();

    private long lastwastedtiming = System.currentTimeMillis();

    private long blackOutStart = 0;

    public void run() {
        maxPower = Math.max(neighborhood.getNeighborhood().size()*3600,2000);
        boolean prevBlack = blackout;

        // Uses real, unrounded demand even though the controllers outside Smart mode see the
        // rounded value.
        blackout = getrealGesamtStromverbrauch()>getGeneratedPower();
        // The start time is recorded on the off-to-on transition; the on-to-off transition adds
        // the elapsed span to blackouttime.
        if(!prevBlack && blackout)
            blackOutStart = System.currentTimeMillis();
        if(prevBlack && !blackout)
            blackouttime += (System.currentTimeMillis()-blackOutStart) / (double)World.millSecPerHour;
        for(Haus h: neighborhood.getNeighborhood())
            h.setBlackOut(blackout);

        // The timestamp resets whenever the interval has passed, even in Manual mode where no
        // action runs.
        if(System.currentTimeMillis()-lastControllertiming>1500) {
        if(controller.get(mode)!=null)
        controller.get(mode).action();
            lastControllertiming = System.currentTimeMillis();
        }


        if(System.currentTimeMillis()-lastwastedtiming>500) {
            // Surplus divided by 3, times price, never negative. Generated 1300 against demand
            // 1000 with one coal and one solar plant adds 100*0.352 = 35.2.
            wasted += Math.max(0,(getGeneratedPower()-getrealGesamtStromverbrauch())/ (double)3)*getPrice();
            lastwastedtiming = System.currentTimeMillis();
        }
    }
    /**
     * Adds the duration of a blackout still in progress, measured from blackOutStart.
     */
    public void stopWatch() {
        if(blackout)
            blackouttime += (System.currentTimeMillis()-blackOutStart) / (double)World.millSecPerHour;
    }
    public double getWasted() {
        return wasted;
    }

    /**
     * Stores value clamped at 0. A change of exactly one logs a built or removed message to
     * InnerConsole depending on direction; larger jumps log nothing there.
     */
    public void manipulatePower(PowerPlantType plantType,int value) {
        if(Math.abs(value-powerPlants.get(plantType))==1) {
            String txt = "Ein " + plantType.getKraftwerkName() + " wurde ";
            if(value-powerPlants.get(plantType)==1)
                txt = txt+"errrichtet.";
            else
                txt = txt+"abgerissen.";
            InnerConsole.get().ausgeben(txt);
        }
        else{
            System.out.println("whyyyyy??");
        }
        powerPlants.put(plantType, Math.max(0,value));
    }

    /**
     * Returns the live map, so the controllers read the current counts from it.
     */
    public HashMap<PowerPlantType, Integer> getPowerPlants() {
        return powerPlants;
    }

    /**
     * Weighted sum per plant type; the initial one coal and one solar plant give 0.352.
     */
    public double getPrice() {
        return (0.2*powerPlants.get(PowerPlantType.Coal)+0.152*powerPlants.get(PowerPlantType.Solar)+0.5*powerPlants.get(PowerPlantType.Nuclear));
    }

    public int getGeneratedPower() {
        // Coal gives 200 each, nuclear 1000 each, and solar 100*(2-cos(t*PI/12)) each, a 24-unit
        // cycle: 100 at t=0 and 300 at t=12. The initial plants at t=0 give 300.
        return 200*powerPlants.get(PowerPlantType.Coal)+(int)(100*(-Math.cos(World.getWorld().getTime()*Math.PI/12)+2)*powerPlants.get(PowerPlantType.Solar))+1000*powerPlants.get(PowerPlantType.Nuclear);
    }

    public int getGesamtStromverbrauch() {
        // Integer division always rounds strictly upward: 1000 becomes 1100 and 1049 becomes 1100.
        return mode==Mode.Smart? getrealGesamtStromverbrauch() :(getrealGesamtStromverbrauch()/rounding+1)*rounding;
    }
    /**
     * 50 per house plus each device that is on, which equals summing Haus.getNeededpower over all
     * houses.
     */
    private int getrealGesamtStromverbrauch() {
        int neededPower = 0;
        for(Haus h: neighborhood.getNeighborhood()) {
            neededPower+=50;
            for(Geraet g: h.getHausGeräte())
                if(g.isOn())
                    neededPower += g.getSTROMVERBRAUCH();
        }
        return neededPower;
    }

    public Neighborhood getNeighborhood() {
        return neighborhood;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * In Smart mode it passes a SmartInfo snapshot to InnerConsole. In any mode, a device that is
     * on appends "owner: name" to report; synchronized keeps these additions ordered.
     */
    public synchronized void smartNotify(Geraet g) {
        if(mode==Mode.Smart)
            InnerConsole.get().verabeiteInformationen(new SmartInfo(g));
        if(g.isOn())
            report.add(g.getHome().getOwner()+": "+g.getNAME());
    }
    public ArrayList<String> report = new ArrayList<>();
}
