/*
 * MIDlet entry that wraps MainMidlet with an ad manager and lifecycle hooks. startApp saves the
 * display and its current screen and starts the AdManager. fxStart launches the game, and
 * fxContinueGame restores the saved screen. The first conditional destroyApp call is refused after
 * a command is sent to the ad manager, and bDestroyAdvShowed records that this has happened.
 */
package unnamed;

import ads.client.core.AdManager;
import ads.client.core.ScoreBrowser;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDletStateChangeException;

public class iMidlet extends MainMidlet {
  public static int APP_ID;
  public static String APP_NAME = "Goalkeeper";
  public static String APP_IDS = "21";

  static iMidlet instance = null;
  public boolean appStarted = false;
  public boolean gameMidletStarted = false;
  public static AdManager adManager = null;
  private static Displayable lastView;
  private static Display myDisplay;
  
  boolean bDestroyAdvShowed = false;
  
  public boolean fxIsStarted() {
    return gameMidletStarted;
  }
  
  public String fxGetAppName() {
    return APP_NAME;
  }
  
  public long fxGetAppID() {
    return APP_ID;
  }
  
  public int fxGetScore() {
    return 0;
  }
  
  public iMidlet() {
    // APP_IDS "21" parses to APP_ID 21, which fxGetAppID returns widened to long.
    APP_ID = Integer.parseInt(APP_IDS);
    instance = this;
  }
  
  public void fxContinueGame() {
    // Because lastView is cleared here, a later fxStart does not switch screens.
    myDisplay.setCurrent(lastView);
    lastView = null;
  }
  
  public void pauseApp() {
  }
  
  public void fxStart() {
    try {
        gameMidletStarted = true;
        if (lastView != null)
          myDisplay.setCurrent(lastView);
        super.startGame();
    } catch (Exception e) {
        e.printStackTrace();
    }
  }
  
  public void fxDestroy() {
    try {
      // Setting the flag first also makes any later fxEnd call do nothing.
      bDestroyAdvShowed = true;
      destroyApp(true);
    } catch (Throwable e) {}
    super.notifyDestroyed();
  }
  
  /**
   * The first conditional destroy request is refused by throwing, after asking the ad manager to
   * act; a second call, or an unconditional one, really shuts down.
   */
  public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    // The first request is refused so the ad manager can act before the MIDlet closes
    if (!bDestroyAdvShowed && !unconditional) {
      bDestroyAdvShowed = true;
      adManager.setParameters(new int[]{5});
      adManager.sendCommand((byte) 16);
      throw new MIDletStateChangeException("");
    }
    AdManager.shutdown();
    super.destroyApp(true);
    super.notifyDestroyed();
  }
  
  public void startApp() {
    // The appStarted flag stops repeated startApp calls from replacing the AdManager and the saved
    // screen.
    if (!appStarted) {
      appStarted = true;
      myDisplay = Display.getDisplay(this);
      lastView = myDisplay.getCurrent();
      adManager = new AdManager(this);
      adManager.start();
    }
  }

  public static void fxShowScores(Canvas canvas) {
    // Needs startApp to have run first, since it reads the static adManager and instance. The URL
    // joins serverUrl, the page path, APP_NAME and the manager's suffix.
    ScoreBrowser.open(AdManager.serverUrl + "/wap/ac_showscore.jsp"
                             + "?app=" + iMidlet.APP_NAME + "_" + AdManager.appSuffix, instance, canvas, adManager.config, null);
  }
  
  public static void fxEnd() {
    if (!instance.bDestroyAdvShowed)
      try {
        // The refusal exception thrown by destroyApp is expected here and is ignored.
        instance.destroyApp(false);
      } catch (Exception mex) {}
  }
	
}
