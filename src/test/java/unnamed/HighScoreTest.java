/*
 * Checks that gameOver with score 40 stores 40 as the best in ScoreStore, and that a later lower
 * score replaces it neither in the store nor in the canvas's best field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HighScoreTest {
  @Test
  public void gameOverKeepsTheBestScoreInTheRecordStore() throws Exception {
    iMidlet midlet = Phone.start();
    Phone.select(midlet, midlet.mainOptionsList, 0);
    Phone.showing(midlet, midlet.gameScreen);
    assertEquals(0, new ScoreStore().getBest());

    GoalKeeperCanvas.score = 40;
    GoalKeeperCanvas.gameOver = true;
    Phone.waitFor(() -> new ScoreStore().getBest() == 40);

    GoalKeeperCanvas.score = 20;
    long ticks = GoalKeeperCanvas.ticks;
    // More than three ticks give the game loop time to store 20 if it would.
    Phone.waitFor(() -> GoalKeeperCanvas.ticks > ticks + 3);
    assertEquals(40, new ScoreStore().getBest());
    assertEquals(40, midlet.gameScreen.best);
  }
}
