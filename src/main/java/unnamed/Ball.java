/*
 * Places a ball at one of nine start points in a 3×3 grid picked by shotType, then steps it once
 * per call to move(). When the frame index reaches 2 and the game is not over, the shot type sets
 * a velocity, or for types 4 and 7 marks a drop-out. move() sets bit 1 of its result when the ball
 * drops out or its next position leaves the bounds area.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public class Ball extends Sprite
{
	
	/**
	 * Shared by every ball, so loadImage() must run before the four-argument constructor hands it
	 * to the superclass.
	 */
	public static Image ballImage;
	public int shotType=0;
	public boolean dropOut=false;
	
	public Ball()
	{
	}
	
	public Ball(int areaWidth, int areaHeight, int frameCount, int shotType)
	{
		super(ballImage,0,1,1,frameCount,0,0,0,0,10,areaWidth,areaHeight,BOUNDS_EXIT);
        this.shotType=shotType;
		// Types 0 to 8 fill the grid row by row over x 4, 60, 111 and y 42, 67, 91, so type 5
		// starts at (111,67); any other value leaves the position unchanged.
		if (this.shotType==0) setPosition(4,42);
		else if (this.shotType==1) setPosition(60,42);
		else if (this.shotType==2) setPosition(111,42);
		else if (this.shotType==3) setPosition(4,67);
		else if (this.shotType==4) setPosition(60,67);
		else if (this.shotType==5) setPosition(111,67);
		else if (this.shotType==6) setPosition(4,91);
		else if (this.shotType==7) setPosition(60,91);
		else if (this.shotType==8) setPosition(111,91);
	}

	public static void loadImage() throws java.io.IOException
	{
		ballImage=Image.createImage("/FootBall.png");
	}
	
	public int move()
	{
		int r=0;
		advance();
		if (frameIndex==2 && !GoalKeeperCanvas.gameOver)
		{
			if (shotType==0)
			{
				setVelocity(-10,-10);
			}
			else if (shotType==1)
			{
				setVelocity(0,-10);
			}
			else if (shotType==2)
			{
				setVelocity(10,-10);
			}
			else if (shotType==3)
			{
				setVelocity(-10,-5);
			}
			else if (shotType==4)
			{
				dropOut=true;
			}
			else if (shotType==5)
			{
				setVelocity(10,-5);
			}
			else if (shotType==6)
			{
				setVelocity(-10,3);
			}
			else if (shotType==7)
			{
				dropOut=true;
			}
			else if (shotType==8)
			{
				setVelocity(10,3);
			}
		}
		if (dropOut)
		{
			// Cleared so the next call only reports a drop-out if the frame-2 branch sets it
			// again.
			dropOut=false;
			r|=1;
			return r;
		}
		int newX=x+velocityX;
		int newY=y+velocityY;
		// in bounds mode 3 the ball is finished once it leaves its area
		if ((boundsMode==BOUNDS_EXIT)&&((newX+frameWidth<boundsX)||(newX>boundsWidth)||(newY+frameHeight<boundsY)||(newY>boundsHeight)))
		{
			r|=1;
		}
		else
		{
			setPosition(newX,newY);
		}
		return r;
	}
	
	
}
