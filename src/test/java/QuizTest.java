/*
 * The tests run in name order on one shared game, and each returns to the main menu for the next;
 * the result saved in c_ feeds d_ and e_. Letters come from keys 50 to 54 pressed like keypad
 * keys, STAR deletes, and outcomes are read from GameState, the MainCanvas statics and the result
 * record store.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The quiz played from the main menu: the couple test, the single test with and without saving,
 * the saved result offered to a partner, and the in-game menu.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class QuizTest {

    @BeforeClass
    public static void startAtTheMainMenu() throws Exception {
        Phone.toMainMenu();
    }

    /** Answers ten questions, the loving (first) answer for the first `loving` of them. */
    private static void answerTen(int loving) throws Exception {
        for (int i = 0; i < 10; i++) {
            // A question accepts an answer only once its timer is done; c_ shows the first one
            // being held back for about 2 s.
            Phone.waitFor(MainCanvas::isTimerDone, 5000);
            if (i >= loving) {
                Phone.press(Phone.DOWN);
            }
            int question = GameState.questionIndex;
            // FIRE and key 53 alternate so that both are checked as confirm keys, and each must
            // advance questionIndex by exactly one. Every loving answer is worth 10 points, so
            // answerTen(7) gives 70.
            Phone.press(i % 2 == 0 ? Phone.FIRE : 53);
            assertEquals(question + 1, GameState.questionIndex);
        }
    }

    /** Waits for the result screen and tells which band's image it shows. */
    private static int shownBand() throws Exception {
        // Unloading the five band images and waiting two frames makes the result screen reload
        // only the image it draws. Finding two images fails the test, and finding none returns -1.
        for (int id = 29; id <= 33; id++) {
            MainCanvas.unloadImage(id);
        }
        Phone.waitFrames(2);
        int band = -1;
        for (int id = 29; id <= 33; id++) {
            if (MainCanvas.images[id] != null) {
                assertEquals(-1, band);
                band = id - 29;
            }
        }
        return band;
    }

    private static String[] savedResult() throws Exception {
        RecordStore store = RecordStore.openRecordStore(MainCanvas.resultStoreName, false);
        // Record 1 holds the name and record 2 the score, both as text.
        String[] saved = {new String(store.getRecord(1)), new String(store.getRecord(2))};
        store.closeRecordStore();
        return saved;
    }

    private static void assertNothingSaved(String why) throws Exception {
        try {
            savedResult();
            // fail throws AssertionError, which this catch does not take, so the check passes only
            // when the store is missing.
            fail(why);
        } catch (RecordStoreNotFoundException expected) {
        }
    }

    @Test
    public void a_coupleTestComparesBothPlayersScores() throws Exception {
        Phone.choose(0, 14);
        assertTrue(GameState.twoPlayerMode);
        assertFalse(MainCanvas.promptPending);
        // One press of 50 gives A. The first FIRE stays on subScreen 0 for the second name, and
        // the second FIRE moves on to the questions (subScreen 1).
        Phone.press(50, Phone.FIRE);
        assertEquals(0, GameState.subScreen);
        Phone.press(51, Phone.FIRE);
        assertEquals(1, GameState.subScreen);
        assertEquals("A", MainCanvas.firstName);
        assertEquals("D", MainCanvas.secondName);
        answerTen(10);
        assertEquals(100, GameState.firstScore);
        // The left soft key after the tenth answer hands the phone to player 1.
        Phone.press(Phone.LEFT_SOFT);
        assertEquals(1, GameState.currentPlayer);
        answerTen(7);
        assertEquals(70, GameState.secondScore);
        assertEquals(3, shownBand());
        Phone.press(Phone.LEFT_SOFT);
        Phone.waitForScreen(7);
        assertNothingSaved("a couple result is not saved");
    }

    @Test
    public void b_singleTestNameEntryAndLeavingWithoutSaving() throws Exception {
        Phone.choose(1, 14);
        assertFalse(GameState.twoPlayerMode);
        Phone.press(Phone.FIRE);
        assertEquals(0, GameState.subScreen);
        // Three presses of 50 cycle to C, and one press of 54 adds a letter. The three STARs
        // delete two letters and then nothing, because the buffer is already empty. Later, 52, 54,
        // 54 give G then N.
        Phone.press(50, 50, 50);
        assertEquals("C", GameState.inputBuffer.toString());
        Phone.press(54, Phone.STAR, Phone.STAR, Phone.STAR);
        assertEquals("", GameState.inputBuffer.toString());
        Phone.press(52, 54, 54, Phone.FIRE);
        assertEquals(1, GameState.subScreen);
        assertEquals("GN", MainCanvas.firstName);
        answerTen(2);
        assertEquals(0, shownBand());
        // Leaving with Back resets the score to 0 and writes no store.
        Phone.back(7);
        assertEquals(0, GameState.firstScore);
        assertNothingSaved("leaving does not save");
    }

    @Test
    public void c_singleTestSavesNameThenScore() throws Exception {
        Phone.choose(1, 14);
        Phone.press(50, 54, 54, Phone.FIRE);
        // This FIRE comes during the pause before the first question, so it must not count as an
        // answer.
        Phone.press(Phone.FIRE);
        assertEquals("the 2 s pause holds the answers back", 0, GameState.questionIndex);
        answerTen(3);
        assertEquals(1, shownBand());
        // The left soft key on a single result saves the name and score as two records and returns
        // to the main menu.
        Phone.press(Phone.LEFT_SOFT);
        Phone.waitForScreen(7);
        String[] saved = savedResult();
        assertEquals("AN", saved[0]);
        assertEquals("30", saved[1]);
    }

    @Test
    public void d_savedResultLetsThePartnerAnswerAndCompare() throws Exception {
        Phone.choose(0, 14);
        // With c_'s result saved, the couple test first offers it and preloads AN and 30; the left
        // soft key accepts, and then only the partner enters a name.
        assertTrue(MainCanvas.promptPending);
        assertEquals("AN", MainCanvas.firstName);
        assertEquals(30, GameState.firstScore);
        Phone.press(Phone.LEFT_SOFT);
        assertEquals(0, GameState.subScreen);
        Phone.press(51, Phone.FIRE);
        assertEquals(1, GameState.subScreen);
        assertEquals(1, GameState.currentPlayer);
        assertEquals("D", MainCanvas.secondName);
        answerTen(5);
        assertEquals(50, GameState.secondScore);
        assertEquals(3, shownBand());
        Phone.press(Phone.LEFT_SOFT);
        Phone.waitForScreen(7);
    }

    @Test
    public void e_savedResultRefusedStartsAFreshCoupleTest() throws Exception {
        Phone.choose(0, 14);
        assertTrue(MainCanvas.promptPending);
        // The right soft key refuses the offer and clears the name, the score and the input for a
        // fresh couple test.
        Phone.press(Phone.RIGHT_SOFT);
        assertEquals(0, GameState.subScreen);
        assertFalse(MainCanvas.promptPending);
        assertTrue(GameState.twoPlayerMode);
        assertEquals("", MainCanvas.firstName);
        assertEquals(0, GameState.firstScore);
        assertEquals("", GameState.inputBuffer.toString());
        Phone.back(7);
    }

    @Test
    public void f_inGameMenuLeadsToItsScreensAndBack() throws Exception {
        Phone.choose(1, 14);
        // A letter then the right soft key opens the in-game menu (GameState screen 1); its top
        // entry returns to screen 0 and clears the typed letter.
        Phone.press(50, Phone.RIGHT_SOFT);
        assertEquals(1, GameState.currentScreen);
        Phone.press(Phone.FIRE);
        assertEquals(0, GameState.currentScreen);
        assertEquals("", GameState.inputBuffer.toString());

        Phone.press(50, Phone.RIGHT_SOFT);
        // Each choose counts DOWN presses from the top entry, so the in-game menu's selection must
        // be back at the top after every Back. These lead to options (11), screen 13 and help (8).
        Phone.choose(1, 11);
        Phone.back(14);
        assertEquals(1, GameState.currentScreen);

        Phone.choose(2, 13);
        Phone.back(14);
        assertEquals(1, GameState.currentScreen);

        Phone.choose(3, 8);
        Phone.back(14);
        assertEquals(1, GameState.currentScreen);

        Phone.choose(2, 13);
        // The left soft key on screen 13 ends the game and goes to the main menu.
        Phone.press(Phone.LEFT_SOFT);
        Phone.waitForScreen(7);
    }

    @Test
    public void g_aSaveWithoutItsScoreStartsAFreshCoupleTest() throws Exception {
        // What a save leaves when adding its second record fails.
        RecordStore.deleteRecordStore(MainCanvas.resultStoreName);
        RecordStore store = RecordStore.openRecordStore(MainCanvas.resultStoreName, true);
        store.addRecord("AN".getBytes(), 0, 2);
        store.closeRecordStore();
        Phone.choose(0, 14);
        // Two frames let the game read the half-written store before its state is checked.
        Phone.waitFrames(2);
        assertFalse(MainCanvas.promptPending);
        assertEquals("", MainCanvas.firstName);
        assertEquals(0, GameState.subScreen);
        Phone.back(7);
    }
}
