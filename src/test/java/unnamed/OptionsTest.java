/*
 * Walks the main options list: * on the menu opens it and cancel returns, entry 1 toggles every
 * clip's sound, entry 2 opens help on screen 1, and entry 0 starts level 1 with its timer set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OptionsTest {
  @Test
  public void optionsListEntersMutesShowsHelpAndCancels() throws Exception {
    iMidlet midlet = Phone.start();

    midlet.menuScreen.keyPressed(42);
    Phone.showing(midlet, midlet.mainOptionsList);
    Phone.cancel(midlet, midlet.mainOptionsList);
    Phone.showing(midlet, midlet.menuScreen);

    // The first select of entry 1 turns every clip off and the second turns them back on, so the
    // option toggles.
    Phone.select(midlet, midlet.mainOptionsList, 1);
    for (SoundClip clip : Phone.clips())
      assertFalse(Phone.soundOn(clip));
    Phone.select(midlet, midlet.mainOptionsList, 1);
    for (SoundClip clip : Phone.clips())
      assertTrue(Phone.soundOn(clip));
    Phone.showing(midlet, midlet.menuScreen);

    Phone.select(midlet, midlet.mainOptionsList, 2);
    Phone.showing(midlet, midlet.mainCanvas);
    assertEquals(1, midlet.mainCanvas.screen);

    Phone.select(midlet, midlet.mainOptionsList, 0);
    Phone.showing(midlet, midlet.gameScreen);
    assertEquals(1, GoalKeeperCanvas.level);
    assertNotNull(midlet.gameScreen.timer);
  }
}
