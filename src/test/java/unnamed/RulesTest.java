/*
 * Unit checks of the game's rules inside the running emulator: sprite bound modes, sprite list
 * removal and depth order, and text justification read back from drawn pixels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class RulesTest {
  /**
   * A single start serves every test in this class.
   */
  @BeforeClass
  public static void start() throws Exception {
    Phone.start();
  }

  /**
   * Builds a 16 by 16 sprite in 128 by 128 bounds, so the worked numbers below use these sizes.
   */
  static Sprite sprite(int mode, int x, int y, int vx, int vy) {
    Sprite s = new Sprite();
    s.frameWidth = 16;
    s.frameHeight = 16;
    s.boundsWidth = 128;
    s.boundsHeight = 128;
    s.boundsMode = mode;
    s.setPosition(x, y);
    s.setVelocity(vx, vy);
    return s;
  }

  @Test
  public void boundsModesWrapBounceAndExit() {
    // Wrap: x goes from -10 to -18, past -16, and lands at 128; y goes from 125 to 130, past 128,
    // and lands at -16.
    Sprite s = sprite(Sprite.BOUNDS_WRAP, -10, 125, -8, 5);
    assertEquals(0, s.move());
    assertEquals(128, s.x);
    assertEquals(-16, s.y);

    // Bounce: 110 plus 6 gives 116, past the 112 limit (128 minus 16). The sprite is clamped to
    // 112, velocityX is negated, and velocityY is unchanged.
    s = sprite(Sprite.BOUNDS_BOUNCE_REFLECT, 110, 50, 6, 3);
    s.move();
    assertEquals(112, s.x);
    assertEquals(-6, s.velocityX);
    assertEquals(3, s.velocityY);

    // Exit: 125 plus 4 gives 129, so move returns 1 and x stays 125; moving back by -4 returns 0
    // and reaches 121.
    s = sprite(Sprite.BOUNDS_EXIT, 125, 50, 4, 0);
    assertEquals(1, s.move());
    assertEquals(125, s.x);
    s.setVelocity(-4, 0);
    assertEquals(0, s.move());
    assertEquals(121, s.x);
  }

  @Test
  public void spriteListRemovesASpriteWhoseTickSetsBitOne() {
    // With frameDelay 1, the highlight sprite is dropped after one update, and only the moving
    // sprite is left.
    SpriteList list = new SpriteList(new Dimensions(128, 128));
    HighlightSprite done = new HighlightSprite();
    done.frameDelay = 1;
    Sprite moving = sprite(Sprite.BOUNDS_EXIT, 10, 10, 1, 0);
    list.addElement(done);
    list.addElement(moving);
    list.updateSprites();
    assertEquals(1, list.size());
    assertSame(moving, list.elementAt(0));
  }

  @Test
  public void spriteListKeepsDepthOrder() {
    SpriteList list = new SpriteList(new Dimensions(128, 128));
    // The depths include duplicates out of order; insertSorted must leave them ascending, with
    // equal depths next to each other.
    int[] depths = {3, 1, 2, 1, 3, 0};
    for (int d : depths) {
      Sprite s = new Sprite();
      s.type = d;
      list.insertSorted(s);
    }
    int[] sorted = {0, 1, 1, 2, 3, 3};
    for (int i = 0; i < sorted.length; i++)
      assertEquals(sorted[i], ((Sprite) list.elementAt(i)).getDepth());
  }

  /** Leftmost pixel of "AB" at size 1 drawn at x 64: its advances are 4 + 4. */
  static int left(int justify) {
    Image image = Image.createImage(128, 16);
    Graphics g = image.getGraphics();
    TextRenderer.setColor(255, 0, 0);
    TextRenderer.drawText(g, "AB", 64, 4, 1, justify);
    int[] row = new int[128];
    image.getRGB(row, 0, 128, 0, 6, 128, 1);
    for (int x = 0; x < 128; x++)
      if ((row[x] & 0xffffff) == 0xff0000)
        return x;
    return -1;
  }

  @Test
  public void textJustifiesLeftCentreAndRight() {
    // Left justify puts the first red pixel at 65, centre moves it 4 left (half of the 8-pixel
    // width), and right puts it at 56.
    assertEquals(65, left(0));
    assertEquals(61, left(1));
    assertEquals(56, left(2));
  }
}
