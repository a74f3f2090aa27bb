package sim.graphics;

/**
 * Ein Hilfs behälter für Informationen, die gegenüber der Hilfs anzeige genutzt werden können.
 * Zu jeder Informations auswertung soll es einen Interpreter geben, der dann
 * die Informationen effizient anzeigt.
 */
public interface HelpbarInfoType{
    
}
