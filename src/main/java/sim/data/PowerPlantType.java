/*
 * Power plant kinds with German display names, used as keys for plant counts and in
 * manipulatePower's console messages.
 */
package sim.data;

public enum PowerPlantType{
    Coal("Kohlekraftwerk"),
    Solar("Solarkraftwerk"),
    Nuclear("Kernkraftwerk");

    private final String kraftwerkName;

    PowerPlantType(String kraftwerkName) {
        this.kraftwerkName = kraftwerkName;
    }

    public String getKraftwerkName() {
        return this.kraftwerkName;
    }
}
