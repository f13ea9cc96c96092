package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Holds the dimensions (width and height) of the game view.
 */
public class Dimensions {
    public int width;
    public int height;
    
    public Dimensions(int w, int h) {
        width = w;
        height = h;
    }
    
    public int getWidth() {
        return width;
    }
    
    public int getHeight() {
        return height;
    }
    
    /**
     * This sets the current color again; it has no visible effect on the color.
     */
    public void syncColor(Graphics g) {
        g.setColor(g.getColor());
    }
}
