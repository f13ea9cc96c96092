/*
 * Highlight sprite that shares one static image, which loadImage must set before any instance is
 * constructed.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class HighlightSprite extends Sprite  {
	public static Image image;

	public HighlightSprite() {
	}

	public HighlightSprite(int x, int y, int boundsWidth, int boundsHeight, int frameCount,
			int frameIndex, int frameDelay) {
		super(image, frameIndex, 0, frameDelay, frameCount, x, y, 0, 0, 10,
				boundsWidth, boundsHeight, BOUNDS_EXIT);
	}

	public static void loadImage() throws IOException {
	 image = Image
				.createImage("/HighLight.png");
	}

	/**
	 * Once the timer is reloaded, returns 1 on every frameDelay-th call: a delay of 3 gives 0, 0,
	 * 1. A delay of zero or less never fires.
	 */
	public int tick() {
		int a;
		a = 0;
		if (frameDelay <= 0)
			return (a);
		frameTimer--;
		if (frameTimer <= 0) {
			frameTimer = frameDelay;
			a |= 1;
		}
		return (a);
	}
	
}
