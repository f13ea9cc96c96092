package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class HighlightSprite extends Sprite  {
	public static Image image;

	public HighlightSprite() {
	}

	public HighlightSprite(int dx, int dy, int dwidth, int dheight, int seqNum,
			int anim, int layer) {
		super(image, anim, 0, layer, seqNum, dx, dy, 0, 0, 10,
				dwidth, dheight, 3);
	}

	public static void loadImage() throws IOException {
	 image = Image
				.createImage("/HighLight.png");
	}

	/**
	 * Returns 1 when the frame delay counts down to zero, otherwise 0; a delay of 0 or less
	 * disables timing.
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
