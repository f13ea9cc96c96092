package unnamed;

public class SpriteList extends SpriteList2 { 
    
    // Game screen size 
    private int width; 
    private int height; 

    /* Constructor. @param d dimensions of the game view */ 
    public SpriteList(Dimensions d) { 
        super(d); 

        // Save the screen size for later 
        width = d.getWidth(); 
        height = d.getHeight();   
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
