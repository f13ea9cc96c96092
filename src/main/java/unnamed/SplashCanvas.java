/*
 * Splash screen that shows a loading picture while run, on its own thread, loads images, the game
 * and menu screens and six sound clips. It then switches to a logo with soft-key labels. All
 * drawing goes into a shared 128x128 off-screen buffer that is copied to the screen at once. The
 * state field links these steps: run sets it to 1 when loading ends, paint chooses its view from
 * it, and keys are ignored until then.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends Canvas implements Runnable {

	public MainMidlet midlet;
	public boolean started = false;
	public int centerX, centerY;
	public int state;
	public Thread thread;

	public SplashCanvas(MainMidlet midlet) {
		this.midlet = midlet;
		state = 0;
		this.centerX = midlet.screenWidth / 2;
		this.centerY = midlet.screenHeight / 2;

		// The buffer is static, so it is created once and reused by later instances.
		if (bufferGraphics == null) {
			buffer = Image.createImage(128, 128);
			bufferGraphics = buffer.getGraphics();
		}
		setFullScreenMode(true);
	}

	public static Image background;
	public static Image logo;
	public static Image buffer;
	public static Graphics bufferGraphics;

	public void paint(Graphics g) {
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		bufferGraphics.setClip(0, 0, 128, 128);
		if (state == 0) {
			bufferGraphics.setColor(0xffffff);
			bufferGraphics.fillRect(0, 0, centerX * 2, centerY * 2);
			
			// Centres the loading picture so that its bottom sits half its height below centerY.
			if (midlet.loadingImage != null) {
				bufferGraphics.drawImage(midlet.loadingImage, centerX, centerY + midlet.loadingImage.getHeight() / 2,
						Graphics.BOTTOM | Graphics.HCENTER);
			}
			
			TextRenderer.setColor(255, 255, 255);
			TextRenderer.drawText(bufferGraphics, "Loading ...", centerX * 2 - 3, centerY * 2 - 10,
					1, 2);

			bufferGraphics.setClip(0, 0, 128, 128);
		} else {

			// Each paint in state 1 restarts the intro clip, because play stops the clip before
			// playing it.
			MainMidlet.introSound.play(1);

			bufferGraphics.setColor(0xffffff);
			bufferGraphics.fillRect(0, 0, centerX * 2, centerY * 2);
			if (logo != null) {
				bufferGraphics.drawImage(logo, centerX, 0,
						Graphics.TOP | Graphics.HCENTER);
			}

			bufferGraphics.setClip(0, 0, 128, 128);
			bufferGraphics.setColor(0xffffff);
			// A 12-pixel strip at the bottom of the screen, topped by a black line, holds the
			// labels: "* Options" at the left edge and "Exit #" near the right.
			bufferGraphics.fillRect(0, centerY * 2 - 12, centerX * 2, 12);
			bufferGraphics.setColor(0x000000);  
			bufferGraphics.drawLine(0, centerY * 2 - 12, centerX * 2,
					centerY * 2 - 12);
			TextRenderer.setColor(255, 255, 255);
			TextRenderer.drawText(bufferGraphics, "* Options", 2,
					centerY * 2 - 9, 1, 0);
			TextRenderer.drawText(bufferGraphics, "Exit #", centerX * 2 - 2,
					centerY * 2 - 9, 1, 2);
			// Drops the loading picture once the logo view is drawn, so the memory can be
			// reclaimed.
			midlet.loadingImage = null;
			 System.gc();

		}
		// Blanks the buffer outside the screen size. With screenWidth 120, centerX is 60 and the
		// strip starts at x = 120.
		bufferGraphics.setColor(0xffffff);
		bufferGraphics.fillRect(centerX * 2, 0, 100, getHeight());
		bufferGraphics.fillRect(0, centerY * 2, getWidth(), 100);

		bufferGraphics.setColor(0x000000);
		bufferGraphics.drawRect(0, 0, 127, 127);

		g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public void keyPressed(int keyCode) {
		if (state == 1)
			handleKey(keyCode);
	}

	public void handleKey(int keyCode) {
		int action = getGameAction(keyCode);

		// '#' and '*' match the "Exit #" and "* Options" labels; -7 and -6 are
		// soft-key codes handled alongside them.
		if (keyCode == KEY_POUND || keyCode == -7) {
			// Screen 2 is set and painted before the canvas becomes current, so it appears with
			// its new content.
			midlet.mainCanvas.setScreen(2);
			midlet.mainCanvas.repaint();
			midlet.mainCanvas.serviceRepaints();
			midlet.display.setCurrent(midlet.mainCanvas);
		} else if (keyCode == KEY_STAR || keyCode == -6) {
			// Resets the options list to its first entry each time it opens.
			midlet.mainOptionsList.setSelectedIndex(0, true);
			midlet.display.setCurrent(midlet.mainOptionsList);
		}
	}

	public void run() {
		state = 0;
		try {
			logo = Image.createImage("/MainLogo.png");
			background = Image.createImage("/Background.png");
		} catch (Exception e) {
			System.out.println("Image not found\n" + e);
		}

		// handleKey uses mainCanvas only in state 1, which is set after mainCanvas is built here.
		midlet.gameScreen = new GoalKeeperCanvas(this.midlet);
		midlet.gameScreen.loadImages();
		midlet.mainCanvas = new MainCanvas(this.midlet);

		// Load sounds

		MainMidlet.introSound = new SoundClip("/Introduction.mmf", 1);
		MainMidlet.introSound.setVolume(50);

		MainMidlet.gameOverSound = new SoundClip("/GameOver.mmf", 1);
		MainMidlet.gameOverSound.setVolume(50);

		MainMidlet.caughtBallSound = new SoundClip("/CaughtBall.mmf", 1);
		MainMidlet.caughtBallSound.setVolume(50);

		MainMidlet.computerMoveSound = new SoundClip("/ComputerMove.mmf", 1);
		MainMidlet.computerMoveSound.setVolume(50); 

		MainMidlet.nextLevelSound = new SoundClip("/NextLevel.mmf", 1);
		MainMidlet.nextLevelSound.setVolume(50);

		MainMidlet.playerMoveSound = new SoundClip("/PlayerMove.mmf", 1);
		MainMidlet.playerMoveSound.setVolume(50);

		try {
			Thread.sleep(500);
		} catch (Exception ex) {
		}
		state = 1;
		repaint();
		serviceRepaints();
		System.gc();
	}

}
