/*
 * Checks that # on the menu opens the main canvas on screen 2, and that a first destroyApp(false)
 * is refused with MIDletStateChangeException. It also checks that afterwards the ad manager's
 * first parameter is 5 and MIDletBridge no longer has a context for the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import javax.microedition.midlet.MIDletStateChangeException;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
  @Test
  public void exitShowsThanksThenTheAdCommandEndsTheMidlet() throws Exception {
    iMidlet midlet = Phone.start();
    midlet.menuScreen.keyPressed(35);
    Phone.showing(midlet, midlet.mainCanvas);
    assertEquals(2, midlet.mainCanvas.screen);
    assertNotNull(MIDletBridge.getMIDletContext(midlet));

    try {
      midlet.destroyApp(false);
      fail("the first destroyApp is refused");
    } catch (MIDletStateChangeException refused) {
    }
    assertEquals(5, iMidlet.adManager.parameters[0]);
    assertNull(MIDletBridge.getMIDletContext(midlet));
  }
}
