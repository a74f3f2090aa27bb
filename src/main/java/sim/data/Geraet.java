/*
 * Base of every appliance in a house, exported over RMI so clients can read and switch it. An
 * appliance has a name, a wattage and an optional delay; switching it on records the start time,
 * and a delayed appliance refuses to be switched off until the delay has passed, then live()
 * switches it off on its own. Each accepted toggle of anything but a Schalter is passed to the
 * power plant's smartNotify. A static map, filled once when the class loads, holds the "on" image
 * for each appliance class from the ./cache folder.
 */
package sim.data;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;

import javax.imageio.ImageIO;

import sim.data.finals.Anlage;
import sim.data.finals.BadLampe;
import sim.data.finals.BadSchalter;
import sim.data.finals.Computer;
import sim.data.finals.Fernseher;
import sim.data.finals.FernseherGame;
import sim.data.finals.FernseherNoGame;
import sim.data.finals.GameLampe;
import sim.data.finals.GameSchalter;
import sim.data.finals.Geschirr;
import sim.data.finals.Kaffee;
import sim.data.finals.KuecheLampe;
import sim.data.finals.KuecheSchalter;
import sim.data.finals.Lavalampe;
import sim.data.finals.Mikrowelle;
import sim.data.finals.Mixer;
import sim.data.finals.Ofen;
import sim.data.finals.PlayStation;
import sim.data.finals.SchlafLampe;
import sim.data.finals.SchlafSchalter;
import sim.data.finals.Telefon;
import sim.data.finals.Wanne;
import sim.data.finals.WaschLampe;
import sim.data.finals.WaschSchalter;
import sim.data.finals.Waschmaschine;
import sim.data.finals.WohnLampe;
import sim.data.finals.WohnSchalter;

/**
 * Abstract because the hit box and draw position of GeraetRemote are left to the concrete
 * appliances.
 */
public abstract class Geraet extends UnicastRemoteObject implements GeraetRemote {
    /**
     * Keyed by exact class, matching what getGeräteClass returns, so an image is found only for
     * classes put in the static block.
     */
    public static final HashMap<Class<? extends Geraet>, BufferedImage> onImg = new HashMap<>();
    private final String NAME;
    private final int STROMVERBRAUCH;
    /**
     * Milliseconds the appliance must stay on, or -1 when it has no delay.
     */
    private final int DELAY;
    private boolean isOn;
    /**
     * Null until setHome is called.
     */
    private Haus home;

    @Override
    public boolean isSchalter() throws RemoteException {
        return false;
    }

    public Geraet(String NAME, int STROMVERBRAUCH, int DELAY) throws RemoteException {
        this.NAME = NAME;
        this.STROMVERBRAUCH = STROMVERBRAUCH;
        // The delay is given in units of 2500 ms, so a delay of 2 becomes 5000 ms.
        this.DELAY = DELAY*2500;
    }

    public Geraet(String NAME, int STROMVERBRAUCH) throws RemoteException {
        this.NAME = NAME;
        this.STROMVERBRAUCH = STROMVERBRAUCH;
        // With -1 the off check in toggle can never hold, since elapsed time is never below -1,
        // and live does nothing.
        this.DELAY= -1;
    }

    public void setHome(Haus home) {
        this.home = home;
    }

    public Haus getHome() {
        return home;
    }

    public String getNAME() {
        return NAME;
    }

    public int getSTROMVERBRAUCH() {
        return STROMVERBRAUCH;
    }

    public int getDELAY() {
        return DELAY;
    }

    public boolean isOn() {
        return isOn;
    }
    /**
     * Set on each switch-on and left unchanged on switch-off.
     */
    private long timeStart = 0;

    static {
        // Any IOException ends this block, leaving every class after the failing read without an
        // image; only a message is printed.
        try {
            onImg.put(Fernseher.class, ImageIO.read(new File("./cache/LivR_tv_386x416.png").toURI().toURL()));
            onImg.put(Computer.class, ImageIO.read(new File("./cache/bedR_com_82x189.png").toURI().toURL()));
            onImg.put(Lavalampe.class, ImageIO.read(new File("./cache/BedR_lamp_228x198.png").toURI().toURL()));
            onImg.put(Wanne.class, ImageIO.read(new File("./cache/bad_tub_351x272.png").toURI().toURL()));
            onImg.put(Geschirr.class, ImageIO.read(new File("./cache/idk_dish_856x440.png").toURI().toURL()));
            onImg.put(Telefon.class, ImageIO.read(new File("./cache/livR_phone_574x448.png").toURI().toURL()));
            onImg.put(Anlage.class, ImageIO.read(new File("./cache/playR_hifi_448x243.png").toURI().toURL()));
            onImg.put(Mixer.class, ImageIO.read(new File("./cache/kitchen_mix_150x409.png").toURI().toURL()));
            onImg.put(Kaffee.class, ImageIO.read(new File("./cache/kitchen_coffee_156x415.png").toURI().toURL()));
            onImg.put(Mikrowelle.class, ImageIO.read(new File("./cache/kitchen_micro_238x413.png").toURI().toURL()));
            onImg.put(Ofen.class, ImageIO.read(new File("./cache/kitchen_cook_69x442.png").toURI().toURL()));
            onImg.put(Waschmaschine.class, ImageIO.read(new File("./cache/idk_wash_752x392.png").toURI().toURL()));
            onImg.put(SchlafSchalter.class, ImageIO.read(new File("./cache/bedR_switch 49 226.png").toURI().toURL()));
            onImg.put(SchlafLampe.class, ImageIO.read(new File("./cache/bedR_light_171x152.png").toURI().toURL()));
            onImg.put(BadLampe.class, ImageIO.read(new File("./cache/bad_light_320x130.png").toURI().toURL()));
            onImg.put(BadSchalter.class, ImageIO.read(new File("./cache/bad_switch_178x170.png").toURI().toURL()));
            onImg.put(GameLampe.class, ImageIO.read(new File("./cache/playR_light2_628x130.png").toURI().toURL()));
            onImg.put(GameSchalter.class, ImageIO.read(new File("./cache/playR_switch_663x215.png").toURI().toURL()));
            onImg.put(KuecheLampe.class, ImageIO.read(new File("./cache/kitchen_light2_154x365.png").toURI().toURL()));
            onImg.put(KuecheSchalter.class, ImageIO.read(new File("./cache/kitchen_light_53x413.png").toURI().toURL()));
            onImg.put(WohnLampe.class, ImageIO.read(new File("./cache/livR_light2_688x389.png").toURI().toURL()));
            onImg.put(WohnSchalter.class, ImageIO.read(new File("./cache/livR_light_326x447.png").toURI().toURL()));
            onImg.put(WaschLampe.class, ImageIO.read(new File("./cache/idk_light2_747x365.png").toURI().toURL()));
            onImg.put(WaschSchalter.class, ImageIO.read(new File("./cache/idk_light_902x416.png").toURI().toURL()));
            onImg.put(FernseherNoGame.class, ImageIO.read(new File("./cache/gameTv.png").toURI().toURL()));
            onImg.put(PlayStation.class, ImageIO.read(new File("./cache/PlayStation.png").toURI().toURL()));
            onImg.put(FernseherGame.class, ImageIO.read(new File("./cache/gameTv1.png").toURI().toURL()));

        } catch (IOException ioe) {
            System.out.println("cant loadOnGeräte");
        }
    }

    /**
     * Switching on always succeeds. Switching off is refused, returning false and leaving the
     * state on, while less than DELAY ms have passed; with DELAY 5000 an off request 3000 ms after
     * switch-on fails and one at 5000 ms succeeds.
     */
    public boolean toggle() {
        if (!isOn)
            timeStart = System.currentTimeMillis();
        else
            if (isOn && System.currentTimeMillis()-timeStart<DELAY)
                return false;

        isOn = !isOn;
        // Switches are not reported to the power plant; every other appliance is reported on each
        // accepted change, on or off.
        if (!(this instanceof Schalter))
            PowerPlant.get().smartNotify(this);
        return true;
    }

    public int getTimeElapsed() throws RemoteException {
        // Milliseconds since the last switch-on, or -1 when the int difference is not positive, as
        // in the same millisecond the appliance came on.
        return (int)(System.currentTimeMillis() - timeStart)>0? (int)(System.currentTimeMillis() - timeStart) : -1;
    }

    /**
     * Only delayed appliances that are on react: once DELAY ms have passed, the call to toggle
     * passes its delay check and switches off, notifying the plant like a user toggle. With DELAY
     * 5000, a call at 4000 ms does nothing and one at 5000 ms switches off.
     */
    public void live() throws RemoteException {
        if(DELAY!=-1) {
            if(isOn) {
                if(System.currentTimeMillis()-timeStart>=DELAY)
                    toggle();
            }else
                return;
        }
    }

    /**
     * The client can use this as the onImg key; a subclass may report another class, as the plasma
     * TV does while the PlayStation runs.
     */
    public Class<? extends Geraet> getGeräteClass() throws RemoteException {
        return this.getClass();
    }

}
