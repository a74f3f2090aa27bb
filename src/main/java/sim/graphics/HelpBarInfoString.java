package sim.graphics;

/**
 * Eine Konkrete Implementierung vom einem Helpbarinfo
 */
public class HelpBarInfoString implements HelpbarInfoType{

    private final String txt;
    
    /**
     * Holds a plain text for the help bar; the reference never changes.
     */
    public HelpBarInfoString(String txt) {
        this.txt = txt;
    }

    public String getTxt() {
        return txt;
    }
}
