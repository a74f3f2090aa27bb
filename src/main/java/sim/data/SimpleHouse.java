/*
 * Marker interface with no methods, implemented by Haus.
 */
package sim.data;

public interface SimpleHouse {

}
