/*
 * Stand-in for the phone's own sound API, a device that MicroEmulator does not have. It reads the
 * clip from the jar and prints one line for each play and stop instead of sounding it.
 */
package com.samsung.util;

import java.io.IOException;
import java.io.InputStream;

public class AudioClip {
  private String path;
  private byte[] data;

  public AudioClip(int type, String path) throws IOException {
    this.path = path;
    InputStream in = getClass().getResourceAsStream(path);
    if (in == null)
      throw new IOException("sound not found: " + path);
    data = new byte[in.available()];
    in.read(data);
    in.close();
  }

  public void play(int loops, int volume) {
    System.out.println("AudioClip play " + path + " loops " + loops + " volume " + volume);
  }

  public void stop() {
    System.out.println("AudioClip stop " + path);
  }
}
