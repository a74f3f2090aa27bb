/*
 * Holds one shared simulated clock exported over RMI. getWorld creates it lazily, and a background
 * thread rewrites the time about every 10 ms for getTime to read.
 */
package sim.data;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class World extends UnicastRemoteObject implements WorldRemote{

    public static final int millSecPerHour = 1500;

    private static World world;

    public static synchronized World getWorld(){
        // On RemoteException this prints a message and returns null, leaving world null so a later
        // call tries again.
        if(world == null) try{world = new World();}catch(RemoteException re){System.out.println("Ohoh!!");}
        return world;
    }
    
    private volatile double time;
    private final Thread worldThread;
    
    private World() throws RemoteException{
        this.time = 0;
        worldThread = new Thread(new Runnable(){
            private final long timeStart = System.currentTimeMillis();
            
            @Override
            public void run() {
                while(true){
                    // Hours wrap at 24: after 45000 ms, 45000 / 1500 = 30, and 30 % 24 = 6.0.
                    time = (System.currentTimeMillis() - timeStart) / (double) millSecPerHour % 24;
                    try{
                        Thread.sleep(10);
                    }catch(InterruptedException ie){
                        System.out.println("Time OUTT!!");
                    }
                }
            }
        });
        
        worldThread.start();
    }

    @Override
    public double getTime(){
        return time;
    }
}
