package sim.graphics;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * A panel of fixed size that draws into an off-screen image and paints that image.
 */
public abstract class DoubleBufferedPanel extends JPanel {

    private final BufferedImage image;

    /**
     * The off-screen image's Graphics, drawn into by internalDraw.
     */
    protected final Graphics2D graphics;

    /**
     * Holds while the drawing thread runs.
     */
    protected volatile boolean drawing;

    public DoubleBufferedPanel(int width, int height) {
        setLayout(null);
        setSize(width, height);
        setPreferredSize(new Dimension(width, height));
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    public abstract void internalDraw();

    public void draw() {
        internalDraw();
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        g.drawImage(image, 0, 0, null);
    }

    public void startDrawing() {
        drawing = true;
        new Thread(new Runnable() {
            public void run() {
                while (drawing) {
                    draw();
                    try {
                        Thread.sleep(30);
                    } catch (InterruptedException ie) {
                        return;
                    }
                }
            }
        }).start();
    }
}
