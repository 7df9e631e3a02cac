/*
 * Entry point for the MIDlet lifecycle. On the first startApp it builds one MainCanvas, shows it
 * and starts it, and keeps both the MIDlet and the canvas in static fields that other classes
 * read. Any later startApp only requests a redraw. destroyApp saves state, stops the music, sets
 * the screen index to -1 and drops the canvas before reporting destruction.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class AmorOdioMidlet extends MIDlet {

    public static AmorOdioMidlet midlet;
    public static MainCanvas myGame;

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        if (myGame != null) {
            myGame.persist(true);
            if (myGame.music != null) {
                myGame.music.stop();
            }
            if (MainCanvas.currentScreen != -1) {
                MainCanvas.currentScreen = -1;
            }

            myGame = null;
        }
        notifyDestroyed();
    }

    public void pauseApp() {
        myGame.stopMusic();
    }

    public void startApp() throws MIDletStateChangeException {
        System.out.println("dentro de startApp");
        if (myGame != null) {
            MainCanvas.requestRedraw();
            return;
        }
        System.out.println("creando el juego");
        // MidiPlayer.vibrate reads this static to reach the Display, so it must be set before any
        // vibration request.
        midlet = this;
        System.out.println("setting the midlet instance");
        myGame = new MainCanvas();
        System.out.println("coreGame created");
        Display.getDisplay(this).setCurrent(myGame);
        myGame.start();
    }
}
