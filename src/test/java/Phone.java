import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless host inside the test JVM and presses its keys.
 * The record stores are files under a fresh user.home in target/, so a second start reads what
 * the first one saved.
 */
final class Phone {

    static final int UP = -1, DOWN = -2, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7, STAR = 42;

    private static File home;

    static void start() throws Exception {
        if (home == null) {
            home = Files.createTempDirectory(Paths.get("target"), "home").toFile();
            System.setProperty("user.home", home.getPath());
        }
        new Thread(() -> Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", "AmorOdioMidlet"})).start();
        waitFor(() -> AmorOdioMidlet.myGame != null && MainCanvas.currentScreen == 2, 20000);
    }

    /** Presses and releases a key, each held for two frames so that the game loop reads it. */
    static void press(int keyCode) throws Exception {
        MainCanvas game = AmorOdioMidlet.myGame;
        game.keyPressed(keyCode);
        waitFrames(2);
        game.keyReleased(keyCode);
        waitFrames(2);
    }

    static void waitFrames(int frames) throws Exception {
        int last = MainCanvas.frameCounter + frames;
        waitFor(() -> MainCanvas.frameCounter >= last || MainCanvas.currentScreen == -1, 10000);
    }

    static void press(int... keyCodes) throws Exception {
        for (int keyCode : keyCodes) {
            press(keyCode);
        }
    }

    static void waitFor(Condition condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen " + MainCanvas.currentScreen);
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the game loop's thread has ended, destroyApp and the host's teardown included. */
    static void waitForExit() throws Exception {
        waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .noneMatch(frame -> frame.getClassName().equals("MainCanvas") && frame.getMethodName().equals("run")), 5000);
    }

    static void waitForScreen(int screen) throws Exception {
        waitFor(() -> MainCanvas.currentScreen == screen, 5000);
    }

    /** Past the logo, the first-run menus (English, sound off) and the title, to the main menu. */
    static void toMainMenu() throws Exception {
        start();
        waitForScreen(3);
        press(FIRE);
        waitForScreen(4);
        press(FIRE);
        waitForScreen(6);
        press(FIRE);
        waitForScreen(7);
    }

    /** Moves a menu's selection from the top to the given entry, chooses it, waits for its screen. */
    static void choose(int entry, int screen) throws Exception {
        for (int i = 0; i < entry; i++) {
            press(DOWN);
        }
        press(FIRE);
        waitForScreen(screen);
    }

    /** Presses the right soft key, Back, and waits for the screen it leads to. */
    static void back(int screen) throws Exception {
        press(RIGHT_SOFT);
        waitForScreen(screen);
    }

    interface Condition {
        boolean holds() throws Exception;
    }
}
