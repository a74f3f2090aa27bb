package sim.graphics;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

import sim.data.SmartInfo;

/**
 * Die Shell wird zwar angezeigt aber der Nutzer hat keine Eingabe Möglichkeit
 */
public abstract class InnerConsole {
    
    private static InnerConsole c;
    
    /**
     * Jeder, der möchte, kann über diese Schnittstelle Text in die Shell tuen.
     */
    public final Queue<String> text = new ArrayBlockingQueue<String>(7);
    
    /**
     * Creates a Konsole on the first call; later calls return that same instance.
     */
    public static InnerConsole get(){
        if(c == null)
            c = new Konsole();
        return c;
    }
    
    public final void ausgeben(String txt){
        // At most 7 lines fit. The oldest lines are dropped until the new one, prefixed with ">",
        // fits.
        while( !text.offer(">" + txt))
            text.poll();
    }
    
    public abstract void verabeiteInformationen(SmartInfo info);
}
