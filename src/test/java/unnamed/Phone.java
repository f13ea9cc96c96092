/*
 * Test helpers: start boots the MIDlet and waits for the menu, waitFor polls a condition, select
 * and cancel call the MIDlet's command handler on the test thread, and the rest read private
 * fields by reflection.
 */
package unnamed;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * Starts unnamed.iMidlet under MicroEmulator without a window, as the phone does, and drives it
 * through the game's own screens and lists.
 */
class Phone {
  static iMidlet start() throws Exception {
    // The system class loader makes iMidlet.instance and the other statics the tests read belong
    // to the classes the MIDlet runs in.
    org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "unnamed.iMidlet"});
    // Menu state 1 is what the tests treat as the ready menu.
    waitFor(() -> iMidlet.instance != null && iMidlet.instance.menuScreen.state == 1);
    showing(iMidlet.instance, iMidlet.instance.menuScreen);
    return iMidlet.instance;
  }

  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // The condition is checked before each 20 ms sleep, so a true condition returns at once; after
    // 30 seconds the test fails.
    for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); Thread.sleep(20))
      if (System.currentTimeMillis() > end)
        fail("timed out");
  }

  static void showing(MainMidlet midlet, Displayable screen) throws InterruptedException {
    waitFor(() -> midlet.display.getCurrent() == screen);
  }

  static void select(MainMidlet midlet, List list, int index) {
    list.setSelectedIndex(index, true);
    midlet.commandAction(List.SELECT_COMMAND, list);
  }

  static void cancel(MainMidlet midlet, List list) throws Exception {
    // cancelCommand is private, so renaming it fails at run time with NoSuchFieldException.
    Field f = MainMidlet.class.getDeclaredField("cancelCommand");
    f.setAccessible(true);
    midlet.commandAction((Command) f.get(midlet), list);
  }

  static SoundClip[] clips() {
    // Lists the six static clips, so tests can check each one.
    return new SoundClip[] {MainMidlet.introSound, MainMidlet.gameOverSound, MainMidlet.caughtBallSound,
        MainMidlet.computerMoveSound, MainMidlet.nextLevelSound, MainMidlet.playerMoveSound};
  }

  static boolean soundOn(SoundClip clip) throws Exception {
    // enabled is private, so it is read by reflection, which also fails at run time if renamed.
    Field f = SoundClip.class.getDeclaredField("enabled");
    f.setAccessible(true);
    return f.getBoolean(clip);
  }
}
