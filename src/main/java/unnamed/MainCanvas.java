/*
 * Draws two non-game screens into the shared off-screen buffer from SplashCanvas and copies it to
 * the display. Screen 1 shows scrollable help text, so loadHelpText() must run before it is
 * painted or a key is handled there. Screen 2 shows a closing message and starts a thread that
 * waits two seconds and then shuts the midlet down. setScreen() resets scrolling on each change,
 * and handleKey() takes the back keys and pages the help text.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MainCanvas extends Canvas implements Runnable
{
	public int screen;
	public int halfWidth;
	public int halfHeight;
	public int rowHeight;
	/**
	 * Zero or negative pixel offset of the help text; each page step is (visibleRows-1)*rowHeight,
	 * 77 pixels with the constructor's values, so one row stays in view across a page turn.
	 */
	public int scrollY;
	public int visibleRows;
	public MainMidlet midlet;
	public Thread exitThread;
	/**
	 * Stops the exit thread from being started more than once, since screen 2 can be painted
	 * repeatedly.
	 */
	public boolean exiting=false;
	public String helpLines[];
	
	public MainCanvas(MainMidlet owner)
	{
		midlet=owner;
		halfWidth=owner.screenWidth/2;
		halfHeight=owner.screenHeight/2;
		rowHeight=11;
		visibleRows=8;
		setFullScreenMode(true);
	}

	public void setScreen(int newScreen)
	{
		scrollY=0;
		screen=newScreen;
	}
	
	public void paint(Graphics graphics)
	{
		graphics.setColor(255,255,255);
		graphics.fillRect(0,0,getWidth(),getHeight());
		SplashCanvas.bufferGraphics.setClip(0,0,128,128);
		if (screen==1)
		{
			if (SplashCanvas.background!=null) SplashCanvas.bufferGraphics.drawImage(SplashCanvas.background,halfWidth,0,Graphics.TOP|Graphics.HCENTER);
			// The first drawn row is -scrollY/rowHeight; with scrollY -77 that is row 7, lastRow
			// is 16, and the clamp to 11 lines leaves rows 7 to 10.
			int lastRow=-scrollY/rowHeight+visibleRows+1;
			if (lastRow>helpLines.length) lastRow=helpLines.length;
			for (int row=-scrollY/rowHeight;row<lastRow;++row)
			{
				// the first line and lines after a blank one are headings
				if (row==0 || helpLines[row-1].equals(""))
				{
					TextRenderer.setColor(255,255,0);
					// Rows sit rowHeight apart, shifted by scrollY and 13 pixels down; headings
					// are drawn one pixel higher than body lines.
					TextRenderer.drawText(SplashCanvas.bufferGraphics,helpLines[row],halfWidth,rowHeight*row+scrollY+13-1,2,1);
				}
				else
				{
					TextRenderer.setColor(255,255,200);
					TextRenderer.drawText(SplashCanvas.bufferGraphics,helpLines[row],halfWidth,rowHeight*row+scrollY+13,1,1);
				}
			}
			SplashCanvas.bufferGraphics.setClip(0,0,128,128);
			SplashCanvas.bufferGraphics.setColor(255,255,255);
			// Whites out the 12-pixel bottom bar over any text that scrolled into it.
			SplashCanvas.bufferGraphics.fillRect(0,halfHeight*2-12,halfWidth*2,12);
			SplashCanvas.bufferGraphics.setColor(0,0,0);
			SplashCanvas.bufferGraphics.drawLine(0,halfHeight*2-12,halfWidth*2,halfHeight*2-12);
			SplashCanvas.bufferGraphics.setColor(0,0,0);
			int arrowX=halfWidth+8;
			int upArrowY=halfHeight*2-13;
			int downArrowY=halfHeight*2-13;
			// scroll arrows in the bottom bar
			if (scrollY<0)
			{
				// The up arrow appears only while scrollY is below zero, the same test UP uses to
				// scroll back.
				SplashCanvas.bufferGraphics.drawLine(arrowX-2-8,upArrowY+3,arrowX-2-8+3,upArrowY+3+3);
				SplashCanvas.bufferGraphics.drawLine(arrowX-2-8+1,upArrowY+3,arrowX-2-8+1+3,upArrowY+3+3);
				SplashCanvas.bufferGraphics.drawLine(arrowX-2-8+1,upArrowY+3,arrowX-2-8+1-3,upArrowY+3+3);
				SplashCanvas.bufferGraphics.drawLine(arrowX-2-8,upArrowY+3,arrowX-2-8-3,upArrowY+3+3);
			}
			// With 11 lines and scrollY 0, 8-1-0 = 7 is at most 11, so the down arrow shows.
			if (visibleRows-1-scrollY/rowHeight<=helpLines.length)
			{
				SplashCanvas.bufferGraphics.drawLine(arrowX-2-5,downArrowY+3+5,arrowX-2-5-3,downArrowY+3+5+3);
				SplashCanvas.bufferGraphics.drawLine(arrowX-2-5+1,downArrowY+3+5,arrowX-2-5+1-3,downArrowY+3+5+3);
				SplashCanvas.bufferGraphics.drawLine(arrowX-2-5-5,downArrowY+3+5,arrowX-2-5-5+3,downArrowY+3+5+3);
				SplashCanvas.bufferGraphics.drawLine(arrowX-2-5-6,downArrowY+3+5,arrowX-2-5-6+3,downArrowY+3+5+3);
			}
			TextRenderer.setColor(255,255,255);
			TextRenderer.drawText(SplashCanvas.bufferGraphics,"Back #",halfWidth*2-2,halfHeight*2-9,1,2);
		}
		else if (screen==2)
		{
			// Reaching this screen shuts the game down. Each paint stops the sounds; only the first
			// starts the exit thread.
			MainMidlet.introSound.stop();
			MainMidlet.gameOverSound.stop();
			if (!exiting)
			{
				exiting=true;
				exitThread=new Thread(this);
				exitThread.start();
			}
			if (SplashCanvas.background!=null) SplashCanvas.bufferGraphics.drawImage(SplashCanvas.background,halfWidth,0,Graphics.TOP|Graphics.HCENTER);
			TextRenderer.setColor(255,255,255);
			TextRenderer.drawText(SplashCanvas.bufferGraphics,"Thanks for playing",halfWidth-1,halfHeight-30,2,1);
			TextRenderer.setColor(0,255,255);
			TextRenderer.drawText(SplashCanvas.bufferGraphics,"GoalKeeper v1.0",halfWidth-1,halfHeight-18,2,1);
			TextRenderer.setColor(255,255,255);
			TextRenderer.drawText(SplashCanvas.bufferGraphics,"Powered by Kestrel",halfWidth,(halfHeight+rowHeight*1-12),1,1);
			TextRenderer.setColor(255,153,0);
			TextRenderer.drawText(SplashCanvas.bufferGraphics,"www.kestrel.example",halfWidth,(halfHeight+rowHeight*2-14),2,1);
			SplashCanvas.bufferGraphics.setClip(0,0,128,128);
			SplashCanvas.bufferGraphics.setColor(255,255,255);
			SplashCanvas.bufferGraphics.fillRect(0,halfHeight*2-12,halfWidth*2,12);
			SplashCanvas.bufferGraphics.setColor(0,0,0);
			SplashCanvas.bufferGraphics.drawLine(0,halfHeight*2-12,halfWidth*2,halfHeight*2-12);
		}
		// Runs for every screen: whites out whatever lies right of and below the area set by
		// halfWidth and halfHeight, frames the buffer, and copies it to the display at the origin.
		SplashCanvas.bufferGraphics.setClip(0,0,128,128);
		SplashCanvas.bufferGraphics.setColor(255,255,255);
		SplashCanvas.bufferGraphics.fillRect(halfWidth*2,0,100,getHeight());
		SplashCanvas.bufferGraphics.fillRect(0,halfHeight*2,getWidth(),100);
		SplashCanvas.bufferGraphics.setColor(0,0,0);
		SplashCanvas.bufferGraphics.drawRect(0,0,127,127);
		graphics.drawImage(SplashCanvas.buffer,0,0,0);
		System.gc();
	}


	public void keyPressed(int keyCode)
	{
		handleKey(keyCode);
	}
	
	public void handleKey(int keyCode)
	{
		// Only screen 1 reads the game action, but it is worked out before the back-key check for
		// every key.
		int gameAction=getGameAction(keyCode);

		// '#' matches the "Back #" label. Back only acts on screens 1 and 3.
		if (keyCode==KEY_POUND || keyCode==-7)
		{
			if (screen==1)
				midlet.display.setCurrent(midlet.menuScreen);
			else if (screen==3)
				midlet.display.setCurrent(midlet.previousScreen); 
		}
		// On screen 1 every key ends in an immediate repaint, even one that neither scrolls nor
		// goes back.
		if (screen==1)
		{
			switch (gameAction)
			{
				case UP:
					// Starting from 0 and moving in equal steps, scrollY never goes above zero.
					if (scrollY<0) scrollY+=(visibleRows-1)*rowHeight;
					break;
				case DOWN:
					// With 11 lines, 8-0 = 8 is at most 11, so one step reaches -77; then 8+7 = 15
					// exceeds 11 and DOWN stops.
					if (visibleRows-scrollY/rowHeight<=helpLines.length) scrollY-=(visibleRows-1)*rowHeight;
					break;
			}
			repaint();
			serviceRepaints();
		}
	}

	public void run()
	{
		try
		{
			// Keeps the closing screen in view before shutdown; an interrupt only ends the wait
			// early.
			Thread.sleep(2000);
		}
		catch (Exception exception)
		{
		}
		try
		{
			// Errors from destroyApp are ignored so fxEnd() still runs afterwards.
			midlet.destroyApp(false);
		}
		catch (Exception exception)
		{
		}
		iMidlet.fxEnd();
	}

	public void loadHelpText()
	{
		// A blank entry makes the next line a heading when screen 1 is painted.
		helpLines=new String[]
		{
			"Goal Keeper 1.0",
			"",
			"Instructions", 
			"Use keypad numbers",
			"1 to 9 to block the ball",
			"from entering your goal.",
			"Follow the exact sequence.",
			"",
			"Powered by:",
			"Kestrel Pte. Ltd.",
			"www.kestrel.example"
		};
	}
		
}
