/*
 * Power plant operating modes; Manual maps to no controller, Automatic and Smart each map to one.
 */
package sim.data;

public enum Mode {
    Manual,
    Automatic,
    Smart
}
