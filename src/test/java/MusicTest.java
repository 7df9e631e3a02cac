import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.microedition.media.Player;

import org.junit.Test;

/** The title music on the stand-in sound card: on plays it looped, off stops it. */
public class MusicTest {

    private static MidiPlayer music() {
        return AmorOdioMidlet.myGame.menu;
    }

    private static void waitForMusic() throws Exception {
        Phone.waitFor(() -> music().player != null && music().player.getState() == Player.STARTED, 10000);
    }

    @Test
    public void soundOnPlaysTheTitleMusicLoopedAndOffStopsIt() throws Exception {
        Phone.start();
        Phone.waitForScreen(3);
        Phone.press(Phone.FIRE);
        Phone.waitForScreen(4);
        Phone.press(Phone.UP, Phone.FIRE);
        Phone.waitForScreen(6);
        waitForMusic();
        Phone.press(Phone.FIRE);
        Phone.waitForScreen(7);
        waitForMusic();
        Phone.choose(1, 14);
        waitForMusic();
        // The title music lasts 4 s; looped, it is still playing after 5.
        Thread.sleep(5000);
        assertEquals(Player.STARTED, music().player.getState());
        Phone.back(7);

        Phone.choose(2, 11);
        Phone.choose(0, 4);
        Phone.press(Phone.DOWN, Phone.FIRE);
        Phone.waitForScreen(11);
        Phone.waitFor(() -> music().player == null, 5000);
        Phone.back(7);
        Phone.choose(1, 14);
        Phone.waitFrames(4);
        assertNull(music().player);
    }
}
