/*
 * Events that can start an action registered through addActionArea: hovering or clicking.
 */
package sim.graphics;

public enum Trigger {
    MouseHover, MouseClick
}
