/*
 * Boots the MIDlet once and checks the started state: menu state 1, screens made and every sound
 * clip loaded. It then expects fxShowScores to show an Alert whose text is the score page address
 * built from AdManager's server URL and app suffix.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.Test;

import ads.client.core.AdManager;

public class StartTest {
  static iMidlet midlet;

  @BeforeClass
  public static void start() throws Exception {
    midlet = Phone.start();
  }

  @Test
  public void startReachesTheLogoMenuWithGameHelpAndSounds() {
    assertTrue(midlet.gameMidletStarted);
    assertEquals(1, midlet.menuScreen.state);
    assertNotNull(midlet.gameScreen);
    assertNotNull(midlet.mainCanvas);
    for (SoundClip clip : Phone.clips())
      assertNotNull(clip);
  }

  @Test
  public void showScoresOpensTheScorePageOfThisGame() throws Exception {
    iMidlet.fxShowScores(midlet.menuScreen);
    // Polls until an Alert is current, since the score page is expected to appear as its text.
    Phone.waitFor(() -> midlet.display.getCurrent() instanceof Alert);
    assertEquals(AdManager.serverUrl + "/wap/ac_showscore.jsp?app=Goalkeeper_" + AdManager.appSuffix,
        ((Alert) midlet.display.getCurrent()).getString());
  }
}
