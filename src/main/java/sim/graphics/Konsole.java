/*
 * InnerConsole whose information handler discards every SmartInfo; text output still works.
 */
package sim.graphics;

import sim.data.SmartInfo;

/**
 * Macht genau nichts
 */
public class Konsole extends InnerConsole {

    @Override
    public void verabeiteInformationen(SmartInfo info) {
        ;//doNothing
    }
    
}
