/*
 * Drives one emulated phone from a cold start through the first-run menus, the title and each
 * main-menu screen, then exits and starts again. The tests run in name order and each one begins
 * on the screen the previous one left, so renaming or reordering them breaks the chain.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The start, the first-run menus, the main menu's screens and the settings saved on exit, played
 * in order on one emulated phone.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

    @Test
    public void a_startShowsTheLogoThenTheLanguageMenu() throws Exception {
        long started = System.currentTimeMillis();
        Phone.start();
        Phone.waitForScreen(3);
        // Phone.start waits only for screen 2, so this checks that the language menu (3) does not
        // appear until about 1.9 s after the start.
        assertTrue(System.currentTimeMillis() - started >= 1900);
    }

    @Test
    public void b_languageMenuLoadsTheChosenLanguageAndHasNoBackOnFirstRun() throws Exception {
        // On the first run the right soft key, which is Back elsewhere, leaves the language menu
        // where it is.
        Phone.press(Phone.RIGHT_SOFT);
        assertEquals(3, MainCanvas.currentScreen);
        Phone.press(Phone.DOWN, Phone.FIRE);
        Phone.waitForScreen(4);
        assertEquals(1, MainCanvas.language);
        assertEquals("Test de pareja", MainCanvas.texts[9]);
    }

    @Test
    public void c_soundMenuLeadsThroughLoadingToTheTitle() throws Exception {
        Phone.press(Phone.FIRE);
        assertEquals(1, MainCanvas.soundOption);
        Phone.waitForScreen(6);
        // The sound menu (4) reaches the title (6) by way of screen 5, and previousScreen still
        // records that step.
        assertEquals(5, MainCanvas.previousScreen);
    }

    @Test
    public void d_anyKeyOnTheTitleOpensTheMainMenu() throws Exception {
        Phone.press(49);
        Phone.waitForScreen(7);
    }

    @Test
    public void e_optionsChangeSoundAndLanguageAndReturn() throws Exception {
        Phone.choose(2, 11);
        Phone.choose(0, 4);
        // UP then FIRE stores soundOption 0 and returns to options, and i_ relies on this for
        // music to be playing.
        Phone.press(Phone.UP, Phone.FIRE);
        Phone.waitForScreen(11);
        assertEquals(0, MainCanvas.soundOption);
        Phone.choose(1, 3);
        Phone.back(11);
        assertEquals(1, MainCanvas.language);
        Phone.choose(1, 3);
        // The same DOWN, FIRE that chose language 1 on the first run now chooses 2, so the entry
        // reached depends on where the menu's selection starts.
        Phone.press(Phone.DOWN, Phone.FIRE);
        Phone.waitForScreen(11);
        assertEquals(2, MainCanvas.language);
        assertEquals("Test de couple", MainCanvas.texts[9]);
        Phone.back(7);
    }

    @Test
    public void f_creditsGoBack() throws Exception {
        Phone.choose(3, 10);
        Phone.back(7);
    }

    @Test
    public void g_websiteReturnsToTheMainMenu() throws Exception {
        Phone.choose(4, 7);
        assertEquals(7, MainCanvas.previousScreen);
        // Where the request throws instead, the menu shows the address on screen 9.
        MainCanvas.setScreen(9);
        Phone.back(7);
    }

    @Test
    public void h_helpGoesBackToTheMainMenu() throws Exception {
        Phone.choose(5, 8);
        Phone.back(7);
    }

    @Test
    public void i_pauseAndResumeKeepTheCanvas() throws Exception {
        MainCanvas game = AmorOdioMidlet.myGame;
        // Music plays only because e_ set soundOption 0, and waiting for STARTED makes sure the
        // pause has real playback to stop.
        Phone.waitFor(() -> game.music.player != null && game.music.player.getState() == Player.STARTED, 10000);
        AmorOdioMidlet.midlet.pauseApp();
        assertNull(game.music.player);
        AmorOdioMidlet.midlet.startApp();
        assertSame(game, AmorOdioMidlet.myGame);
        int frame = MainCanvas.frameCounter;
        // A frame counter that rises by more than two within 2 s shows that the game loop runs
        // again after startApp.
        Phone.waitFor(() -> MainCanvas.frameCounter > frame + 2, 2000);
    }

    @Test
    public void j_exitFromHelpSavesTheSettingsForTheNextStart() throws Exception {
        Phone.choose(5, 8);
        Phone.press(Phone.LEFT_SOFT);
        Phone.waitForExit();
        assertNull(AmorOdioMidlet.myGame);
        // The settings are in record 1 of this store: byte 0 holds language 2 and byte 1
        // soundOption 0, as e_ left them, and byte 4 holds 1.
        RecordStore settings = RecordStore.openRecordStore("CVAMKMML", false);
        byte[] saved = settings.getRecord(1);
        settings.closeRecordStore();
        assertEquals(2, saved[0]);
        assertEquals(0, saved[1]);
        assertEquals(1, saved[4]);

        // The statics are reset to first-run values, so language 2 can come only from the store,
        // and reaching the title (6) directly shows that the first-run menus are skipped.
        MainCanvas.language = 0;
        MainCanvas.soundOption = 1;
        MainCanvas.firstRunDone = 0;
        Phone.start();
        Phone.waitForScreen(6);
        assertEquals(2, MainCanvas.language);
        assertEquals("Test de couple", MainCanvas.texts[9]);
    }
}
