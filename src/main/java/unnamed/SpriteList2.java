package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class SpriteList2
    extends Vector {
  public Dimensions layer;

  public SpriteList2(Dimensions l) {
    super(20, 5);
    layer = l;
  }

  public void paintAll(Graphics g) {
    layer.syncColor(g);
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

}
