/*
 * Stand-in for the ad SDK, an ad service that is not rebuilt here. It shows no ads: start() hands
 * straight on to the game and the exit command ends the MIDlet.
 */
package ads.client.core;

import unnamed.iMidlet;

public class AdManager {
  /** Setting: where the score pages are served. */
  public static String serverUrl = "http://localhost";
  public static String appSuffix = "";
  public Object config;
  public int[] parameters;
  private iMidlet midlet;

  public AdManager(iMidlet midlet) {
    this.midlet = midlet;
  }

  public void start() {
    midlet.fxStart();
  }

  public void setParameters(int[] parameters) {
    this.parameters = parameters;
  }

  /** Command 16 is the exit command. */
  public void sendCommand(byte command) {
    if (command == 16)
      midlet.fxDestroy();
  }

  public static void shutdown() {
  }
}
