/*
 * Writes nine lines to the console singleton and checks that only the last seven remain, each with
 * a ">" prefix.
 */
package sim.graphics;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class InnerConsoleTest {

    @Test
    public void consoleKeepsTheLast7Lines() {
        for (int i = 1; i <= 9; i++)
            InnerConsole.get().ausgeben("Zeile " + i);

        assertArrayEquals(new String[] { ">Zeile 3", ">Zeile 4", ">Zeile 5", ">Zeile 6", ">Zeile 7", ">Zeile 8", ">Zeile 9" },
                InnerConsole.get().text.toArray());
    }
}
