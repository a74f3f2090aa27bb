/*
 * Runs a house view as the root of a tree of screen nodes. The constructor builds a main
 * ScreenArea with this panel as parent. That area draws a black fill, a sky that scrolls with
 * world time, the house image, the devices that are on, and a dim overlay on dark rooms. Mouse
 * moves and presses are sent to the action areas registered for the deepest visible node under the
 * cursor. A background thread, started by startDrawing, keeps calling live on every device while
 * drawing is true.
 */
package sim.graphics;

import help.math.IntPosition;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import sim.data.Geraet;
import sim.data.GeraetRemote;
import sim.data.HausRemote;
import sim.data.RoomRemote;
import sim.data.WorldRemote;

public class HausPanel extends DoubleBufferedPanel implements ScreenNode{
    /**
     * Inside the anonymous MouseAdapter, this means the adapter, so insideNode starts its search
     * from this field instead.
     */
    private final HausPanel selfReference = this;
    
    
    /**
     * Loaded by the main area on its first draw, together with the house image, and read on every
     * draw after that.
     */
    private BufferedImage sky;
    
    /**
     * Not started until startDrawing. Its loop calls live on each device as fast as the remote
     * calls return. A RemoteException is printed and the loop goes on.
     */
    private Thread shutDowner;
    /**
     * Tooltip
     * <br> don't use this too often.
     */
    private Tooltip tooltip;
    
    /**
     * mouseMoved sets this to false before running hover actions; if none of them sets a tooltip
     * through setTooltip, the tooltip is cleared afterwards.
     */
    private boolean tooltipping;

    private long tooltipTimer;

    /**
     * contains all actionarea for this screenareas
     */
    public EnumMap<Trigger, HashMap<ScreenNode,ArrayList<ScreenActionArea>>> actionAreas;

    private List<ScreenNode> children;

    public HausPanel(int w, int h ,final HausRemote hausRemote, final WorldRemote worldRemote) {
        super(w,h);

        // The device count is read again on each pass, so devices added or removed remotely are
        // picked up on the next pass.
        shutDowner = new Thread(new Runnable(){public void run(){
                while(drawing){

            try{
                for(int i = 0;i< hausRemote.getHausGerätAnzahl();i++)
                    hausRemote.getHausGerät(i).live();
            }
            catch(RemoteException re){re.printStackTrace();}
        }}});

        // Maps a trigger to an owner node and then to its action areas; the inner maps and lists
        // are created by addActionArea on first use.
        this.actionAreas = new EnumMap<Trigger, HashMap<ScreenNode,ArrayList<ScreenActionArea>>>(Trigger.class);
        
        this.children = new ArrayList<ScreenNode>();
        // The instance is not stored in a field; the panel reaches it only through its parent
        // link.
        new ScreenArea("MainScreen", 0, 0, 1000, 700, this){
            private BufferedImage house;

            @Override
            public DrawCondition drawCondition(DrawCondition parentalDrawCondition) {return parentalDrawCondition;}

            public void internalDraw(){
                // A null house image marks the first draw. RemoteException is an IOException, so a
                // remote failure here is caught too and prints the same message.
                if(house == null){
                    try{
                        this.house = ImageIO.read(new File("./cache/1off.png").toURI().toURL());

                        sky = ImageIO.read(new File("./cache/SkyBox.png").toURI().toURL());

                        for(int i = 0;i< hausRemote.getHausGerätAnzahl();i++){
                            final GeraetRemote hausGerät = hausRemote.getHausGerät(i);
                            // Devices without a hit box get no click area and no progress arc.
                            if(hausGerät.getHitBox() == null) continue;
                            // One click area per device, owned by the main area, so a click inside
                            // the hit box toggles that device.
                            addActionArea(Trigger.MouseClick, this, new ScreenFixActionArea(hausGerät.getHitBox(), new Runnable(){
                                public void run(){
                                    try {hausGerät.toggle();} catch (RemoteException re) {System.out.println("owwww");}
                                }
                            }));
                        }

                    }
                    catch(IOException ioe){System.out.println("cant load houseImg");}
                }
                Graphics mainGraphics = getScreenAreaGraphics();

                mainGraphics.setColor(Color.BLACK);
                // The size exceeds the 1000x700 area, so the whole area is cleared before the
                // layers are drawn.
                mainGraphics.fillRect(0, 0, 9999, 9999);


                try{
                    // The sky scrolls with the hour. With area width 1000, sky width 2400 and time
                    // 6: x = 500 - 600 = -100. The second copy, one sky width to the left, or to the
                    // right once the first ends inside the area, fills the gap.
                    int skyX = getScreenAreaWidth()/2 - (int)((worldRemote.getTime()*sky.getWidth())/24.0);
                    mainGraphics.drawImage(sky, skyX, 0, null);
                    mainGraphics.drawImage(sky, skyX + (skyX + sky.getWidth() < getScreenAreaWidth() ? sky.getWidth() : -sky.getWidth()), 0, null);
                }
                catch (RemoteException re){System.out.println("Nobo");re.printStackTrace();}
                // The house is drawn after the sky, so it covers it.
                mainGraphics.drawImage(house, 0, 0, null);

                try{
                    for(int i = 0;i< hausRemote.getHausGerätAnzahl();i++){
                        
                        // Blackout hides every device that is on unless isSchalter is true. On, no
                        // blackout: drawn. On, blackout, not isSchalter: skipped.
                        if(hausRemote.getHausGerät(i).isOn() && !(hausRemote.isBlackOut() && !hausRemote.getHausGerät(i).isSchalter())){

                            final GeraetRemote hausGerät = hausRemote.getHausGerät(i);

                            IntPosition pos = hausGerät.getDrawPosition();

                            // The on-image is looked up by device class in the static Geraet.onImg
                            // map.
                            mainGraphics.drawImage(Geraet.onImg.get(hausGerät.getGeräteClass()),pos.getX(),pos.getY(), null);
                            if(hausGerät.getTimeElapsed() <hausGerät.getDELAY() && hausGerät.getHitBox() != null){
                                mainGraphics.setColor(Color.CYAN);
                                // The 20x20 arc is centred on the hit box, starts at 12 o'clock
                                // (90 degrees) and sweeps clockwise because the extent is
                                // negative. Integer math: elapsed 250 of delay 1000 gives
                                // -360*250/1000 = -90, a quarter circle.
                                mainGraphics.fillArc(
                                        hausGerät.getHitBox().x + hausGerät.getHitBox().width/2 - 10,
                                        hausGerät.getHitBox().y + hausGerät.getHitBox().height/2 - 10,
                                        20,
                                        20,
                                         90, -360*hausGerät.getTimeElapsed() / hausGerät.getDELAY());
                            }
                        }
                    }
                    
                    // Grey level from time: time 12 gives (12-0)*6 = 72, time 6 gives 36, time 0
                    // or 24 gives 0. Alpha 128 keeps the rooms half visible.
                    int darkness = (int)((12 - Math.abs(worldRemote.getTime() - 12))*6);
                    mainGraphics.setColor(new Color(darkness, darkness, darkness,128));
                    for(int i = 0; i < hausRemote.getRoomAnzahl(); i++){
                        RoomRemote room = hausRemote.getRoom(i);
                        
                        // A blackout covers every room, dark or not.
                        if(room.isDark() || hausRemote.isBlackOut()){
                            mainGraphics.fillRect(room.getRect().x, room.getRect().y, room.getRect().width, room.getRect().height);
                        }
                    }
                    
                    
                }
                catch(RemoteException re){System.out.println("owwww");}     
            }
        };


        setFocusable(true);
        // One adapter serves as both motion and click listener, so both share insideNode.
        MouseAdapter mouseAdapter = new MouseAdapter() {

            @Override
            public void mouseMoved(MouseEvent e) {
                tooltipping = false;
                
                // Only the deepest node's areas are checked; areas owned by its ancestors are
                // ignored for this event.
                ScreenNode insideNode = insideNode(e.getPoint());
                
                try{
                    // The catch covers a trigger with no map or a node with no list, both returned
                    // as null. An NPE thrown by an action itself is caught here too.
                    for(ScreenActionArea actionArea : actionAreas.get(Trigger.MouseHover).get(insideNode) ){
                        // Being inside the node does not mean being inside a given action area, so
                        // each area is tested again.
                        if(actionArea.getArea().contains(e.getPoint()))
                            actionArea.getAction().run();
                    }
                }
                catch(NullPointerException npe){}
                
                if( !tooltipping ) setTooltip(null);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                 ScreenNode insideNode = insideNode(e.getPoint());
                
                try{
                    for(ScreenActionArea actionArea : actionAreas.get(Trigger.MouseClick).get(insideNode)){
                        if(actionArea.getArea().contains(e.getPoint()))
                            actionArea.getAction().run();
                    }
                }
                catch(NullPointerException npe){}
            }

            /**
             * Looks for the point given by the mouseEvent and returns the node
             * which is "the deepest"
             */
            private ScreenNode insideNode(Point p){
                
                //the node, which includes p
                ScreenNode recursion = selfReference;

                //go deeper till there is no deeper node
                while(!recursion.getChildren().isEmpty()){
                    
                    //is set to true if deeper node found
                    boolean newChild = false;
                    
                    //check ever deeper (sub)node to which p belongs
                    //but only if the parent contains the point
                    for(int indx = 0; indx < recursion.getChildren().size() && !newChild; indx++){
                        // The first child in list order that is not hidden and contains the point
                        // wins; a later overlapping sibling is never reached.
                        if( recursion.getChildren().get(indx).internalDrawCondition() != DrawCondition.HIDE
                                &&recursion.getChildren().get(indx).getAbsoluteArea().contains(p)){
                            recursion = recursion.getChildren().get(indx);
                            newChild = true;
                        }
                    }
                    //return if no deeper node found
                    if(!newChild) return recursion;
                }
                // Reached when the loop stops on a node with no children.
                return recursion;
            }
        };

        addMouseMotionListener(mouseAdapter);
        addMouseListener(mouseAdapter);

    }

    /**
     * The tooltipping flag follows whether a tooltip is set, which is how mouseMoved learns that a
     * hover action set one.
     */
    private void setTooltip(Tooltip tooltip) {
            this.tooltip = tooltip;
            tooltipping = !(tooltip == null);
    }

    @Override
    public void internalDraw() {

        // Children are drawn in list order, so later children paint over earlier ones.
        for (ScreenNode child : getChildren()) {
            child.draw();
        }

        if(tooltip == null)
            tooltipping = false;

        graphics.setColor(Color.WHITE);

    }

    @Override
    public int getScreenAreaWidth() {
        return getWidth();
    }

    @Override
    public int getScreenAreaHeight() {
        return getHeight();
    }

    @Override
    public Rectangle getAbsoluteArea() {
        // insideNode tests only children, so this is never called on the root.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public int getAbsoulteX() {
        // The root sits at the origin, so child absolute coordinates are panel coordinates.
        return 0;
    }

    @Override
    public int getAbsoulteY() {
        return 0;
    }

    /**
     * The root is always visible, so its children's conditions decide what is hidden.
     */
    public DrawCondition internalDrawCondition() {
        return DrawCondition.VISIBLE;
    }

    public void drawImage(IntPosition position, BufferedImage bufferedImage) {
        graphics.drawImage(bufferedImage, position.getX(), position.getY(), null);
    }

    public List<ScreenNode> getChildren() {
        return children;
    }

    public void addChild(ScreenNode child) {
        children.add(child);
    }

    /**
     * Duplicates are not checked: adding the same area twice makes its action run twice per event.
     */
    public void addActionArea(Trigger trigger, ScreenNode owner, ScreenActionArea actionArea) {
        if(actionAreas.get(trigger) == null) actionAreas.put(trigger, new HashMap<ScreenNode, ArrayList<ScreenActionArea>>());
        if(actionAreas.get(trigger).get(owner) == null) actionAreas.get(trigger).put(owner, new ArrayList<ScreenActionArea>());
        actionAreas.get(trigger).get(owner).add(actionArea);
    }

    @Override
    public void startDrawing() {
        super.startDrawing();
        // Thread.start throws IllegalThreadStateException if startDrawing runs a second time on
        // this panel.
        shutDowner.start();
    }

}
