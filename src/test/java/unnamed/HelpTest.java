/*
 * Opens help from entry 2 of the options list and checks that the first DOWN scrolls to -77, a
 * second DOWN stays there, UP returns to 0, and # goes back to the menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class HelpTest {
  @Test
  public void helpScrollsByPagesAndGoesBack() throws Exception {
    iMidlet midlet = Phone.start();
    MainCanvas help = midlet.mainCanvas;
    Phone.select(midlet, midlet.mainOptionsList, 2);
    Phone.showing(midlet, help);

    help.keyPressed(help.getKeyCode(Canvas.DOWN));
    assertEquals(-77, help.scrollY);
    // A second DOWN leaves -77, so that is the lowest scroll for this text.
    help.keyPressed(help.getKeyCode(Canvas.DOWN));
    assertEquals(-77, help.scrollY);
    help.keyPressed(help.getKeyCode(Canvas.UP));
    assertEquals(0, help.scrollY);

    help.keyPressed(35);
    Phone.showing(midlet, midlet.menuScreen);
  }
}
