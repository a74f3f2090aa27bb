/*
 * Snapshot of a device's owner, name and on state taken at construction, stamped with the current
 * time as a string and as a Date. The device must already have its home set, or
 * getHome().getOwner() fails.
 */
package sim.data;

import java.util.Date;
import java.util.GregorianCalendar;

public class SmartInfo {
    public final String DATUM= GregorianCalendar.getInstance().getTime().toString();
    public final String HAUSHALT;
    public final String GERÄT;
    public final boolean istEINGESCHALTET;
    private final Date date;
    public SmartInfo(Geraet g) {
        HAUSHALT = g.getHome().getOwner();
        GERÄT = g.getNAME();
        istEINGESCHALTET = g.isOn();
        date = GregorianCalendar.getInstance().getTime();
    }

    public Date getDate() {
        return date;
    }
}
