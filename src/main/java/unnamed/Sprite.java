package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Frame-strip sprite with a position, a velocity, a bounding box anchored at 0,0 and one of four
 * edge behaviours applied in move().
 */
public class Sprite
{
	public Image image;

	public int x;
	public int y;
        
	public int velocityX;
	public int velocityY;

	public int boundsX;
	public int boundsY;

	public int boundsWidth;
	public int boundsHeight;

	public int boundsMode;

        //bounds modes
	public static final int BOUNDS_WRAP = 1;
	public static final int BOUNDS_BOUNCE_REFLECT = 2;
	public static final int BOUNDS_EXIT = 3;

        //frame data
	public int frameIndex;
	public int frameWidth;
	public int frameHeight;
	public int frameCount;

	public int frameStep;
	public int frameDelay;
	public int frameTimer;

        //user defined ID
	public int type;
        
        public boolean hidden = false;
        
        /**
         * Values of 0 or less make move() return 1 without moving or animating. The hidden flag
         * affects only paint().
         */
        public int active = 1;


	public Sprite()
	{ }

        /*image = the image to be used for the sprite, make sure it is a set of images in order
         * frames_index = frame index to start on
         * frame_step = direction of animation
         *              1 = forward
         *              -1 = reverse
         * frame_delay = delay before animating to next frame index
         *               0 = infinite delay
         *               1 = lower delay
         *               n = n delay
         * frame_count = number of possible frames / animation states (a single image has a frame count of 1)
         * start_x = the starting x position of the sprite image
         * start_y = the starting y position of the sprite image
         * vx = the x velocity of the sprite
         * vy = the y velocity of the sprite
         * type = user defined ID of a sprite
         * bounds_width = width of bounding box
         * bounds_height = height of bounding box
         * bounds_mode = the bounding mode
         *               0 = blocks movement in bounding box
         *               1 = wraps around bounding box (leaves and enters on other side)
         *               2 = bounces off walls of bounding box
         *               3 = exits or enters bounding box
         */
	public Sprite(Image image, int frame_index, int frame_step, int frame_delay, int frame_count,
                      int start_x, int start_y, int vx, int vy, int type, int bounds_width, int bounds_height, int bounds_mode)
	{
		// frameCount must be set before frameWidth is derived from it, and a count of 0 throws
		// ArithmeticException. Example: a 96-pixel strip with 4 frames gives a frameWidth of 24.
		this.frameCount = frame_count;
		this.image = image;
		setPosition(start_x, start_y);
		this.frameWidth = (image.getWidth()/frameCount);
		this.frameHeight = image.getHeight();
		setVelocity(vx, vy);

		this.frameIndex = frame_index;
		this.frameStep = frame_step;
		this.frameDelay = frame_delay;
		// The timer starts full, so the first frame change comes after frame_delay calls to
		// advance().
		this.frameTimer = frame_delay;
	
		this.boundsX = 0;
		this.boundsY = 0;

		this.type = type;

		this.boundsWidth = bounds_width;
		this.boundsHeight = bounds_height;

		this.boundsMode = bounds_mode;
	}

	/**
	 * Steps the animation once every frameDelay calls, and a delay of 0 or less freezes it. The
	 * index wraps past either end, so a step of -1 from frame 0 lands on frameCount - 1.
	 */
	public void advance()
	{
		if (frameDelay > 0)
		{
			if (--frameTimer <= 0)
			{
				frameTimer = frameDelay;

				frameIndex = frameIndex + frameStep;

				if (frameIndex >= frameCount)
					frameIndex = 0;
				else if (frameIndex < 0)
					frameIndex = frameCount - 1;
			}
		}
	}

	public int getX()
	{ return x; }

	public int getY()
	{ return y; }

	public void setPosition(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getDepth()
	{ return type; }

	public void setVelocity(int vx, int vy)
	{
		this.velocityX = vx;
		this.velocityY = vy;
	}
        
    public void show()
    {
        hidden = false;
    }
    
    public void hide()
    {
        hidden = true;
    }

    /*  return codes
     * 0 = fine
     * 1 = sprite inactive or exited the bounding box
     */
	public int move()
	{
          // Bit 1 of the result is set when the sprite is inactive or has left the box in exit
          // mode.
          int moveExitCode = 0;
          
          if (active <= 0)
          {
              moveExitCode = moveExitCode | 1;

			  return moveExitCode;
          }

		advance();

		int newX = x;
		int newY = y;

		newX += velocityX;
		newY += velocityY;

		if (boundsMode == BOUNDS_WRAP)
		{
			// Wrap triggers only once the frame is wholly outside, then places it wholly outside
			// the opposite edge. Example: with a box width of 128 and a frame width of 16, x -17
			// becomes 128 and x 129 becomes -16.
			if(newX + frameWidth < boundsX)
			{
				newX = boundsX + boundsWidth;
			}
			else if (newX > boundsX + boundsWidth)
			{
				newX = boundsX - frameWidth;
			}

                        if(newY + frameHeight < boundsY)
			{
				newY = boundsY + boundsHeight;
			}
			else if (newY > boundsY + boundsHeight)
			{
				newY = boundsY - frameHeight;
			}
		}
		else if (boundsMode == BOUNDS_BOUNCE_REFLECT)
		{
			int m_velX = velocityX;
			int m_velY = velocityY;

			boolean hit = false;

			// Each axis that hits a wall is clamped to it and only that component is negated. Both
			// components are written once, after both checks.
			if (newX < boundsX)
			{
				hit = true;
				m_velX = -m_velX; //bounce back
				newX = boundsX;
			}
			else if((newX + frameWidth) > (boundsX + boundsWidth))
			{
				hit = true;
				m_velX = -m_velX; //bounce back
				newX = boundsX + boundsWidth - frameWidth;
			}

			if (newY < boundsY)
			{
				hit = true;
				m_velY = -m_velY; //bounce back
				newY = boundsY;
			}
			else if((newY + frameHeight) > (boundsY + boundsHeight))
			{
				hit = true;
				m_velY = -m_velY; //bounce back
				newY = boundsY + boundsHeight - frameHeight;
			}

			if (hit)
			{
				setVelocity(m_velX, m_velY); //set bounced velocity
			}
		}
               else if (boundsMode == BOUNDS_EXIT)
		{
			// Leaving returns before setPosition, so the sprite keeps its last position.
			if((newX + frameWidth) < boundsX)
			{
                            moveExitCode  = moveExitCode | 1;
                          return moveExitCode;
			}
			else if (newX > (boundsWidth))
			{
                            moveExitCode  = moveExitCode | 1;
                          return moveExitCode;
			}

                        if((newY + frameHeight) < boundsY)
			{
                            moveExitCode  = moveExitCode | 1;
                          return moveExitCode;
			}
			else if (newY > boundsHeight)
			{
                            moveExitCode  = moveExitCode | 1;
                          return moveExitCode;
			}
		}
		else //BLOCK IN PLAY
		{
			// Mode 0 and any unlisted mode clamp the frame inside the box. Touching either edge
			// zeroes both velocity components.
			if(newX < boundsX || newX > ((boundsX + boundsWidth)-frameWidth))
			{
				newX = Math.max(boundsX, Math.min(newX, (boundsX + boundsWidth)-frameWidth));

				setVelocity(0,0);
			}

			if(newY < boundsY || newY > ((boundsY + boundsHeight)-frameHeight))
			{
				newY = Math.max(boundsY, Math.min(newY, (boundsY + boundsHeight)-frameHeight));

				setVelocity(0,0);
			}
		}

		setPosition(newX, newY);

		return moveExitCode;
	}

	/**
	 * One game tick; SpriteList removes the sprite when bit 1 of the result is set.
	 */
	public int tick()
	{
		return move();
	}

	public void paint(Graphics g)
	{
		if (!hidden)
		{
                    //a single frame needs no frame offset
            	if (frameCount == 1)
            	{
                    	g.setClip(x, y, frameWidth, frameHeight);
                    	g.drawImage(image, x, y, Graphics.TOP|Graphics.LEFT);
            	}
            	else
            	{
                        // The clip limits drawing to one frame, and the strip is shifted left by
                        // frameIndex * frameWidth. Frame 2 of width 24 draws the image at x - 48.
                        // The clip stays set afterwards.
                        g.setClip(x, y, frameWidth, frameHeight);
                        g.drawImage(image, x - (frameIndex*frameWidth), y, Graphics.TOP|Graphics.LEFT);
            	}
		}
	}
}
