/*
 * Plays two rounds through the game canvas's static state: it reads the shot sequence from
 * targets, answers with digit key codes, and polls static fields until the game moves on.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class GameRoundTest {
  @Test
  public void rightGuessesScoreAndLevelUpAndAWrongGuessEndsTheGame() throws Exception {
    iMidlet midlet = Phone.start();
    GoalKeeperCanvas game = midlet.gameScreen;
    Phone.select(midlet, midlet.mainOptionsList, 0);

    Phone.waitFor(() -> GoalKeeperCanvas.elapsedTicks > 30);
    int[] headerLine = new int[1];
    // Polls the shared splash buffer until the pixel at (64, 116) is black; the mask drops the
    // alpha byte so only RGB is compared.
    Phone.waitFor(() -> {
      SplashCanvas.buffer.getRGB(headerLine, 0, 1, 64, 116, 1, 1);
      return (headerLine[0] & 0xffffff) == 0;
    });
    int shot = game.targets[0];
    assertTrue(shot >= 1 && shot <= 9);
    // In level 1 the test expects a single shot followed by 10, and a 10 also follows the guesses
    // once a round ends.
    assertEquals(10, game.targets[1]);
    // KEY_NUM0 plus a digit gives that digit's key code, so a shot of 7 presses KEY_NUM7.
    game.keyPressed(Canvas.KEY_NUM0 + shot);
    assertEquals(shot, game.guesses[0]);
    Phone.waitFor(() -> GoalKeeperCanvas.level == 2);
    assertEquals(5, GoalKeeperCanvas.score);

    Phone.waitFor(() -> GoalKeeperCanvas.elapsedTicks > 30);
    // x % 9 + 1 maps 1..9 to a different digit (1 to 2, 8 to 9, 9 to 1), so the second guess is
    // always wrong.
    int first = game.targets[0], wrong = game.targets[1] % 9 + 1;
    game.keyPressed(Canvas.KEY_NUM0 + first);
    game.keyPressed(Canvas.KEY_NUM0 + wrong);
    assertArrayEquals(new int[] {first, wrong, 10}, new int[] {game.guesses[0], game.guesses[1], game.guesses[2]});
    Phone.waitFor(() -> GoalKeeperCanvas.gameOver);
    // The expected score adds 10 for the right guess in level 2 to the 5 from level 1.
    assertEquals(5 + 10, GoalKeeperCanvas.score);
    assertEquals(2, GoalKeeperCanvas.level);
  }
}
