/*
 * Holds a tooltip's lines of text, set once, and a mouse position that can be replaced after
 * creation.
 */
package sim.graphics;

import help.math.IntPosition;

public class Tooltip {

    private final String[] text;
    private IntPosition mousePos;

    public Tooltip(String[] text, IntPosition mousePos) {
        this.text = text;
        this.mousePos = mousePos;
    }

    public void setMousePos(IntPosition mousePos) {
        this.mousePos = mousePos;
    }

    public IntPosition getMousePos() {
        return mousePos;
    }

    public String[] getText() {
        return text;
    }

}
