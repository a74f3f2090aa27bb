/*
 * Builds one simulated house with six rooms at fixed screen rectangles and a fixed array of
 * devices, and exports it over RMI. Each lamp is bound to its room and each switch to its lamp, so
 * toggling a switch toggles the lamp, which flips the room's dark flag. Devices and rooms are
 * reached by array index, and every device gets a back-reference to this house. The blackout flag
 * is only stored here; PowerPlant.run sets it on every house.
 */
package sim.data;

import java.awt.Rectangle;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import sim.data.finals.Anlage;
import sim.data.finals.BadLampe;
import sim.data.finals.BadSchalter;
import sim.data.finals.Computer;
import sim.data.finals.Fernseher;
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

public class Haus extends UnicastRemoteObject implements HausRemote, SimpleHouse {
    /**
     * Index order is fixed: the lamps below take rooms[0] to rooms[5] by position.
     */
    private final Room[] rooms;

    private final Geraet[] hausGeräte;
    private static int idCounter = 0;
    /**
     * Post-increment gives the first house id 0, the next 1, and so on, in construction order
     * across all houses.
     */
    private final int id = idCounter++;
    private boolean blackOut;
    private final String owner;

    public Haus(String owner) throws RemoteException {
        // Each Rectangle is (x, y, width, height). The first room spans x 46..268 and y 130..357.
        // The upper row shares y 130 and the lower row y 365, both with height 227.
        rooms = new Room[] { // HAUS
                new Room(new Rectangle(46, 130, 222, 227)), // SCHLAF
                new Room(new Rectangle(276, 130, 156, 227)), // BAD

                new Room(new Rectangle(440, 130, 292, 227)), // GAME

                new Room(new Rectangle(46, 365, 261, 227)), // KUECHE

                new Room(new Rectangle(315, 365, 417, 227)), // WOHN
                new Room(new Rectangle(740, 365, 225, 227)) // WASCH
        };

        // The lamps are created first so the same instance goes into the array and into its
        // switch; a switch then toggles exactly the lamp stored in the array.
        SchlafLampe schlafLampe = new SchlafLampe(rooms[0]);
        BadLampe badLampe = new BadLampe(rooms[1]);
        GameLampe gameLampe = new GameLampe(rooms[2]);
        KuecheLampe kuecheLampe = new KuecheLampe(rooms[3]);
        WohnLampe wohnLampe = new WohnLampe(rooms[4]);
        WaschLampe waschLampe = new WaschLampe(rooms[5]);
        PlayStation playStation = new PlayStation();
        // Array position is the index used by getHausGerät: the twelve standalone devices are
        // 0..11, the lamp/switch pairs 12..23, PlayStation 24 and FernseherNoGame 25, so the
        // length is 26.
        this.hausGeräte = new Geraet[] { //HAUS
                new Fernseher(),
                new Computer(),
                new Lavalampe(),
                new Wanne(),
                new Anlage(),
                new Geschirr(),
                new Telefon(),
                new Mixer(),
                new Kaffee(),
                new Mikrowelle(),
                new Ofen(),
                new Waschmaschine(),
                //SCHLAF
                schlafLampe,
                new SchlafSchalter(schlafLampe),
                //BAD
                badLampe,
                new BadSchalter(badLampe),
                //GAME
                gameLampe,
                new GameSchalter(gameLampe),
                //KUECHE
                kuecheLampe,
                new KuecheSchalter(kuecheLampe),
                //WOHN
                wohnLampe,
                new WohnSchalter(wohnLampe),
                //WASCH
                waschLampe,
                new WaschSchalter(waschLampe),

                playStation,
                new FernseherNoGame(playStation)
        };
        this.owner = owner;
        // Runs after the array and owner are assigned, so devices see a complete house; SmartInfo
        // later reads getHome().getOwner().
        for(Geraet g: hausGeräte)
            g.setHome(this);
    }

    @Override
    public int getID() throws RemoteException {
        return id;
    }

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public GeraetRemote getHausGerät(int indx) {
        // No bounds check: an index outside 0..getHausGerätAnzahl()-1 throws
        // ArrayIndexOutOfBoundsException.
        return hausGeräte[indx];
    }

    public Geraet[] getHausGeräte() {
        // Returns the internal array itself; PowerPlant iterates it to sum demand.
        return hausGeräte;
    }

    public void setBlackOut(boolean blackOut) {
        this.blackOut = blackOut;
    }

    public boolean isBlackOut() {
        return blackOut;
    }

    /**
     * Base load of 50 plus the consumption of each device that is on. With only a device of
     * consumption 10 on, the result is 60.
     */
    public int getNeededpower() {
        int neededPower = 50;

        for(Geraet g: hausGeräte)
            if(g.isOn())
                neededPower += g.getSTROMVERBRAUCH();

        return neededPower;
    }

    @Override
    public int getHausGerätAnzahl() throws RemoteException {
        return hausGeräte.length;
    }

    @Override
    public RoomRemote getRoom(int indx) throws RemoteException {
        // Same bounds rule as getHausGerät, over 0..getRoomAnzahl()-1.
        return rooms[indx];
    }

    @Override
    public int getRoomAnzahl() throws RemoteException {
        return rooms.length;
    }
}
