/*
 * Checks the title music under the silent Java Sound mixer on the test classpath. With sound on,
 * the music starts on the title and keeps looping into a quiz screen, and choosing sound off stops
 * it and keeps it off. A second test builds MidiPlayer with no .mid resource and requires the
 * constructor to return within 5 s.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.microedition.media.Player;

import org.junit.Test;

/** The title music on the stand-in sound card: on plays it looped, off stops it. */
public class MusicTest {

    /**
     * Read on every call because a new start replaces myGame and, with it, the player.
     */
    private static MidiPlayer music() {
        return AmorOdioMidlet.myGame.music;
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
        // UP, FIRE on the sound menu turns the sound on, so the title starts the music.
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
        // DOWN, FIRE picks the other sound entry, and playback counts as ended once the player is
        // null.
        Phone.waitFor(() -> music().player == null, 5000);
        Phone.back(7);
        Phone.choose(1, 14);
        // Four frames on the quiz screen give the game time to start music if it were going to, so
        // none must start.
        Phone.waitFrames(4);
        assertNull(music().player);
    }

    @Test
    public void aMissingTrackLoadsAsNoMusicInsteadOfHanging() throws Exception {
        // This loader defines MidiPlayer itself from the built class file, so that class's
        // resource lookups go through this loader and every .mid lookup finds nothing; all other
        // classes come from the parent.
        ClassLoader withoutTracks = new ClassLoader(MusicTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals("MidiPlayer")) {
                    return super.loadClass(name, resolve);
                }
                try {
                    byte[] code = Files.readAllBytes(Paths.get("target/classes/MidiPlayer.class"));
                    return defineClass(name, code, 0, code.length);
                } catch (java.io.IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }

            @Override
            public URL getResource(String name) {
                return name.endsWith(".mid") ? null : super.getResource(name);
            }
        };
        FutureTask<Object> loading = new FutureTask<>(() -> withoutTracks.loadClass("MidiPlayer").getConstructor().newInstance());
        Thread loader = new Thread(loading);
        // A daemon thread keeps a hanging constructor from holding the JVM open. get throws
        // TimeoutException after 5 s, and a throwing constructor makes it throw
        // ExecutionException.
        loader.setDaemon(true);
        loader.start();
        loading.get(5, TimeUnit.SECONDS);
    }
}
