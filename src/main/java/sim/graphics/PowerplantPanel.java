/*
 * Builds the simulator's main Swing panel as the root of a tree of ScreenArea regions: a mode
 * selector, a power bar, a manage screen with coal, solar and nuclear controls, an info readout
 * and a console. Each frame, internalDraw tiles a background and then asks its children to draw,
 * and every region reads the shared PowerPlant singleton as it paints. Mouse presses and moves are
 * routed by finding the deepest visible node under the cursor and running that node's action areas
 * whose rectangle contains the point. Regions register their click areas inside their first
 * internalDraw, so a region ignores clicks until it has been drawn once. The S key sets a flag
 * that the Smart mode button checks at click time.
 */
package sim.graphics;

import help.math.IntPosition;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JTextArea;

import sim.data.Mode;
import sim.data.PowerPlant;
import sim.data.PowerPlantType;
import sim.data.World;

/**
 * Acts as the root ScreenNode: it holds the top-level children, keeps the registry of every action
 * area in the tree, and owns the mouse handling that dispatches into that registry.
 */
public class PowerplantPanel extends DoubleBufferedPanel implements ScreenNode
{

    /**
     * Starting node for the mouse lookup in insideNode, held in a field so the anonymous
     * MouseAdapter can refer to the panel as a ScreenNode.
     */
    private final PowerplantPanel selfReference = this;

    private final IntPosition scrollPoint = new IntPosition();
    private final int scrollSpeed = 1;

    private static final Font font = new Font("Arial", Font.BOLD, 24);
    private static final Font consoleFont = new Font("Power Red and Green", Font.BOLD, 16);
    /**
     * Translucent light gray, with alpha 200 of 255, used behind the arrow buttons, the count box
     * and the description text areas.
     */
    private static final Color color = new Color(200, 200, 200, 200);

    /**
     * Arrow icons drawn over the up and down buttons of the plant screens; they are loaded once in
     * the constructor and shared by all three screens.
     */
    private BufferedImage up;
    private BufferedImage down;
    private BufferedImage consoleBG;
    private BufferedImage mainBg;
    private BufferedImage danger;

    /**
     * True only between a press and a release of S. The panel must have keyboard focus to receive
     * these events, which is why setFocusable(true) is called later.
     */
    private boolean sKeyHeld;

    /**
     * When game is true, the mode selector accepts only Manual; the Automatic and Smart buttons do
     * nothing.
     */
    public PowerplantPanel(int width, int height, boolean game)
    {
        super(width, height);
        // The single PowerPlant instance is captured here and used by every region below, both for
        // reading values while drawing and for changing them from click actions.
        PowerPlant powerPlant = PowerPlant.get();

        // The registry must exist before any region can call addActionArea. Regions call it during
        // their first draw, which happens after construction.
        actionAreas = new EnumMap<>(Trigger.class);

        // The reads share one try block, so the first failing read leaves that image and every
        // later one null; the failure only prints a message and construction goes on.
        try
        {
            consoleBG = ImageIO.read(new File("./cache/consoleBG.png").toURI().toURL());
            mainBg = ImageIO.read(new File("./cache/serverBg.png").toURI().toURL());
            danger = ImageIO.read(new File("./cache/danger.png").toURI().toURL());
            up = ImageIO.read(new File("./cache/up.png").toURI().toURL());
            down = ImageIO.read(new File("./cache/down.png").toURI().toURL());
        } catch (IOException ioe)
        {
            System.out.println("IMG ;( 67543");
        }

        // holding the S key unlocks the Smart mode button
        addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_S)
                {
                    sKeyHeld = true;
                }
            }

            @Override
            public void keyReleased(KeyEvent e)
            {
                // Releasing S clears the flag, so what counts is whether the key is held at the
                // moment of the click, not whether it was pressed earlier.
                if (e.getKeyCode() == KeyEvent.VK_S)
                {
                    sKeyHeld = false;
                }
            }

        });

            // addChild appends to this list, so it has to exist before anything can call addChild.
            // internalDraw later draws whatever the list holds.
            children = new ArrayList<>();

        // A 200 by 70 strip split into three equal buttons, Manual, Automatic and Smart. Each
        // button's click area and its filled rectangle come from the same width thirds.
        ScreenArea modeSelector = new ScreenArea("ModeSelector", 0, 0, 200, 70, this)
        {
            @Override
            public DrawCondition drawCondition(DrawCondition parentalDrawCondition)
            {
                return parentalDrawCondition;
            }

            // Guards the one-time registration. addActionArea appends, so registering on every
            // frame would pile up copies and one click would run the same action many times.
            boolean set = false;
            @Override
            public void internalDraw()
            {
                if (!set)
                {
                    // With a width of 200, the three areas start at x 0, 66 and 133 (200/3 and
                    // 400/3 truncated) and are each 66 pixels wide, with the full height.
                    addActionArea(Trigger.MouseClick, this, new ScreenFixActionArea(new Rectangle(0 * getScreenAreaWidth() / 3, 0, 1 * getScreenAreaWidth() / 3, getScreenAreaHeight()), new Runnable()
                    {
                        @Override
                        public void run()
                        {

                            // Manual is the only mode that can be chosen regardless of game and of
                            // the S key.
                            powerPlant.setMode(Mode.Manual);
                        }
                    }));
                    addActionArea(Trigger.MouseClick, this, new ScreenFixActionArea(new Rectangle(1 * getScreenAreaWidth() / 3, 0, 1 * getScreenAreaWidth() / 3, getScreenAreaHeight()), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Automatic can be chosen only outside game mode; Smart also needs the
                            // S key held, tracked in sKeyHeld.
                            if (!game)
                                powerPlant.setMode(Mode.Automatic);
                        }
                    }));
                    addActionArea(Trigger.MouseClick, this, new ScreenFixActionArea(new Rectangle(2 * getScreenAreaWidth() / 3, 0, 1 * getScreenAreaWidth() / 3, getScreenAreaHeight()), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Both conditions are read when the click happens, so the button does
                            // nothing unless S is down at that moment.
                            if (!game && sKeyHeld)
                                powerPlant.setMode(Mode.Smart);
                        }

                    }));
                    set = true;
                }

                Graphics2D screenAreaGraphics = getScreenAreaGraphics();

                // The active mode's button is filled green. The inactive ones get gray, one shade
                // darker and two shades darker, so the three buttons stay apart when none of them
                // is active.
                if (powerPlant.getMode() == Mode.Manual)
                {
                    screenAreaGraphics.setColor(Color.GREEN);
                } else
                {
                    screenAreaGraphics.setColor(Color.GRAY);
                }
                screenAreaGraphics.fillRect(0 * getScreenAreaWidth() / 3, 0, 1 * getScreenAreaWidth() / 3, getScreenAreaHeight());
                screenAreaGraphics.setColor(Color.BLACK);
                screenAreaGraphics.drawString("Manual", 10 + 0 * getScreenAreaWidth() / 3, 40);

                if (powerPlant.getMode() == Mode.Automatic)
                {
                    screenAreaGraphics.setColor(Color.GREEN);
                } else
                {
                    screenAreaGraphics.setColor(Color.GRAY.darker());
                }
                screenAreaGraphics.fillRect(1 * getScreenAreaWidth() / 3, 0, 1 * getScreenAreaWidth() / 3, getScreenAreaHeight());
                screenAreaGraphics.setColor(Color.BLACK);
                screenAreaGraphics.drawString("Automatik", 10 + 1 * getScreenAreaWidth() / 3, 40);

                if (powerPlant.getMode() == Mode.Smart)
                {
                    screenAreaGraphics.setColor(Color.GREEN);
                } else
                {
                    screenAreaGraphics.setColor(Color.GRAY.darker().darker());
                }
                // The extra pixel stretches the last third to the right edge: for width 200 it
                // runs from 133 with width 67, ending at 200.
                screenAreaGraphics.fillRect(2 * getScreenAreaWidth() / 3, 0, 1 * getScreenAreaWidth() / 3 + 1, getScreenAreaHeight());
                screenAreaGraphics.setColor(Color.BLACK);
                screenAreaGraphics.drawString("Smart", 10 + 2 * getScreenAreaWidth() / 3, 40);
            }
        };

        // A vertical gauge 600 pixels high and as wide as the mode selector. Generated power is
        // drawn as a yellow bar and demand as a red bar two thirds as wide, both scaled against
        // PowerPlant.maxPower and rising from the bottom edge.
        ScreenArea powerbar = new ScreenArea("PowerBar", 0, new RightBelowOrientation(modeSelector), modeSelector.getScreenAreaWidth(), 600, this)
        {
            @Override
            public DrawCondition drawCondition(DrawCondition parentalDrawCondition)
            {
                return parentalDrawCondition;
            }

            @Override
            public void internalDraw()
            {
                getScreenAreaGraphics().setColor(new Color(0, 0, 0, 200));
                getScreenAreaGraphics().fillRect(0, 0, getScreenAreaWidth(), getScreenAreaHeight());

                getScreenAreaGraphics().setColor(Color.YELLOW);
                // Bar height is the area height times generated/maxPower, and y is the height
                // minus that. For example, at height 600 with generated power at a quarter of
                // maxPower, the bar is 150 high and starts at y 450. The cast to double keeps the
                // ratio from dropping to zero under integer division.
                getScreenAreaGraphics().fillRect(0, getScreenAreaHeight() - (int) (getScreenAreaHeight() * ((double) powerPlant.getGeneratedPower() / PowerPlant.maxPower)), getScreenAreaWidth(), (int) (getScreenAreaHeight() * ((double) powerPlant.getGeneratedPower() / PowerPlant.maxPower)));
                // In Smart mode, demand is drawn as a stack with one segment per neighborhood
                // entry rather than as one total bar.
                if (powerPlant.getMode() == Mode.Smart)
                {
                    // Running height already stacked below the current segment; each new segment
                    // is placed on top of it.
                    int oldHeigth = 0;
                    int i = 0;
                    for (i = 0; i < powerPlant.getNeighborhood().getNeighborhood().size(); i++)
                    {
                        Color c = Color.RED;
                        // Even and odd segments get a brighter and a darker red, so neighboring
                        // entries can be told apart.
                        if (i % 2 == 0)
                        {
                            getScreenAreaGraphics().setColor(c.brighter());
                        } else
                        {
                            getScreenAreaGraphics().setColor(c.darker());
                        }
                        // The segment's bottom sits at height minus oldHeigth, and its height is
                        // that entry's share of maxPower, computed the same way as the yellow bar.
                        getScreenAreaGraphics().fillRect(0, getScreenAreaHeight() - oldHeigth - (int) (getScreenAreaHeight() * ((double) powerPlant.getNeighborhood().getNeighborhood().get(i).getNeededpower() / PowerPlant.maxPower)), 2 * getScreenAreaWidth() / 3, (int) (getScreenAreaHeight() * ((double) powerPlant.getNeighborhood().getNeighborhood().get(i).getNeededpower() / PowerPlant.maxPower)));
                        getScreenAreaGraphics().setColor(Color.BLACK);
                        // Only entries needing more than 100 W get an owner and watt label,
                        // vertically centered in their segment. Smaller segments are drawn without
                        // text.
                        if (powerPlant.getNeighborhood().getNeighborhood().get(i).getNeededpower() > 100)
                        {
                            getScreenAreaGraphics().drawString(powerPlant.getNeighborhood().getNeighborhood().get(i).getOwner() + ": " + powerPlant.getNeighborhood().getNeighborhood().get(i).getNeededpower() + "W", 10, getScreenAreaHeight() - oldHeigth - (int) (getScreenAreaHeight() * ((double) powerPlant.getNeighborhood().getNeighborhood().get(i).getNeededpower() / PowerPlant.maxPower)) / 2 + 5);
                        }
                        // Each segment's height is truncated on its own before it is added. For
                        // example, three entries each worth 10.6 pixels stack to 30 rather than
                        // 31.
                        oldHeigth += (int) (getScreenAreaHeight() * ((double) powerPlant.getNeighborhood().getNeighborhood().get(i).getNeededpower() / PowerPlant.maxPower));
                    }

                } else
                {
                    getScreenAreaGraphics().setColor(Color.RED);
                    // Outside Smart mode, a single red bar shows total consumption with the same
                    // scaling as the generated bar.
                    getScreenAreaGraphics().fillRect(0, getScreenAreaHeight() - (int) (getScreenAreaHeight() * ((double) powerPlant.getGesamtStromverbrauch() / PowerPlant.maxPower)), 2 * getScreenAreaWidth() / 3, (int) (getScreenAreaHeight() * ((double) powerPlant.getGesamtStromverbrauch() / PowerPlant.maxPower)));

                }

                if (powerPlant.blackout)
                {
                    // The clock divided by 500 counts half-second steps, and the modulo 3 result
                    // is below 2 for two of every three steps. The warning image is therefore
                    // shown for 1000 ms out of every 1500 ms while blackout is set.
                    if (System.currentTimeMillis() / 500 % 3 < 2)
                    {
                        getScreenAreaGraphics().drawImage(danger, (getScreenAreaWidth() - danger.getWidth()) / 2, (getScreenAreaHeight() - danger.getHeight()) / 2, null);
                    }
                }
            }
        };

        // The container for the three plant screens, whose sizes are given as fractions of it. It
        // is 100 pixels shorter than the power bar and paints a background picture behind them.
        ScreenArea manageScreen = new ScreenArea("ManageScreen", new RightBelowOrientation(powerbar), 0, new RightBelowOrientation(powerbar), powerbar.getScreenAreaHeight() - 100, this)
        {
            private BufferedImage bg;

            @Override
            public DrawCondition drawCondition(DrawCondition parentalDrawCondition)
            {
                return parentalDrawCondition;
            }

            @Override
            public void internalDraw()
            {
                // The picture is read on first draw. If the read fails, bg stays null and the read
                // is tried again on the next frame.
                if (bg == null)
                    try
                    {
                        bg = ImageIO.read(new File("./cache/simpsons.PNG").toURI().toURL());
                    } catch (IOException ioe)
                    {
                        System.out.println("cant load powerPlantImg");
                    }

                Graphics mainGraphics = getScreenAreaGraphics();
                mainGraphics.setColor(Color.red);

                mainGraphics.drawImage(bg, 0, 0, null);

            }
        };

        // Takes the left third of the manage screen at full height. Coal changes take effect the
        // moment the button is clicked, unlike solar and nuclear.
        ScreenArea coalScreen = new ScreenArea("CoalScreen", 0, 0, 1.f / 3.f, 1.f, manageScreen)
        {
            private BufferedImage bg;

            @Override
            public DrawCondition drawCondition(DrawCondition parentalDrawCondition)
            {
                return parentalDrawCondition;
            }

            boolean set = false;

            @Override
            public void internalDraw()
            {
                // One-time setup on first draw: font, background, two click areas and a
                // description box.
                if (!set)
                {
                    try
                    {
                        getScreenAreaGraphics().setFont(font);
                        bg = ImageIO.read(new File("./cache/coal.png").toURI().toURL());
                    } catch (IOException ioe)
                    {
                        System.out.println("cant load Coal!!");
                    }
                    // The up area matches the arrow drawn at y 120. A click raises the coal count
                    // by one right away through manipulatePower.
                    addActionArea(Trigger.MouseClick, this, new ScreenFixActionArea(new Rectangle(getScreenAreaWidth() / 2 - 15, 120, 30, 30), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            powerPlant.manipulatePower(PowerPlantType.Coal, powerPlant.getPowerPlants().get(PowerPlantType.Coal) + 1);
                        }
                    }));
                    // The down area at y 200 only lowers the count while it is above zero, so the
                    // count never goes negative from this button.
                    addActionArea(Trigger.MouseClick, this, new ScreenFixActionArea(new Rectangle(getScreenAreaWidth() / 2 - 15, 200, 30, 30), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (powerPlant.getPowerPlants().get(PowerPlantType.Coal) > 0)
                            {
                                powerPlant.manipulatePower(PowerPlantType.Coal, powerPlant.getPowerPlants().get(PowerPlantType.Coal) - 1);
                            }
                        }
                    }));
                    set = true;
                    // A real Swing component added to the panel, not something painted each frame,
                    // so it is created once inside the setup block.
                    JTextArea txt = new JTextArea(" Kohlekraftwerke bieten Flexibilität\n in der Stromerzeugung, sind dafür\n jedoch teuer.");

                    txt.setVisible(true);
                    txt.setEditable(false);
                    txt.setForeground(Color.BLACK);
                    txt.setHighlighter(null);
                    txt.setBackground(color);
                    txt.setBorder(BorderFactory.createEmptyBorder());
                    txt.setFont(font.deriveFont(12.f));
                    // Placed in panel coordinates with getAbsoulteX and getAbsoulteY, covering the
                    // bottom 100 pixels of this area across its full width.
                    txt.setBounds(getAbsoulteX(), getAbsoulteY() + getScreenAreaHeight() - 100, getScreenAreaWidth(), 100);
                    PowerplantPanel.this.add(txt);
                }
                Graphics2D screenAreaGraphics = getScreenAreaGraphics();

                screenAreaGraphics.drawImage(bg, 0, 0, null);
                screenAreaGraphics.setColor(Color.BLACK);

                screenAreaGraphics.drawString("Kohlekraftwerke", (getScreenAreaWidth() - screenAreaGraphics.getFontMetrics().stringWidth("Kohlekraftwerke")) / 2, 50);

                screenAreaGraphics.setColor(color);
                // The three 30 by 30 boxes share x = width/2 - 15 so they are centered: up at y
                // 120, the count at y 160, and down at y 200.
                screenAreaGraphics.fillRect(getScreenAreaWidth() / 2 - 15, 120, 30, 30);
                screenAreaGraphics.drawImage(up, getScreenAreaWidth() / 2 - 15, 120, null);

                screenAreaGraphics.setColor(color);
                screenAreaGraphics.fillRect(getScreenAreaWidth() / 2 - 15, 160, 30, 30);

                screenAreaGraphics.setColor(Color.BLACK);

                // The count string is centered by subtracting its measured width from the area
                // width and halving the result. The baseline at 180 puts it inside the box that
                // starts at 160.
                screenAreaGraphics.drawString(powerPlant.getPowerPlants().get(PowerPlantType.Coal) + "", (getScreenAreaWidth() - screenAreaGraphics.getFontMetrics().stringWidth(powerPlant.getPowerPlants().get(PowerPlantType.Coal) + "")) / 2, 180);

                // The down arrow is shown only when the count is above zero, matching the guard on
                // its click area.
                if (powerPlant.getPowerPlants().get(PowerPlantType.Coal) > 0)
                {
                    screenAreaGraphics.setColor(color);
                    screenAreaGraphics.fillRect(getScreenAreaWidth() / 2 - 15, 200, 30, 30);
                    screenAreaGraphics.drawImage(down, getScreenAreaWidth() / 2 - 15, 200, null);
                }

            }
        };

        // The middle third of the manage screen. Changes to the solar count are delayed: a click
        // starts a 3 second timer, and the count changes when the timer runs out.
        ScreenArea solarScreen = new ScreenArea("SolarScreen", new RightBelowOrientation(coalScreen), 0, 1.f / 3.f, 1.f, manageScreen)
        {
            private BufferedImage bg;

            @Override
            public DrawCondition drawCondition(DrawCondition parentalDrawCondition)
            {
                return parentalDrawCondition;
            }

            boolean set = false;
            // Pending change: 0 when idle, +1 or -1 while a timed change is running. timeStart
            // holds the click time in milliseconds.
            private int manipulate = 0;
            private double timeStart;
            // Delay in milliseconds, here 3000, before a pending change is applied.
            private final double duration = 3 * 1000;

            @Override
            public void internalDraw()
            {
                if (!set)
                {
                    try
                    {
                        getScreenAreaGraphics().setFont(font);
                        bg = ImageIO.read(new File("./cache/solar.png").toURI().toURL());
                    } catch (IOException ioe)
                    {
                        System.out.println("cant load Solar!!");
                    }
                    addActionArea(Trigger.MouseClick, this, new ScreenFixActionArea(new Rectangle(getScreenAreaWidth() / 2 - 15, 120, 30, 30), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // A click only starts a change when none is running, so repeated
                            // clicks during the delay are ignored instead of queuing more changes.
                            if (manipulate == 0)
                            {
                                manipulate = 1;
                                timeStart = System.currentTimeMillis();
                            }
                        }
                    }));
                    addActionArea(Trigger.MouseClick, this, new ScreenFixActionArea(new Rectangle(getScreenAreaWidth() / 2 - 15, 200, 30, 30), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // The count is checked at click time; a down change can only start
                            // while at least one solar plant exists.
                            if (manipulate == 0 && powerPlant.getPowerPlants().get(PowerPlantType.Solar) > 0)
                            {
                                manipulate = -1;
                                timeStart = System.currentTimeMillis();
                            }
                        }
                    }));
                    set = true;
                    JTextArea txt = new JTextArea(" Solaranlagen erzeugen am billigsten\n Strom. Ihre Effizienz hängt jedoch\n stark von der Tageszeit ab.");

                    txt.setVisible(true);
                    txt.setEditable(false);
                    txt.setForeground(Color.BLACK);
                    txt.setHighlighter(null);
                    txt.setBackground(color);
                    txt.setBorder(BorderFactory.createEmptyBorder());
                    txt.setFont(font.deriveFont(11.5f));
                    txt.setBounds(getAbsoulteX(), getAbsoulteY() + getScreenAreaHeight() - 100, getScreenAreaWidth(), 100);
                    PowerplantPanel.this.add(txt);
                }
                Graphics2D screenAreaGraphics = getScreenAreaGraphics();

                screenAreaGraphics.drawImage(bg, 0, 0, null);
                screenAreaGraphics.setColor(Color.BLACK);

                screenAreaGraphics.drawString("Solarkraftwerke", (getScreenAreaWidth() - screenAreaGraphics.getFontMetrics().stringWidth("Solarkraftwerke")) / 2, 50);

                // While idle, the arrow buttons are drawn. While a change is pending, they are
                // replaced by a progress bar.
                if (manipulate == 0)
                {
                    screenAreaGraphics.setColor(color);
                    screenAreaGraphics.fillRect(getScreenAreaWidth() / 2 - 15, 120, 30, 30);
                    screenAreaGraphics.drawImage(up, getScreenAreaWidth() / 2 - 15, 120, null);

                    if (powerPlant.getPowerPlants().get(PowerPlantType.Solar) > 0)
                    {
                        screenAreaGraphics.setColor(color);
                        screenAreaGraphics.fillRect(getScreenAreaWidth() / 2 - 15, 200, 30, 30);
                        screenAreaGraphics.drawImage(down, getScreenAreaWidth() / 2 - 15, 200, null);
                    }
                } else
                {
                    screenAreaGraphics.setColor(Color.RED);
                    // Bar width is 30 times elapsed/duration. For example, 1500 ms into a 3000 ms
                    // wait gives 15 pixels, drawn in the gap between the count box and the down
                    // button.
                    screenAreaGraphics.fillRect(getScreenAreaWidth() / 2 - 15, 190, (int) (30 * ((System.currentTimeMillis() - timeStart) / duration)), 5);
                    // The change is applied only from inside drawing, so it lands on the first
                    // frame drawn after the delay has passed; resetting manipulate to 0 makes sure
                    // it is applied once.
                    if (System.currentTimeMillis() - timeStart > duration)
                    {
                        powerPlant.manipulatePower(PowerPlantType.Solar, powerPlant.getPowerPlants().get(PowerPlantType.Solar) + manipulate);
                        manipulate = 0;
                    }
                }

                screenAreaGraphics.setColor(color);
                screenAreaGraphics.fillRect(getScreenAreaWidth() / 2 - 15, 160, 30, 30);

                screenAreaGraphics.setColor(Color.BLACK);

                screenAreaGraphics.drawString(powerPlant.getPowerPlants().get(PowerPlantType.Solar) + "", (getScreenAreaWidth() - screenAreaGraphics.getFontMetrics().stringWidth(powerPlant.getPowerPlants().get(PowerPlantType.Solar) + "")) / 2, 180);

            }

        };

        // The right part of the manage screen, with the same timed up and down logic as solar but
        // a longer delay.
        new ScreenArea("NuclearScreen", new RightBelowOrientation(solarScreen), 0, new RightBelowOrientation(solarScreen), 1.f, manageScreen)
        {
            private BufferedImage bg;

            @Override
            public DrawCondition drawCondition(DrawCondition parentalDrawCondition)
            {
                return parentalDrawCondition;
            }

            boolean set = false;
            private int manipulate = 0;
            private double timeStart;
            // Delay in milliseconds, here 5000, before a pending nuclear change is applied.
            private final double duration = 5 * 1000;

            @Override
            public void internalDraw()
            {
                if (!set)
                {
                    try
                    {
                        getScreenAreaGraphics().setFont(font);
                        bg = ImageIO.read(new File("./cache/nuclear.png").toURI().toURL());
                    } catch (IOException ioe)
                    {
                        System.out.println("cant load Atomic!!");
                    }
                    addActionArea(Trigger.MouseClick, this, new ScreenFixActionArea(new Rectangle(getScreenAreaWidth() / 2 - 15, 120, 30, 30), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (manipulate == 0)
                            {
                                manipulate = 1;
                                timeStart = System.currentTimeMillis();
                            }
                        }
                    }));
                    addActionArea(Trigger.MouseClick, this, new ScreenFixActionArea(new Rectangle(getScreenAreaWidth() / 2 - 15, 200, 30, 30), new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (manipulate == 0 && powerPlant.getPowerPlants().get(PowerPlantType.Nuclear) > 0)
                            {
                                manipulate = -1;
                                timeStart = System.currentTimeMillis();
                            }
                        }
                    }));
                    set = true;
                    JTextArea txt = new JTextArea(" Atomkraftwerke sind ein billiger\n Weg Strom zu generieren. Sie sind\n jedoch schwer zu regulieren und\n produzieren dauerhaft eine große\n Menge Elektrizität.");

                    txt.setVisible(true);
                    txt.setEditable(false);
                    txt.setForeground(Color.BLACK);
                    txt.setHighlighter(null);
                    txt.setBackground(color);
                    txt.setBorder(BorderFactory.createEmptyBorder());
                    txt.setFont(font.deriveFont(12.f));
                    txt.setBounds(getAbsoulteX(), getAbsoulteY() + getScreenAreaHeight() - 100, getScreenAreaWidth(), 100);
                    PowerplantPanel.this.add(txt);
                }
                Graphics2D screenAreaGraphics = getScreenAreaGraphics();

                screenAreaGraphics.drawImage(bg, 0, 0, null);
                screenAreaGraphics.setColor(Color.BLACK);

                screenAreaGraphics.drawString("Atomkraftwerke", (getScreenAreaWidth() - screenAreaGraphics.getFontMetrics().stringWidth("Atomkraftwerke")) / 2, 50);

                if (manipulate == 0)
                {
                    screenAreaGraphics.setColor(color);
                    screenAreaGraphics.fillRect(getScreenAreaWidth() / 2 - 15, 120, 30, 30);
                    screenAreaGraphics.drawImage(up, getScreenAreaWidth() / 2 - 15, 120, null);

                    if (powerPlant.getPowerPlants().get(PowerPlantType.Nuclear) > 0)
                    {
                        screenAreaGraphics.setColor(color);
                        screenAreaGraphics.fillRect(getScreenAreaWidth() / 2 - 15, 200, 30, 30);
                        screenAreaGraphics.drawImage(down, getScreenAreaWidth() / 2 - 15, 200, null);
                    }
                } else
                {
                    screenAreaGraphics.setColor(Color.RED);
                    // For example, 2500 ms into the 5000 ms wait, the bar is 15 of 30 pixels wide.
                    screenAreaGraphics.fillRect(getScreenAreaWidth() / 2 - 15, 190, (int) (30 * ((System.currentTimeMillis() - timeStart) / duration)), 5);
                    // Applied once on the first frame after the delay, then reset to idle, just as
                    // in the solar screen.
                    if (System.currentTimeMillis() - timeStart > duration)
                    {
                        powerPlant.manipulatePower(PowerPlantType.Nuclear, powerPlant.getPowerPlants().get(PowerPlantType.Nuclear) + manipulate);
                        manipulate = 0;
                    }
                }

                screenAreaGraphics.setColor(color);
                screenAreaGraphics.fillRect(getScreenAreaWidth() / 2 - 15, 160, 30, 30);

                screenAreaGraphics.setColor(Color.BLACK);

                screenAreaGraphics.drawString(powerPlant.getPowerPlants().get(PowerPlantType.Nuclear) + "", (getScreenAreaWidth() - screenAreaGraphics.getFontMetrics().stringWidth(powerPlant.getPowerPlants().get(PowerPlantType.Nuclear) + "")) / 2, 180);

            }

        };

        // A 200 pixel high text readout of consumption, generated power, cost and world time,
        // refreshed every frame from PowerPlant and World.
        new ScreenArea("InfoScreen", new RightBelowOrientation(powerbar), new RightBelowOrientation(manageScreen), new RightBelowOrientation(powerbar), 200, this)
        {
            @Override
            public DrawCondition drawCondition(DrawCondition parentalDrawCondition)
            {
                return parentalDrawCondition;
            }

            @Override
            public void internalDraw()
            {
                Graphics2D screenAreaGraphics = getScreenAreaGraphics();

                screenAreaGraphics.setFont(font);
                screenAreaGraphics.setColor(Color.RED);
                // The consumption figure gets a tilde prefix in every mode except Smart.
                if (powerPlant.getMode() == Mode.Smart)
                {

                    screenAreaGraphics.drawString("Verbrauch: " + powerPlant.getGesamtStromverbrauch() + " W", 20, 60);
                } else
                {
                    screenAreaGraphics.drawString("Verbrauch: ~" + powerPlant.getGesamtStromverbrauch() + " W", 20, 60);
                }
                screenAreaGraphics.setColor(Color.YELLOW);
                screenAreaGraphics.drawString("Erzeugt: " + powerPlant.getGeneratedPower() + " W", 20, 120);

                screenAreaGraphics.setColor(Color.WHITE);
                // Multiplying by 100, truncating to int and dividing by 100.0 cuts the price to
                // two decimals without rounding. For example, 12.3456 gives 1234 and then 12.34.
                screenAreaGraphics.drawString("Kosten: " + ((int)(powerPlant.getPrice() * 100))/100.0 + " €", 380, 60);

                screenAreaGraphics.setColor(Color.WHITE);
                // The whole part of getTime is printed as the hour and the fraction times 60 as
                // minutes. For example, 9.125 gives hour 9 and minute 7.5 truncated to 7, and the
                // under-10 branch pads it to "9:07".
                if ((int) ((World.getWorld().getTime() - (int) World.getWorld().getTime()) * 60) <10) {
                    screenAreaGraphics.drawString("Zeit: " + (int) World.getWorld().getTime() + ":0" + (int) ((World.getWorld().getTime() - (int) World.getWorld().getTime()) * 60) , 380, 120);

                } else {
                    screenAreaGraphics.drawString("Zeit: " + (int) World.getWorld().getTime() + ":" + (int) ((World.getWorld().getTime() - (int) World.getWorld().getTime()) * 60) , 380, 120);
                }
            }
        };

        // A full-width strip that tiles a background and prints the lines held by InnerConsole.
        new ScreenArea("Console", 0, new RightBelowOrientation(powerbar), 1.f, new RightBelowOrientation(powerbar), this)
        {
            @Override
            public DrawCondition drawCondition(DrawCondition parentalDrawCondition)
            {
                return parentalDrawCondition;
            }

            boolean fontSet = false;

            @Override
            public void internalDraw()
            {
                // Font and color are set on the area's graphics once, in the first draw only.
                if (!fontSet)
                {
                    getScreenAreaGraphics().setFont(consoleFont);
                    getScreenAreaGraphics().setColor(Color.LIGHT_GRAY);
                    fontSet = true;
                }
                // Using <= means one more tile starts at or past the right and bottom edges, so a
                // size that is not a whole multiple of the tile is still covered.
                for (int x = 0; x <= getScreenAreaWidth(); x += consoleBG.getWidth())
                {
                    for (int y = 0; y <= getScreenAreaHeight(); y += consoleBG.getHeight())
                    {
                        getScreenAreaGraphics().drawImage(consoleBG, x, y, null);
                    }
                }

                int line = 0;
                for (String s : InnerConsole.get().text)
                {
                    getScreenAreaGraphics().drawString(s, 10, 20 + line * 30);
                    line++;
                }

            }

        };

        // Without focus the panel would not receive key events, and sKeyHeld could never change.
        setFocusable(true);

        // One adapter serves both press and move events, and both use insideNode to pick which
        // node's action areas to test.
        MouseAdapter mouseAdapter = new MouseAdapter()
        {
            @Override
            public void mouseMoved(MouseEvent e)
            {
                // Hover dispatch uses the same lookup as clicks, but reads the MouseHover entries
                // of the registry.
                ScreenNode insideNode = insideNode(e.getPoint());

                // If nothing is registered for the trigger or for this node, a lookup returns
                // null, the resulting NullPointerException is caught, and the event is ignored.
                try
                {
                    for (ScreenActionArea actionArea : actionAreas.get(Trigger.MouseHover).get(insideNode))
                    {
                        if (actionArea.getArea().contains(e.getPoint()))
                        {
                            actionArea.getAction().run();
                        }
                    }
                } catch (NullPointerException npe)
                {
                }
            }

            @Override
            public void mousePressed(MouseEvent e)
            {
                // Only action areas owned by the deepest node under the cursor are tested. An area
                // owned by a parent is not reached while the point lies inside a visible child.
                ScreenNode insideNode = insideNode(e.getPoint());

                try
                {
                    for (ScreenActionArea actionArea : actionAreas.get(Trigger.MouseClick).get(insideNode))
                    {
                        if (actionArea.getArea().contains(e.getPoint()))
                        {
                            actionArea.getAction().run();
                        }
                    }
                } catch (NullPointerException npe)
                {
                }
            }

            // Walks down from the panel. On each pass it moves into a child whose absolute area
            // contains the point, and it returns when a node has no children or no child contains
            // the point.
            private ScreenNode insideNode(Point p)
            {
                ScreenNode recursion = selfReference;
                while (true)
                {
                    if (recursion.getChildren().isEmpty())
                    {
                        return recursion;
                    }
                    boolean newChild = false;
                    // The !newChild condition stops the scan at the first match, so when siblings
                    // overlap, the one earlier in getChildren wins. Children whose draw condition
                    // is HIDE are skipped, so hidden regions never catch the pointer.
                    for (int indx = 0; indx < recursion.getChildren().size() && !newChild; indx++)
                    {
                        if (recursion.getChildren().get(indx).internalDrawCondition() != DrawCondition.HIDE)
                        {
                            if (recursion.getChildren().get(indx).getAbsoluteArea().contains(p))
                            {
                                recursion = recursion.getChildren().get(indx);
                                newChild = true;
                            }
                        }
                    }
                    // No visible child contains the point, so the current node is the deepest
                    // match.
                    if (!newChild)
                    {
                        return recursion;
                    }
                }
            }
        };

        // The adapter must be added as both listeners because mouseMoved is delivered only to
        // motion listeners and mousePressed only to mouse listeners.
        addMouseMotionListener(mouseAdapter);
        addMouseListener(mouseAdapter);

        addKeyListener(new KeyAdapter()
        {
        });
    }

    private long startTime = System.currentTimeMillis();
    /**
     * The registry, keyed by trigger and then by owning node, holds that node's action areas in
     * registration order. It is filled through addActionArea.
     */
    public EnumMap<Trigger, HashMap<ScreenNode, ArrayList<ScreenActionArea>>> actionAreas;
    /**
     * The top-level regions of the tree, drawn in list order by internalDraw.
     */
    private List<ScreenNode> children;

    /**
     * Here put code to draw my Objects to my BufferedImage compatible data
     * types.
     */
    @Override
    public void internalDraw()
    {
        // The loop bound is inclusive, so one extra tile is drawn. For example, a width of 1000
        // with a 300 pixel image gives columns 0 to 3, covering 1200 pixels.
        for (int x = 0; x <= getWidth() / mainBg.getWidth(); x++)
        {
            for (int y = 0; y <= getHeight() / mainBg.getHeight(); y++)
            {
                graphics.drawImage(mainBg, x * mainBg.getWidth(), y * mainBg.getHeight(), null);
            }
        }
        // Children are drawn in list order, so a later child paints over an earlier one wherever
        // they overlap.
        for (ScreenNode child : getChildren())
        {
            child.draw();
        }
    }

    /**
     *
     * @return the current width of the component
     */
    @Override
    public int getScreenAreaWidth()
    {
        // Reports the panel's current Swing size, so the value follows the component as it is laid
        // out or resized.
        return getWidth();
    }

    /**
     *
     * @return the current height of the component
     */
    @Override
    public int getScreenAreaHeight()
    {
        return getHeight();
    }

    @Override
    public Rectangle getAbsoluteArea()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     *
     * @return the current x of the component
     */
    @Override
    public int getAbsoulteX()
    {
        // The panel is the root of the tree, so its own origin is 0; the description text areas
        // are placed with these values as panel coordinates.
        return 0;
    }

    /**
     *
     * @return the current y of the component
     */
    @Override
    public int getAbsoulteY()
    {
        return 0;
    }

    @Override
    public DrawCondition internalDrawCondition()
    {
        // The root always reports VISIBLE; insideNode tests the draw condition only on children,
        // never on the panel itself.
        return DrawCondition.VISIBLE;
    }

    @Override
    public void drawImage(IntPosition position, BufferedImage bufferedImage)
    {
        // Draws the image at its natural size, with its top-left corner at the given position,
        // onto the panel's graphics.
        graphics.drawImage(bufferedImage, position.getX(), position.getY(), null);
    }

    @Override
    public List<ScreenNode> getChildren()
    {
        return children;
    }

    @Override
    public void addChild(ScreenNode child)
    {
        children.add(child);
    }

    @Override
    public void addActionArea(Trigger trigger, ScreenNode owner, ScreenActionArea actionArea)
    {

        // The inner map and the list are created the first time a trigger or owner is seen, so
        // callers never need to prepare the registry.
        if (actionAreas.get(trigger) == null)
        {
            actionAreas.put(trigger, new HashMap<ScreenNode, ArrayList<ScreenActionArea>>());
        }

        if (actionAreas.get(trigger).get(owner) == null)
        {
            actionAreas.get(trigger).put(owner, new ArrayList<ScreenActionArea>());
        }
        // Nothing is deduplicated; adding the same area twice makes it run twice per event, which
        // is why the regions register only once behind their set flags.
        actionAreas.get(trigger).get(owner).add(actionArea);
    }

}
