/*
 * Builds the game's shared screens at construction (a splash canvas, two implicit option lists and
 * a score store) and routes their commands through commandAction, which switches the Display
 * between the splash, game and help canvases. startGame starts the splash canvas on its own thread
 * and makes it current. The game and help canvases and the six sound clips are read here but never
 * assigned here, so they must be set before the options that use them are chosen. destroyApp and
 * the Exit command share one shutdown path that cancels the game timer and requests garbage
 * collection.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public abstract class MainMidlet extends MIDlet implements CommandListener
{
   /**
    * commandAction compares commands by identity, so the same instances must be the ones added to
    * any screen; in the constructor only cancelCommand is attached to the option lists.
    */
   private Command exitCommand, newCommand, aboutCommand, cancelCommand, selectCommand;
   
   public Display display;
   public GoalKeeperCanvas gameScreen;
   public MainCanvas mainCanvas;
   public List mainOptionsList, gameOptionsList;
   public SplashCanvas menuScreen;
   public Image loadingImage;
   public Displayable previousScreen;
   /**
    * Static, so every instance shares it, and each construction of a MainMidlet replaces it.
    */
   public static ScoreStore scores;
   
   public int screenWidth = 128, screenHeight = 128;
   
   /**
    * Static and toggled one by one in commandAction, so the six clips stay in step only if they
    * start in the same mute state.
    */
   public static SoundClip introSound, gameOverSound, caughtBallSound, computerMoveSound,
                    nextLevelSound, playerMoveSound;
   
   public MainMidlet() 
   {
      display = Display.getDisplay(this);
     
      
      exitCommand = new Command("Exit", Command.EXIT, 2);
      newCommand = new Command("New", Command.OK, 2);
      aboutCommand = new Command("About", Command.OK, 2);
      cancelCommand = new Command("Cancel", Command.CANCEL, 1);
      selectCommand = new Command("Select", Command.OK, 1);
      
      menuScreen = new SplashCanvas(this);
      
      try
      {
        // On failure the error is only logged and loadingImage stays null.
        loadingImage = Image.createImage("/CompanyLogo.png");
      }
      catch (IOException e)
      {
         System.out.println("logo image not found\n" + e);
      }
       
      // IMPLICIT lists report a selection as List.SELECT_COMMAND, which commandAction handles
      // alongside selectCommand; item positions 0 to 2 are the indexes tested there.
      mainOptionsList = new List("Options:", List.IMPLICIT, new String[] 
                                           {"Enter", "Sound On/Off", "Instructions"} , null);
      mainOptionsList.addCommand(cancelCommand);
      mainOptionsList.setCommandListener(this);
      
      gameOptionsList = new List("Options:", List.IMPLICIT, new String[] 
                                           {"New", "Sound On/Off", "Back"} , null);
      gameOptionsList.addCommand(cancelCommand);
      gameOptionsList.setCommandListener(this);

      scores = new ScoreStore();
   }
   
   /**
    * The splash canvas's Runnable is started before the canvas is made current.
    */
   public void startGame() throws MIDletStateChangeException
   {
      // Every call to startGame starts a fresh thread for the splash canvas.
      menuScreen.thread = new Thread(menuScreen);
      menuScreen.thread.start();
      
      display.setCurrent(menuScreen);
   }
   
   public void pauseApp() 
   {
   }
   
   public void destroyApp(boolean unconditional) throws MIDletStateChangeException
   {
      try
      {
         // Any exception is swallowed, including a NullPointerException when gameScreen has not
         // been set, so shutdown always reaches the gc call.
         gameScreen.timer.cancel();
      }
      catch (Exception e)
      { }
      
      System.gc();
   }

   public void commandAction(Command command, Displayable displayable) 
   {
      if (command == exitCommand)
      {
         try
         {
            // destroyApp(false) only cancels the game timer and requests garbage collection; the
            // exception it declares is ignored.
            destroyApp(false);
         }
         catch (MIDletStateChangeException e)
         { }
         
         iMidlet.fxEnd();
      }
      else if (command == newCommand)
      {
         // Needs gameScreen to be set; the current screen is left as it is.
         gameScreen.resetGame();
      }
      else if (command == cancelCommand)
      {
         if (displayable == mainOptionsList)
         {
            display.setCurrent(menuScreen);
         }
         else if (displayable == gameOptionsList)
         {
            // Returning from the in-game options flags the game canvas to show level info and
            // redraw before it becomes current.
            GoalKeeperCanvas.showLevelInfo = true;
            gameScreen.uiDirty = true;
            display.setCurrent(gameScreen);
         }
      }
      else if (command == selectCommand || command == List.SELECT_COMMAND)
      {
         if(displayable == mainOptionsList)
         {
            if (mainOptionsList.getSelectedIndex() == 0)
            {
               gameScreen.resetGame();
               display.setCurrent(gameScreen);
               
               // The splash logo is dropped and a gc requested while the game runs; the Back item
               // in gameOptionsList loads it again.
               SplashCanvas.logo = null;
               System.gc();
            }
            else if (mainOptionsList.getSelectedIndex() == 1)
            {
               introSound.toggleMute();
               gameOverSound.toggleMute();
               caughtBallSound.toggleMute();
               computerMoveSound.toggleMute();
               nextLevelSound.toggleMute();
               playerMoveSound.toggleMute();
               
               display.setCurrent(menuScreen);
            }
            else if (mainOptionsList.getSelectedIndex() == 2)
            {
               // Screen 1 is selected and the help text loaded before the repaint, so the canvas
               // has its content when it is shown.
               mainCanvas.setScreen(1);
               mainCanvas.loadHelpText();
               mainCanvas.repaint();
               display.setCurrent(mainCanvas);
            }
         }
         else if(displayable == gameOptionsList)
         {
            if (gameOptionsList.getSelectedIndex() == 0)
            {
               gameScreen.resetGame();
               display.setCurrent(gameScreen);
            }
            else if (gameOptionsList.getSelectedIndex() == 1)
            {
               introSound.toggleMute();
               gameOverSound.toggleMute();
               caughtBallSound.toggleMute();
               computerMoveSound.toggleMute();
               nextLevelSound.toggleMute();
               playerMoveSound.toggleMute();
               
               gameScreen.uiDirty = true;
               display.setCurrent(gameScreen);
            }
            else if (gameOptionsList.getSelectedIndex() == 2)
            {
               display.setCurrent(menuScreen);
               
               try
               {
                  // On failure only a message is printed and SplashCanvas.logo stays null.
                  SplashCanvas.logo = Image.createImage("/MainLogo.png");
               }
               catch (Exception ex)
               {
                  System.out.println("Image not found\n" + ex);
               }
            }
         }
      }
   }
}
