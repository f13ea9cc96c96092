package unnamed;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game screen: background, goalkeeper, balls and the header bar.
 * Also draws the game over overlay.
 */
public class GoalKeeperCanvas extends Canvas {
  public static SpriteList sprites;    // Sprites drawn on the game field
  public Timer timer;                                    // Game loop timer
  /**
   * 1000 / 12 is 83 with integer division, so the loop actually runs slightly faster than 12 ticks
   * per second.
   */
  private int tickPeriod = 1000 / 12; // About 12 ticks per second (83 ms)
  public static int score; //Player's score    
  /**
   * Only a starting value; resetGame sets the level back to 1 before play begins.
   */
  public static int level = 3; //What level player's at        
  public static int shotCount = 0;//Number of shots spawned in this level
  public static int elapsedTicks = 0;//Ticks after all shots were spawned, used for the timer bar
  public static int checkIndex = 0;//Which shot in the sequence is checked next
  public int cellSize = 5;
  public int padding = 5;
  public int spawnInterval = 15; // Ticks between spawns
  public int screenWidth;     // Cached screen width
  public int screenHeight;    // Cached screen height
  public MainMidlet midlet;        // Main app instance
  public boolean paused = false; // true = paused
  public boolean uiDirty = true; // true = header bar needs repaint
  public static boolean gameOver = false; // true after a missed save        
  public static boolean showLevelInfo = true; // true = redraw level and score info        
  public int best; // Previous best score (High Score)   
  public int hits = 0;
  public static long ticks = 0; // Frame counter for timing      
  public static long resultTicks = 0;//For tracking check through shots
  /**
   * Holds ten slots, where the value 10 marks a slot that no shot has filled yet.
   */
  public int targets[];// Saves targets to match guesses against
  /**
   * Same layout as targets: 10 means no guess yet, and keyPressed fills the first such slot.
   */
  public int guesses[];// Saves each guess to match target against
  public static KeeperSprite keeper;// The goalkeeper sprite        
  public Image headerImage;   // Cached image for top UI bar
  private Graphics headerGraphics; // Graphics context for headerImage
  
    /**
     * Constructor: store midlet and cache screen dimensions.
     */
    public GoalKeeperCanvas(MainMidlet m) {
        midlet       = m;
        screenWidth  = m.screenWidth;
        screenHeight = m.screenHeight;
        setFullScreenMode(true);
    }
    
    /**
     * Paint routine: 
     * Draws background, sprites, UI, and game over overlay.
     */
    public void paint(Graphics g) {
      // First cover whole screen with white
      g.setColor(255, 255, 255);
      // Only clears the real screen; the finished frame is drawn into SplashCanvas.buffer and copied
      // here at the end.
      g.fillRect(0, 0, getWidth(), getHeight());

      // Leave the top 10 pixels alone when the level info is not redrawn
      if(showLevelInfo) SplashCanvas.bufferGraphics.setClip(0,0 , 128, 128 );
         else SplashCanvas.bufferGraphics.setClip(0,10 , 128, 118 );

          //Display settings
          if (SplashCanvas.background != null) SplashCanvas.bufferGraphics.drawImage(SplashCanvas.background, midlet.screenWidth/2, 0, Graphics.TOP | Graphics.HCENTER);
          // The clip set above still applies, so sprites cannot overwrite the top 10 rows unless
          // the level info is being redrawn.
          sprites.paintAll(SplashCanvas.bufferGraphics);
          
          SplashCanvas.bufferGraphics.setClip(0,0 , 128, 128 );//Reset
         
          if (showLevelInfo) {
              TextRenderer.setColor(255, 255, 255);// Set level info in white
              // This is drawn only on frames where showLevelInfo is set, and it is cleared right
              // after, so any score or level change must set the flag again.
              TextRenderer.drawText(SplashCanvas.bufferGraphics, "Lv:" + level + "  S:" + score, 1, 2, 2, 0);
              //Update high score display:
              TextRenderer.setColor(255, 255, 255);
              TextRenderer.drawText(SplashCanvas.bufferGraphics, ("H: " + best), (screenWidth - 7) + 6, 2, 2, 2);
              showLevelInfo = false;
          }
             
          //Game Over screen with score and highest score:        
          if (gameOver) {
              TextRenderer.setColor(255, 250, 220);// Light yellow
              // These overlay texts are redrawn every frame while gameOver holds.
              TextRenderer.drawText(SplashCanvas.bufferGraphics, "GOAL!", (screenWidth / 2), (screenHeight / 2) - 14 + 4, 3, 1);
              TextRenderer.drawText(SplashCanvas.bufferGraphics, "You Lose", (screenWidth / 2), (screenHeight / 2) - 2 + 4, 2, 1);
              TextRenderer.setColor(255, 200, 160);// a light salmon'ish color
              TextRenderer.drawText(SplashCanvas.bufferGraphics, ("Level " + level + " Score " + score), (screenWidth / 2), (screenHeight / 2) + 16 - 2, 2, 1);
              paused = false;
              //Save a new high score when exceeded
              best = midlet.scores.getBest();
              if (score > best) {
                  midlet.scores.saveScore(score);
                  best = midlet.scores.getBest();//Get top score back
                  // Forces the header text to be redrawn so it shows the new high score.
                  showLevelInfo = true;
              }
              
              TextRenderer.setColor(0, 255, 255);// Set color to cyan
              TextRenderer.drawText(SplashCanvas.bufferGraphics, ("(Record: Score "+ best +")"), (screenWidth / 2), (screenHeight / 2) + 28 - 2, 1, 1);
                                
          } 
          else if (paused) { // Show paused overlay
              TextRenderer.setColor(255, 0, 0);// Red
              TextRenderer.drawText(SplashCanvas.bufferGraphics, "Pause", (screenWidth / 2), (screenHeight / 2) + 10 + 4, 3, 1);
          } 
          
          //Flash the GOAL! text black on even ticks
          if (gameOver && ticks % 2 == 0 && ticks < (1000+16)){
              TextRenderer.setColor(0, 0, 0);// Black
              TextRenderer.drawText(SplashCanvas.bufferGraphics, "GOAL!", (screenWidth / 2), (screenHeight / 2) - 14 + 4, 3, 1);
          }           
                  
          //Level, save, Ready and Go messages
          if (!gameOver){
            // ticks 5 to 29 run before the first shot can spawn, which happens only after tick 30.
            if (!paused && ticks >= 5 && ticks < 30){
                TextRenderer.setColor(255, 250, 220);// Light yellow
                TextRenderer.drawText(SplashCanvas.bufferGraphics, "Level " + level, (screenWidth / 2), (screenHeight / 2) + 4 + 4, 3, 1);
            } else if (!paused && ticks >= 1000+1 && ticks < 1020 && ticks % 2 == 0){
                TextRenderer.setColor(255, 250, 220);// Light yellow
                TextRenderer.drawText(SplashCanvas.bufferGraphics, "-GOOD SAVE-", (screenWidth / 2), (screenHeight / 2) + 4 + 4, 3, 1);
            } else if (!paused && ticks >= 1000+1 && ticks < 1020 ){      
                TextRenderer.setColor(255, 0, 0);// Red
                TextRenderer.drawText(SplashCanvas.bufferGraphics, "-GOOD SAVE-", (screenWidth / 2), (screenHeight / 2) + 4 + 4, 3, 1);
            } 
            // elapsedTicks runs from 1 up to 30 after the last shot has spawned; the window 16 to
            // 26 shows Ready and 27 to 29 shows Go.
            if (!paused && elapsedTicks >= (spawnInterval+1) && elapsedTicks < (30-3)){      
                TextRenderer.setColor(255, 250, 220);// Light yellow
                TextRenderer.drawText(SplashCanvas.bufferGraphics, "Ready", (screenWidth / 2), (screenHeight / 2) + 4 + 4, 3, 1);
            } else if (!paused && elapsedTicks >= (30-3) && elapsedTicks < (30)){      
                TextRenderer.setColor(255, 250, 220);// Light yellow
                TextRenderer.drawText(SplashCanvas.bufferGraphics, "Go!!!", (screenWidth / 2), (screenHeight / 2) + 4 + 4, 3, 1);
            } else if (!paused && elapsedTicks > 30){      
                TextRenderer.setColor(255, 250, 220);// Light yellow
                
                //Draws the numbers of the positions selected so far
                SplashCanvas.bufferGraphics.setColor(0,0,0);
                // Clears a strip near the bottom that lists the guesses entered so far.
                SplashCanvas.bufferGraphics.fillRect(0, (screenHeight - 12) - 11, screenWidth, 10);
                // Only the first nine slots are shown; the loop stops at the first slot still
                // holding 10.
                for(int r=0; r<(guesses.length-1);r++){
                    if (guesses[r] != 10) TextRenderer.drawText(SplashCanvas.bufferGraphics, (""+ guesses[r])+"   ", (10)+(r*10), (screenHeight - 12) - 10, 2, 1);
                    else break;//Stop at the first empty slot
                }
                
                TextRenderer.setColor(0, 255, 255);// Set color to cyan
            }          

            // Shot count cycles 1 to 9, and every multiple of ten uses 10; for example, level 13
            // gives 3 shots and level 20 gives 10.
            int levelShots = level%10; // Shots per level
            if (level%10 == 0) levelShots = 10;//if multiple of 10 then switch to max.
            int timerLength = levelShots*10; // Length of the timer in ticks
            // The bar counts down from timerLength once elapsedTicks passes 30; for example, 3
            // shots give 30 ticks, and at elapsedTicks 45 the bar is 15.
            int timerBar = timerLength-(elapsedTicks-30);
            if (!paused && elapsedTicks >= 30 && timerBar >= 0){
                SplashCanvas.bufferGraphics.setColor(255, 0, 0);
                // The width is scaled by 10 first to reduce integer truncation; with a 128 px
                // screen and 30 ticks, 1280/30 = 42, so a bar of 15 is 42*15/10 = 63 px.
                SplashCanvas.bufferGraphics.fillRect(0, 30, ((screenWidth*10)/timerLength)*(timerBar)/10, 5);//5 pixel thick bar
            }
          }
              
        // The header is built in its own image, so it is rebuilt only when uiDirty is set.
        if (uiDirty) {// Repaint top UI bar only if needed
            headerGraphics.setClip(0, 0 , 128, 128 );
            headerGraphics.setColor(255, 255, 255);// Clear header background
            headerGraphics.fillRect(0, 0, screenWidth, 12);
            headerGraphics.setColor(0, 0, 0);//Draw black line
            headerGraphics.drawLine(0, 0, screenWidth, 0);
            TextRenderer.setColor(255, 255, 255);// Set color to white
            TextRenderer.drawText(headerGraphics, "Exit #", screenWidth - 2, 3, 1, 2);// Print text to header
            if (!paused)
                TextRenderer.drawText(headerGraphics, "* Options", 2, 3, 1, 0);
            else TextRenderer.drawText(headerGraphics, "* Resume", 2, 3, 1, 0);
           
            SplashCanvas.bufferGraphics.setColor(255, 255, 255);
            SplashCanvas.bufferGraphics.fillRect(screenWidth, 0, 100, getHeight()); // Right of canvas - so it cuts off if it's too wide
            SplashCanvas.bufferGraphics.fillRect(0, screenHeight + 12, getWidth(), 100); // space for the UI (so doesn't cover the canvas)
            
            uiDirty = false;// Reset flag
        }
        // The 12 pixel header is copied to y 116, which is the bottom strip of the 128 pixel
        // buffer, on every frame, because the background covers that strip each frame.
        SplashCanvas.bufferGraphics.drawImage(headerImage, 0, 116, 0);// Copy UI bar to main screen
        SplashCanvas.bufferGraphics.setClip(0,0 , 128, 128 );
      //Draw a black rectangle border around the game area
      SplashCanvas.bufferGraphics.setColor(0, 0, 0);
      // Draws the width and height minus one, so the outline stays inside the 128 by 128 buffer.
      SplashCanvas.bufferGraphics.drawRect(0, 0, 127, 127);
      
      //Draw the canvas:
      g.drawImage(SplashCanvas.buffer, 0, 0, 0);      
    }
    
    /**
     * Load images for the sprites.
     */
    public void loadImages() {
        // A failed load is only logged, so the sprite classes may be left without images.
        try {
            Ball.loadImage();
            HighlightSprite.loadImage();
            KeeperSprite.loadImage();
        } catch (IOException e) {
            System.err.println("Failed loading images!");
        }
    }
    
    /**
     * Called when screen becomes active.
     */
    public void showNotify() {
        repaint();
    }
    
    /**
     * Called when screen is hidden.
     */
    public void hideNotify() {   
        // Pausing whenever the screen is hidden stops the timer task from advancing the game in
        // the background.
        paused = true;
        repaint();
    }
    
    /**
     * Handle key presses.
     * # or right soft key: Exit to main menu.
     * * or left soft key: Resume or open the options.
     * Number keys: Select a position.
     */
    public void keyPressed(int keyCode) {
        // Leaves the game through the main canvas; the timer keeps running, unpaused, unless
        // hideNotify has paused it.
        if (keyCode == KEY_POUND || keyCode == -7) { // -7: right soft key
            midlet.mainCanvas.setScreen(2);
            midlet.mainCanvas.repaint();
            midlet.mainCanvas.serviceRepaints();
            midlet.display.setCurrent(midlet.mainCanvas);                    
        } else if (keyCode == KEY_STAR || keyCode == -6) { // -6: left soft key
            // During game over this key always opens the options instead of resuming.
            if(paused && !gameOver){ 
                paused = false;               
            } else {
                midlet.gameOptionsList.setSelectedIndex(0, true);
                midlet.display.setCurrent(midlet.gameOptionsList);
            }
            
            // The header text depends on paused, so the header must be redrawn after this key.
            uiDirty = true;            
        } 
       //Accept position selection only while the shots are being guessed
       if (ticks > 30 && !gameOver && elapsedTicks >= 30 &&  guesses[shotCount-2]==10)
        switch (keyCode) { //Switch for keypad input
            case KEY_NUM1: //TOP LEFT
                    // The highlight x values 3, 47 and 91 and the y values 40, 60 and 80 match the
                    // shot grid used in the tick loop.
                    sprites.insertSorted(new HighlightSprite(3, 40, screenWidth, screenHeight, 2, 1, 2));
                    midlet.playerMoveSound.play(1);
                    try{
                        for (int i = 0; i < guesses.length; i++){                      
                            if(guesses[i] == 10) {
                                guesses[i]=1;//Select position (1)                                
                                break;
                            }
                        }
                    }catch(Exception e){}
                break;
            case KEY_NUM2://TOP MIDDLE
                    sprites.insertSorted(new HighlightSprite(47, 40, screenWidth, screenHeight, 2, 1, 2));
                    midlet.playerMoveSound.play(1);
                    try{
                        for (int i = 0; i < guesses.length; i++){                      
                            if(guesses[i] == 10) {
                                guesses[i]=2;//Select position (2)
                                break;
                            }
                        }
                    }catch(Exception e){}
                break;
            case KEY_NUM3: //TOP RIGHT
                    sprites.insertSorted(new HighlightSprite(91, 40, screenWidth, screenHeight, 2, 1, 2));
                    midlet.playerMoveSound.play(1);
                    try{
                        for (int i = 0; i < guesses.length; i++){                      
                            if(guesses[i] == 10) {
                                guesses[i]=3;//Select position (3)
                                break;
                            }
                        }
                    }catch(Exception e){}
                break;         
            case KEY_NUM4:
                    sprites.insertSorted(new HighlightSprite(3, 60, screenWidth, screenHeight, 2, 1, 2));
                    midlet.playerMoveSound.play(1);
                    try{
                        for (int i = 0; i < guesses.length; i++){                      
                            if(guesses[i] == 10) {
                                guesses[i]=4;//Select position (4)
                                break;
                            }
                        }
                    }catch(Exception e){}
                break;
            case KEY_NUM5:
                    sprites.insertSorted(new HighlightSprite(47, 60, screenWidth, screenHeight, 2, 1, 2));
                    midlet.playerMoveSound.play(1);
                    try{
                        for (int i = 0; i < guesses.length; i++){                      
                            if(guesses[i] == 10) {
                                guesses[i]=5;//Select position (5)
                                break;
                            }
                        }
                    }catch(Exception e){}
                break;
            case KEY_NUM6:
                    sprites.insertSorted(new HighlightSprite(91, 60, screenWidth, screenHeight, 2, 1, 2));
                    midlet.playerMoveSound.play(1);
                    try{
                        for (int i = 0; i < guesses.length; i++){                      
                            if(guesses[i] == 10) {
                                guesses[i]=6;//Select position (6)
                                break;
                            }
                        }
                    }catch(Exception e){}
                break;
            case KEY_NUM7:
                    sprites.insertSorted(new HighlightSprite(3, 80, screenWidth, screenHeight, 2, 1, 2));
                    midlet.playerMoveSound.play(1);
                    try{
                        for (int i = 0; i < guesses.length; i++){                      
                            if(guesses[i] == 10) {
                                guesses[i]=7;//Select position (7)
                                break;
                            }
                        }
                    }catch(Exception e){}
                break;
            case KEY_NUM8:
                    sprites.insertSorted(new HighlightSprite(47, 80, screenWidth, screenHeight, 2, 1, 2));
                    midlet.playerMoveSound.play(1);
                    try{
                        for (int i = 0; i < guesses.length; i++){                      
                            if(guesses[i] == 10) {
                                guesses[i]=8;//Select position (8)
                                break;
                            }
                        }
                    }catch(Exception e){}
                break;
            case KEY_NUM9://BOTTOM RIGHT            
                    sprites.insertSorted(new HighlightSprite(91, 80, screenWidth, screenHeight, 2, 1, 2));
                    midlet.playerMoveSound.play(1);
                    try{                    
                        for (int i = 0; i < guesses.length; i++){                      
                            if(guesses[i] == 10) {
                                guesses[i]=9;//Select position (9)
                                break;
                            }
                        }
                    }catch(Exception e){}
                break;          
            default:
        }
    }   
    
    /**
     * Prepare the game: graphics, timer, sprites.
     */
    public void resetGame() {
        // The order matters: both arrays must exist before the timer starts, because the tick task
        // writes into targets.
        uiDirty = true; //Force UI to be redrawn fully one time      
        showLevelInfo = true;
        score = 0;
        hits = 0;
        paused = false;
        
        ticks = 0;
        level = 1;       
        spawnInterval = 15;   
        checkIndex = 0;
        gameOver = false;
        resultTicks = 0;
        // A fresh level starts with every slot empty, marked by 10.
        targets = new int[] {10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
        guesses = new int[] {10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
        shotCount = 0;
        elapsedTicks = 0;
        //Graphics settings
        if(headerGraphics == null){
            headerImage = Image.createImage(128, 12);
            headerGraphics = headerImage.getGraphics();
        }
        best = midlet.scores.getBest();
        sprites     = new SpriteList(new Dimensions(screenWidth, screenHeight));
        //Add a goalie to sprites!
        keeper = new KeeperSprite(screenWidth, screenHeight, 10, 9);
        keeper.randomize();//Set up initial position
        sprites.insertSorted(keeper);
        
        // Only one timer is ever created; later resets reuse it and change only the state it
        // reads.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                private final GoalKeeperCanvas canvas = GoalKeeperCanvas.this;
                public void run() {
                    if (!canvas.paused) {
                        
                        ticks++;
                                        
                        if(!gameOver){                        
                            // Shots spawn once every spawnInterval ticks after tick 30, until this
                            // level's shot count is reached.
                            if (ticks > 30 && ticks % canvas.spawnInterval == 0 && shotCount < (level%10==0?10:level%10)){                                
                                //Spawn a shot at a random position
                                Random  rand = new Random();
                                //Row index (y = 42, 62 or 82)
                                int rowIndex = Math.abs(rand.nextInt()) % 3;                            
                                // Gives rows at y 42, 62 and 82. Math.abs keeps the index from 0
                                // to 2, except for Integer.MIN_VALUE, which stays negative.
                                int selectedRow = (42) + (20 * rowIndex);
                                //Column index (x = 3, 47 or 91)
                                int colIndex = Math.abs(rand.nextInt()) % 3; // random index between 0 and 2
                                int selectedCol = (3) + (44 * colIndex);
                                MainMidlet.computerMoveSound.play(1);
                                sprites.insertSorted(new HighlightSprite(selectedCol, selectedRow, canvas.screenWidth, canvas.screenHeight, 2, 0, canvas.spawnInterval));
                                //Remember the shot position (1-9)
                                canvas.targets[shotCount] = (colIndex+1)+(3*rowIndex);
                                //Keep track of shots taken
                                shotCount++;    
                            } else if (ticks > 30 && shotCount == (level%10==0?10:level%10)) {
                                elapsedTicks++;//Start counting up 
                                // Moves shotCount one past the level's shot count, so this branch
                                // runs only once and the next branch continues the count.
                                shotCount++;
                            } else if (ticks > 30 && shotCount > (level%10==0?10:level%10)) {
                                elapsedTicks++;//Continue counting up
                            }
                            // Stops ticks from climbing without end during long guessing phases by
                            // folding it back to 30.
                            if (ticks == 1000) ticks = 30;
                            // Checking starts once the timer bar has run out, which is
                            // shotCount*10 ticks after elapsedTicks passed 30. It stops once ticks
                            // reaches 1001 after a level end or a miss.
                            if (elapsedTicks != 0 && elapsedTicks>30 && (elapsedTicks-30)>=shotCount*10 && ticks<(1000+1)){                                                                
                                resultTicks++;
                                if (resultTicks == 1000) resultTicks = 0;
                                if (resultTicks == 1) keeper.reset();                  
                                // Shows one shot result every 10 ticks, so the player can watch
                                // each result.
                                if (resultTicks % 10 == 0) {//Check one shot every 10 ticks
                                     boolean goal = true;
                                     // shotCount is one above the real shot count here, so this
                                     // check covers every shot that was spawned.
                                     if (checkIndex < shotCount-1){
                                        keeper.randomize();
                                        goal = canvas.checkPosition(checkIndex);//Check a shot
                                        checkIndex++;                            
                                     } else {//All shots checked: end the level
                                        resultTicks = 0;
                                        keeper.randomize();
                                        // Setting ticks to 1001 starts the GOOD SAVE window, and
                                        // tick 1025 then moves to the next level.
                                        ticks = 1001;
                                     }
                                   
                                     if (!goal){
                                        gameOver = true;
                                        MainMidlet.gameOverSound.play(1);
                                        ticks = 1001;
                                     }
                                }
                            }  
                            
                            // ticks reaches 1025 only from the 1001 jump, so this runs about 24
                            // ticks after the level ends.
                            if (ticks == 1025 && !gameOver) {//Resets for next level
                                MainMidlet.nextLevelSound.play(1);
                                canvas.targets = new int[] {10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
                                canvas.guesses = new int[] {10, 10, 10, 10, 10, 10, 10, 10, 10, 10};
                                shotCount = 0;
                                ticks = 0;         
                                elapsedTicks = 0;
                                checkIndex = 0; 
                                level++;//Level up       
                                // The spawn interval is changed only at these exact levels and
                                // never goes back up within a game.
                                if (level==11) canvas.spawnInterval = 10;//Lowering spawn interval once at level 11
                                if (level==21) canvas.spawnInterval = 5;//even faster again at level 21
                                showLevelInfo = true;
                            }
                        }
                        sprites.updateSprites();
                        canvas.repaint();
                    }
                }
            }, 0, tickPeriod);
            
        }
        System.gc();
    }

    /**
     * Shows the keeper and the ball for one shot and compares them.
     * @return false if the guess missed the shot
     */
    public boolean checkPosition(int shotIndex) {      
        boolean result = true;
            
        // An empty guess (10) puts no keeper on screen but still counts as a miss below, because
        // it differs from the target.
        if (guesses[shotIndex] < 10) sprites.insertSorted(new KeeperSprite(screenWidth, screenHeight, 10, (guesses[shotIndex]-1)));
        if(targets[shotIndex] < 10) sprites.insertSorted(new Ball(screenWidth, screenHeight, 3, targets[shotIndex]-1));  

        if(targets[shotIndex] != guesses[shotIndex] ){
            result = false;                                 
        } else {
            MainMidlet.caughtBallSound.play(1);
            // Points scale with the level's shot count; for example, level 3 gives 15 points per
            // save.
            score += 5*(level%10==0?10:level%10);
            showLevelInfo = true;
        }
        return result;
    }
}
