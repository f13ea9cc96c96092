/*
 * Stand-in for the ad SDK's score browser, an ad service that is not rebuilt here. It shows the
 * score page's address on an alert that returns to the game, and prints it.
 */
package ads.client.core;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class ScoreBrowser {
  public static void open(String url, MIDlet midlet, Canvas back, Object config, Object extra) {
    System.out.println("ScoreBrowser " + url);
    Display.getDisplay(midlet).setCurrent(new Alert("Scores", url, null, AlertType.INFO), back);
  }
}
