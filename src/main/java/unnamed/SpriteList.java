package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class SpriteList extends Vector { 
    public Dimensions dimensions;
    
    // Game screen size 
    private int width; 
    private int height; 

    /* Constructor. @param d dimensions of the game view */ 
    public SpriteList(Dimensions d) { 
        super(20, 5);
        dimensions = d;

        // Save the screen size for later 
        width = d.getWidth(); 
        height = d.getHeight();   
    } 

    public void paintAll(Graphics g) {
        dimensions.syncColor(g);
        for (int a = 0; a < size(); a++)
            try {
                ( (Sprite) elementAt(a)).paint(g);
            }
            catch (Exception e) {}
    }

    // Binary search for the insertion point, ordered by depth
    public int insertSorted(Sprite s) {
        int i;
        int x;
        int n;
        int mid;
        int here;
        n = size();
        i = 0;
        mid = 0;
        x = s.getDepth();
        // Starting above x means that for an empty list mid stays 0 and the sprite is inserted at
        // index 0.
        here = x + 1;
        while (n > i) {
            mid = (n + i) / 2;
            here = ( (Sprite) elementAt(mid)).getDepth();
            if (x < here)
                n = mid;
            else
                i = mid + 1;
            if (x == here)
                break;
        }
        if (x >= here)
            mid++;
        insertElementAt(s, mid);
        return (mid);
    }

    /**
     * Update all sprites.
     * Removes a sprite when its tick result has the lowest bit set.
     */
    public void updateSprites() { 
        int i = 0; // Start at the beginning of the list 

        // Loop through each sprite in the list 
        while (i < this.size()) { 
            try {
                Sprite s = (Sprite) elementAt(i); 

                // Move the sprite 
                int ret = s.tick(); 
                // Only the lowest bit of the tick result decides removal; the other bits are
                // ignored here.
                if ((ret & 1) == 1) { 
                    removeElementAt(i); 
                } else { 
                    i++; 
                } 
            } catch (Exception ex) {
                i++; 
            }
        }
    }
}
