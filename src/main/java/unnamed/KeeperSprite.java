/*
 * Goalkeeper sprite that sits in one cell of a 3x3 grid, where the cell's column and row set its x
 * and y. Frame 9 at (43, 76) is the standing pose. Its tick advances the shared
 * GoalKeeperCanvas.keeper, and it stops while the game is over or the frame is 9.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;

public class KeeperSprite extends Sprite {
  public static Image image;

  public KeeperSprite() {
  }

  public KeeperSprite(int boundsWidth, int boundsHeight, int frameCount, int type) {
    super(image, type, 1, 5, frameCount, 43, 76, 0, 0, 10, boundsWidth, boundsHeight, BOUNDS_EXIT);
    if (type < 3) {
      // A cell maps to x = 2 + 44 * column and to y = 42, 62 or 79 by row, so type 4 gives (46,
      // 62). Type 9 or more stays at (43, 76).
      this.setPosition(1 + 1 + (44 * type), 42);
    }
    else if (type < 6) {
      this.setPosition(1 + 1 + (44 * (type - 3)), 42 + 20);
    }
    else if (type < 9) {
      this.setPosition(1 + 1 + (44 * (type - 6)), 42 + 37);
    }
}

  /**
   * Puts the keeper in a random cell 0-8, at the position the constructor gives that type.
   */
  public void randomize() {
    // nextInt() % 9 lies in -8..8, so abs gives 0..8. For example, cell 7 lands at (46, 79).
    int cell = Math.abs(new Random().nextInt() % 9);
    frameIndex = cell;
    this.setPosition(1 + 1 + (44 * (cell % 3)), cell < 3 ? 42 : cell < 6 ? 42 + 20 : 42 + 37);
  }

  /**
   * Back to frame 9, standing in the middle, with the frame timer full.
   */
  public void reset() {
    frameIndex = 9;
    this.setPosition(43, 76);
    frameTimer = frameDelay;
  }

  public static void loadImage() throws IOException {
    image = Image
        .createImage("/Keeper.png");
  }

  public int tick() {
    int a;
    a = 0;
    if (GoalKeeperCanvas.gameOver)
      return (a);
   if (frameDelay <= 0)
      return (a);
   frameTimer--;
   if (frameTimer <= 0 && frameIndex != 9) {
      frameTimer = frameDelay;
      GoalKeeperCanvas.keeper.advance();
     a |= 1;
    }
   return (a);
  }
}
