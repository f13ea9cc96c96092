/*
 * Wraps a Samsung AudioClip with a stored volume and a mute flag. play restarts the clip at that
 * volume unless it is muted.
 */
package unnamed;

import com.samsung.util.AudioClip;

public class SoundClip {
  private AudioClip clip;
  private int volume = 0;
  private boolean enabled = true;
  private String path;


  public SoundClip(String strPath, int type) {
    path = strPath;
    // Any creation failure is swallowed, which leaves clip null.
    try {
      clip = new AudioClip(type, strPath);
    }
    catch (Exception e) {
    }
    System.out.println("samsung sound created");
  }

  public void setVolume(int volume) {
    this.volume = volume;
  }

  public void play(int loops) {
    if (!enabled)
      return;
    if (clip != null)
      stop();
    try {
      clip.play(loops, volume);
    }
    catch (Exception e) {
    }
  }
  public void stop() {

    clip.stop();
  }

  /**
   * Muting also stops the current playback. Unmuting only lets later play calls through.
   */
  public void toggleMute() {
    try {
    if (enabled) {
      enabled = false;
      clip.stop();
    }
    else
      enabled = true;
    }
    catch (Exception e) {
    }
  }
}
