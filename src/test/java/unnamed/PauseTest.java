/*
 * Checks pausing: * on the game opens the game options list and pauses it. Cancel returns to a
 * game that stays paused, and * resumes it. Entry 0 resets the score and resumes, and entry 2 goes
 * back to the menu with the splash logo loaded.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest {
  @Test
  public void hidingPausesStarResumesAndGameOptionsDoWhatTheySay() throws Exception {
    iMidlet midlet = Phone.start();
    GoalKeeperCanvas game = midlet.gameScreen;
    Phone.select(midlet, midlet.mainOptionsList, 0);
    Phone.showing(midlet, game);

    game.keyPressed(42);
    Phone.showing(midlet, midlet.gameOptionsList);
    Phone.waitFor(() -> game.paused);
    Phone.cancel(midlet, midlet.gameOptionsList);
    Phone.showing(midlet, game);
    long ticks = GoalKeeperCanvas.ticks;
    // No tick in 300 ms shows the game loop is stopped, not just slow.
    Thread.sleep(300);
    assertEquals(ticks, GoalKeeperCanvas.ticks);
    assertTrue(game.paused);

    game.keyPressed(42);
    assertFalse(game.paused);
    // Ticks advancing again confirms that the second * really restarted the loop.
    Phone.waitFor(() -> GoalKeeperCanvas.ticks > ticks);

    // 99 marks the score, so the assert below shows entry 0 cleared it.
    GoalKeeperCanvas.score = 99;
    game.keyPressed(42);
    Phone.showing(midlet, midlet.gameOptionsList);
    Phone.select(midlet, midlet.gameOptionsList, 0);
    Phone.showing(midlet, game);
    assertEquals(0, GoalKeeperCanvas.score);
    assertFalse(game.paused);

    game.keyPressed(42);
    Phone.showing(midlet, midlet.gameOptionsList);
    Phone.select(midlet, midlet.gameOptionsList, 2);
    Phone.showing(midlet, midlet.menuScreen);
    assertNotNull(SplashCanvas.logo);
  }
}
