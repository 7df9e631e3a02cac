/*
 * Runs the whole application on one full-screen canvas. A thread started by start() loops at a
 * fixed frame rate, calling repaint and serviceRepaints, and paint calls the draw method chosen by
 * the static currentScreen. Screens change only through setScreen, which records the previous
 * screen and raises the flags that each draw method uses for its one-time setup. Key events from
 * the event thread are stored as single-bit masks, and updateKeys folds them into per-frame state
 * at the start of every paint. Images load on demand into a static cache, 74 text lines are read
 * from a per-language resource, and five settings bytes persist in a record store; screen -1 ends
 * the loop and destroys the MIDlet.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public final class MainCanvas extends Canvas implements Runnable {

    //Midi
    public MidiPlayer music;

    // control de hilo
    private boolean paused = true;
    /**
     * Target frames per second; run divides 1000 by it, so 16 gives a 62 ms frame period.
     */
    private int frameRate = 16;
    private long lastFrameTime;

    /**
     * Set by setScreen and requestRedraw; drawLoading and drawWebsite paint their backdrop only
     * while it is set and then clear it, so the backdrop is drawn once per entry and later frames
     * draw on top of it.
     */
    public static boolean redrawPending;
    /**
     * Selects the draw method in paint; the value -1 ends the run loop.
     */
    public static int currentScreen;
    /**
     * Screen in force before the last setScreen call; the language and sound menus read it to tell
     * the start-up path from the options path.
     */
    public static int previousScreen;
    public static int frameCounter;
    /**
     * Set true by every setScreen; each draw method does its setup while it is set and then clears
     * it, so setup runs only on the first frame of a screen.
     */
    private static boolean screenChanged;
    public static boolean promptPending = false;

    //guardado
    public static String resultStoreName = "AmorOdio";

    // estado de teclas
    public static int keysHeld = 0;
    /**
     * Mask from mapKeyCode for the latest key event, written on the event thread; a second press
     * before the next paint replaces the first.
     */
    public static int keysPressed = 0;
    /**
     * keyReleased copies the whole keysHeld mask here, so any release clears every held bit at the
     * next updateKeys.
     */
    public static int keysReleased = 0;
    /**
     * Presses seen in the current frame; isKeyPressed and anyKeyPressed test against it.
     */
    public static int keysPrevious = 0;
    private static int lastKeyState = 0;
    /**
     * Milliseconds between the last two key presses; isKeyRepeated requires it to be below 900.
     */
    private static long keyInterval = System.currentTimeMillis();
    private static long lastKeyTime = System.currentTimeMillis();

    // recursos
    private static final String[] imagePaths = {
        "/img/logoKitmaker.png",
        "/img/soporte.png",
        "/img/fsn.png",
        "/img/fss.png",
        "/img/luzInicial1.png",
        "/img/luzInicial2.png",
        "/img/luzInicial3.png",
        "/img/luzInicial4.png",
        "/img/luzInicial5.png",
        "/img/back-menu.png",
        "/img/back-test.png",
        "/img/softkeys.png",
        "/img/logoJuegoEsp.png",
        "/img/logoJuegoEn.png",
        "/img/selector.png",
        "/img/portada.png",
        "/img/back-general.png",
        "/img/sentencia-positiva.png",
        "/img/sentencia-negativa.png",
        "/img/preguntas/1.png",
        "/img/preguntas/2.png",
        "/img/preguntas/3.png",
        "/img/preguntas/4.png",
        "/img/preguntas/5.png",
        "/img/preguntas/6.png",
        "/img/preguntas/7.png",
        "/img/preguntas/8.png",
        "/img/preguntas/9.png",
        "/img/preguntas/10.png",
        "/img/resultados/0-20.png",
        "/img/resultados/20-40.png",
        "/img/resultados/40-60.png",
        "/img/resultados/60-80.png",
        "/img/resultados/80-100.png"

    };
    private static final int imageCount = imagePaths.length;
    /**
     * Cache indexed like imagePaths; a null slot means not yet loaded, failed or unloaded.
     */
    public static Image[] images = new Image[imageCount];

    //textos
    public static String[] texts;
    //config
    public static byte language = 0;
    public static byte soundOption = 1;
    public static byte soundEnabled = 1;
    public static byte lastLevel = -1;
    /**
     * drawLoading sets it to 1 and persist stores it; when it loads as non-zero, start-up skips
     * the language and sound menus.
     */
    public static byte firstRunDone = 0;
    public static String firstName = "";
    public static String secondName = "";
    //config para guardar
    public String settingsStoreName = "CVAMKMML";

    //timer
    private static int byteIndex;
    /**
     * The one shared timer, so only one timed wait can run at a time.
     */
    private static long timerStart;
    private static long timerDelay;
    public static boolean timerActive;

    //menus
    public int[] languageMenuItems = {0,2,3,4,5};
    public int[] soundMenuItems = {7,8};
    /**
     * Loading stage, advanced once per drawLoading frame; it also scales the progress bar.
     */
    public static int progressStep;
    public int[] mainMenuItems = {9,10,11,12,13,14};
    public int[] optionsMenuItems = {25,26};
    

    // control de pantalla
    public static void setScreen(int screen) {
        // The old screen is saved before it is overwritten.
        previousScreen = currentScreen;
        currentScreen = screen;
        screenChanged = true;
        redrawPending = true;
    }

    // crea el canvas
    public MainCanvas() {
        // Full-screen mode gives the canvas the whole display, and drawSoftKeys paints the key
        // labels itself.
        setFullScreenMode(true);
        music = new MidiPlayer();
    }

    // inicia el hilo
    public void start() {
        // paused must be cleared before the thread starts, or the loop would only sleep without
        // painting.
        paused = false;
        new Thread(this).start();
    }

    // fuerza redibujado
    public static void requestRedraw() {
        redrawPending = true;
    }

    public void stopMusic() {
        music.stop();
    }

    // bucle principal
    public void run() {
        // The first paint therefore runs the setup of the logo screen.
        setScreen(2);
        ScreenLayout.init();
        lastFrameTime = System.currentTimeMillis();

        while (currentScreen != -1) {
            int elapsed = (int) (System.currentTimeMillis() - lastFrameTime);
            // Worked example: the frame period is 1000 / 16 = 62 ms. If the last frame's work took
            // 20 ms, the thread sleeps 42 ms; if it took 62 ms or more, it still sleeps 1 ms.
            int delay = (1000 / frameRate) - elapsed;
            if (delay <= 1) {
                delay = 1;
            }

            // An interrupted or failed sleep is ignored, and the frame simply runs early.
            try {
                Thread.yield();
                Thread.sleep(delay);
            } catch (Exception e) {
            }

            // Stamped after the sleep, so the next elapsed value measures only this frame's work.
            lastFrameTime = System.currentTimeMillis();

            if (!paused) {
                frameCounter++;

                repaint();
                // serviceRepaints waits for the pending paint, so drawing and the key update
                // finish before the music update and memory check.
                this.serviceRepaints();

                // actualiza menu
                if (music != null) {
                    music.update();
                }

                // limpieza de memoria
                if (Runtime.getRuntime().freeMemory() <= Runtime.getRuntime().totalMemory() / 4) {
                    System.gc();
                }
            }
        }

        // destruye juego
        try {
            // Reached only after a screen of -1 stops the loop; failures while destroying are
            // ignored.
            AmorOdioMidlet.midlet.destroyApp(true);
        } catch (Exception e) {
        }
    }

    // input
    public final void keyPressed(int keyCode) {
        // The interval is measured between successive presses, not between a press and its
        // release.
        keyInterval = System.currentTimeMillis() - lastKeyTime;
        lastKeyTime = System.currentTimeMillis();
        keysPressed = mapKeyCode(keyCode);
    }

    public final void keyReleased(int keyCode) {
        keysReleased = keysHeld;
    }

    // funciones de teclas
    private static void updateKeys() {
        // Keeps the last non-zero press so isKeyRepeated can compare against it; zero frames do
        // not erase it.
        lastKeyState = keysPrevious != 0 ? keysPrevious : lastKeyState;
        // The latest press is merged before the released bits are removed, and both event masks
        // are then zeroed, so each event affects one frame only.
        keysHeld |= keysPressed;
        keysHeld &= ~keysReleased;
        keysPrevious = keysPressed;
        keysPressed = 0;
        keysReleased = 0;
    }

    /**
     * True in the frame after any key press, whichever key it was.
     */
    private static boolean anyKeyPressed() {
        return keysPrevious != 0;
    }

    public static boolean isKeyPressed(int key) {
        return (key & keysPrevious) != 0;
    }

    /**
     * True when the key is pressed this frame, was also the last non-zero press before it, and
     * came less than 900 ms after the previous press; e.g. two presses of digit 2 made 500 ms
     * apart.
     */
    public static boolean isKeyRepeated(int key) {
        return ((key & lastKeyState) != 0 && isKeyPressed(key) && keyInterval < 900);
    }

    // mapeo de teclas
    private static int mapKeyCode(int keyCode) {
        // These two codes are tested before getGameAction, so they never map to a game action.
        if (keyCode == -6) {
            return 131072;
        }
        if (keyCode == -7) {
            return 262144;
        }
        // getGameAction throws IllegalArgumentException for an invalid key code; the empty catch
        // then falls through to the tables below.
        try {
            // A numeric key that carries a game action keeps its digit bit, while other keys get
            // the direction bit. For example, code 50 with action UP returns 4, the same as the
            // plain digit table, but any other UP key returns 4096.
            int action = AmorOdioMidlet.myGame.getGameAction(keyCode);
            if (action == UP) {
                return keyCode == 50 ? 4 : 4096;
            } else if (action == DOWN) {
                return keyCode == 56 ? 256 : 8192;
            } else if (action == LEFT) {
                return keyCode == 52 ? 16 : 16384;
            } else if (action == RIGHT) {
                return keyCode == 54 ? 64 : 32768;
            } else if (action == FIRE) {
                return keyCode == 53 ? 32 : 65536;
            }
        } catch (Exception e) {
        }
        // Codes 48 to 57 are Canvas.KEY_NUM0 to KEY_NUM9, and 42 and 35 are KEY_STAR and
        // KEY_POUND; they get bits 1 through 2048 in that order.
        switch (keyCode) {
            case 48:
                return 1;
            case 49:
                return 2;
            case 50:
                return 4;
            case 51:
                return 8;
            case 52:
                return 16;
            case 53:
                return 32;
            case 54:
                return 64;
            case 55:
                return 128;
            case 56:
                return 256;
            case 57:
                return 512;
            case 42:
                return 1024;
            case 35:
                return 2048;
        }
        // Used when getGameAction gave no matching action or threw for these negative codes.
        if (keyCode == -1) {
            return 4096;
        }
        if (keyCode == -2) {
            return 8192;
        }
        if (keyCode == -3) {
            return 16384;
        }
        if (keyCode == -4) {
            return 32768;
        }
        return keyCode == -5 ? 65536 : 524288;
    }

    // imagen por defecto
    private static void loadDefaultImage() {

        // Slot 11 is loaded once; no method here unloads it.
        if (images[11] == null) {
            loadImage(11);
        }
    }

    // dibuja botones
    public static void drawSoftKeys(Graphics g, String left, String right) {
        TextRenderer.setStyle(0);
        Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        g.setFont(f);
        int h = f.getHeight();
        // Each label sits in a rounded box 2 × paddingX wider than its text, at the bottom-left or
        // bottom-right corner. Example: a 40 px label on a 240 px screen gets a 48 px right box
        // starting at x 192, with the text at x 196.
        int paddingX = 4;
        int paddingY = 0;
        if (left != null) {
            int w = f.stringWidth(left);
            g.setColor(0xDDDDDD);
            g.fillRoundRect(0, ScreenLayout.height - h - 1, w + paddingX + paddingX, h, 10, 10);
            g.setColor(0xEEEEEE);
            // drawRoundRect covers width + 1 pixels, so the outline is one narrower to match the
            // filled box.
            g.drawRoundRect(0, ScreenLayout.height - h - 1, w + paddingX + paddingX - 1, h, 10, 10);
            g.setColor(0x000000);
            g.drawString(left, paddingX, ScreenLayout.height - h - 1 + paddingY, Graphics.TOP | Graphics.LEFT);
        }
        if (right != null) {
            int w = f.stringWidth(right);
            g.setColor(0xDDDDDD);
            g.fillRoundRect(ScreenLayout.width - w - paddingX - paddingX, ScreenLayout.height - h - 1, w + paddingX + paddingX, h, 10, 10);
            g.setColor(0xEEEEEE);
            g.drawRoundRect(ScreenLayout.width - w - paddingX - paddingX, ScreenLayout.height - h - 1, w + paddingX + paddingX - 1, h, 10, 10);
            g.setColor(0x000000);
            g.drawString(right, ScreenLayout.width - w - paddingX, ScreenLayout.height - h - 1 + paddingY, Graphics.TOP | Graphics.LEFT);
        }

    }

    // carga imagen
    public static void loadImage(int id) {
        // Out-of-range ids and already-loaded slots return at once, so callers can request an
        // image every frame.
        if (id >= images.length || id < 0) {
            return;
        }
        if (images[id] != null) {
            return;
        }
        try {
            images[id] = Image.createImage(imagePaths[id]);
        } catch (Exception e) {
            // On failure the slot stays null, so the next call tries the load again.
            System.out.println("hubo un error al cargar una imagen");
        }
    }

    // descarga imagen
    public static void unloadImage(int id) {
        if (id >= images.length || id < 0) {
            return;
        }
        if (images[id] == null) {
            return;
        }
        // Only the reference is dropped; memory comes back when the collector runs, which is why
        // some callers follow this with System.gc().
        images[id] = null;
    }

    // carga textos
    private void loadTexts(int langId) {
        // A new array is created on every call, so a missing or short resource leaves later
        // entries null rather than keeping the previous language's lines.
        texts = new String[74];
        try {
            // A missing resource gives a null stream, so the reader constructor throws; the outer
            // catch then leaves texts all null, as does a language id outside textPaths.
            InputStream is = getClass().getResourceAsStream(TextResources.textPaths[langId]);
            Reader reader = new InputStreamReader(is, "UTF-8");
            try {
                for (int i = 0; i < 74; i++) {
                    texts[i] = readLine(reader);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    reader.close();
                    is.close();
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads up to a line feed or the end of the stream, dropping carriage returns, so both LF and
     * CRLF files work. An empty line, end of input and a read error all return null.
     */
    private static String readLine(Reader reader) throws IOException {
        String result = null;
        StringBuffer buffer = new StringBuffer();
        try {
            int ch;
            while ((ch = reader.read()) != 10 && ch != -1) {
                if (ch != 13) {
                    buffer.append((char) ch);
                }
            }
            if (buffer.length() == 0) {
                result = null;
            } else {
                result = buffer.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    // opciones
    public final void persist(boolean save) {
        // A save writes five settings bytes into the first record of the settings store, and a
        // load reads them back; the order of the writeByte and readByte calls is the record format
        // and must stay the same on both sides.
        RecordStore rs = null;
        try {
            // Passing true creates the store on first use; a load that finds no record leaves the
            // static defaults in place.
            rs = RecordStore.openRecordStore(settingsStoreName, true);
            RecordEnumeration e = rs.enumerateRecords(null, null, false);
            if (save) {
                // The record is 173 bytes, but only the first five are written and the rest stay
                // zero.
                byte[] data = new byte[173];
                // byteIndex is a shared static cursor, so it is reset before each read or write
                // sequence.
                byteIndex = 0;
                writeByte(data, language);
                writeByte(data, soundOption);
                writeByte(data, soundEnabled);
                writeByte(data, lastLevel);
                writeByte(data, firstRunDone);
                // The first enumerated record is overwritten when one exists, so a save never adds
                // a second settings record.
                if (e.hasNextElement()) {
                    rs.setRecord(e.nextRecordId(), data, 0, data.length);
                } else {
                    rs.addRecord(data, 0, data.length);
                }

            } else if (e.hasNextElement()) {
                byte[] data = rs.getRecord(e.nextRecordId());
                byteIndex = 0;
                language = readByte(data);
                soundOption = readByte(data);
                soundEnabled = readByte(data);
                lastLevel = readByte(data);
                firstRunDone = readByte(data);
            }
            e.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept outside the main try, so the store is still closed when reading or writing failed.
        try {
            if (rs != null) {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
        }
        System.gc();
    }

    private static void writeByte(byte[] buffer, byte value) {
        buffer[byteIndex++] = (byte) (value & 0xFF);
    }

    private static byte readByte(byte[] buffer) {
        return (byte) (buffer[byteIndex++] & 0xFF);
    }

    // timer
    public static void setTimerDelay(int ms) {
        // Setting a delay stops the timer; startTimer must follow before isTimerDone can return
        // true.
        timerDelay = ms;
        timerActive = false;
    }

    public static void startTimer() {
        timerActive = true;
        timerStart = System.currentTimeMillis();
    }

    public static boolean isTimerDone() {
        if (!timerActive) {
            return false;
        }
        // Example: with a 2000 ms delay, this stays false until two seconds after startTimer.
        return System.currentTimeMillis() - timerStart >= timerDelay;
    }

    // fondo
    private static void drawBackdrop(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, ScreenLayout.width, ScreenLayout.height);
        drawLanguageIcon(g, ScreenLayout.centerX, 5, Graphics.HCENTER | Graphics.TOP);
    }

    public static void drawQuizBackground(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, ScreenLayout.width, ScreenLayout.height);
        // Slot 10 is loaded on demand here; drawMainMenu releases it on each entry.
        loadImage(10);
        g.drawImage(images[10], ScreenLayout.width >> 1, ScreenLayout.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
    }

    // render
    public final void paint(Graphics g) {
        // Key state advances here once per paint, so every check made during this frame sees the
        // same keysPrevious.
        updateKeys();
        g.setClip(0, 0, ScreenLayout.width, ScreenLayout.height);
        // Screen numbers with no case here, such as 12, paint nothing.
        switch (currentScreen) {
            case 2:
                drawLogo(g);
                break;
            case 3:
                drawLanguageMenu(g);
                break;
            case 4:
                drawSoundMenu(g);
                break;
            case 5:
                drawLoading(g);
                break;
            case 6:
                drawTitle(g);
                break;
            case 7:
                drawMainMenu(g);
                break;
            case 8:
                drawHelp(g);
                break;
            case 9:
                drawWebsite(g);
                break;
            case 10:
                drawCredits(g);
                break;
            case 11:
                drawOptions(g);
                break;
            case 13:
                drawInstructions(g);
                break;
            case 14:
                drawGameScreen(g);
                break;
        }
    }

    // logo
    private void drawLogo(Graphics g) {
        // On the first frame the logo images are loaded and the 2000 ms timer starts, and then
        // ScreenLayout.init runs again.
        if (screenChanged) {
            loadDefaultImage();
            loadImage(0);
            loadImage(1);
            setTimerDelay(2000);
            startTimer();
            screenChanged = false;
            ScreenLayout.init();
        }

        if (images[0] == null) {
            return;
        }
        g.setColor(0xffffff);
        g.fillRect(0, 0, ScreenLayout.width, ScreenLayout.height);

        g.drawImage(images[1], ScreenLayout.centerX, ScreenLayout.height - 10, Graphics.HCENTER | Graphics.BOTTOM);
        g.drawImage(images[0], ScreenLayout.centerX, ScreenLayout.bottomY - images[0].getHeight(), Graphics.HCENTER | Graphics.TOP);

        // After two seconds the logo images are freed and the saved settings are loaded, so
        // language holds the stored value. That language's texts are loaded before any menu needs
        // them, and the language menu follows.
        if (isTimerDone()) {
            unloadImage(0);
            unloadImage(1);
            persist(false);
            loadTexts(language);
            TextRenderer.reset(0);
            TextRenderer.reset(1);
            SongMenu.buildRows();
            setScreen(3);
        }
    }

    // menu idioma
    private void drawLanguageMenu(Graphics g) {
        if (screenChanged) {
            // The menu opens with the current language selected.
            SongMenu.init(languageMenuItems, language, -1);
            screenChanged = false;
        }

        // After the first run, firstRunDone is non-zero and the language menu is skipped straight
        // to loading on start-up.
        if (firstRunDone != 0 && previousScreen == 2) {
            setScreen(5);
            return;
        }

        // A confirmed choice becomes the language and the texts are reloaded; from start-up the
        // flow continues to the sound menu, otherwise it returns to options.
        if (SongMenu.render(g)) {
            language = (byte) SongMenu.selectedIndex;
            SongMenu.buildRows();
            loadTexts(language); //cambio id de los textos para el resto de la app
            if (previousScreen == 2) {
                setScreen(4);
            } else {
                setScreen(11);
            }
        }
        // The 262144 key sets SongMenu.state to 3 only when the menu was reached from options;
        // during start-up it is ignored.
        if (isKeyPressed(262144) && previousScreen != 2) {
            SongMenu.state = 3;
        }

        if (SongMenu.finished) {
            setScreen(11);
        }
        // currentScreen is read again because setScreen above may already have moved to the sound
        // menu in this frame, in which case only the left label is drawn.
        if (previousScreen != 2 && currentScreen!=4) {
            drawSoftKeys(g, texts[35], texts[24]);
        } else {
            drawSoftKeys(g, texts[35], null);
        }

    }

    // menu
    private void drawSoundMenu(Graphics g) {

        if (screenChanged) {
            SongMenu.init(soundMenuItems, soundOption, 25);
            screenChanged = false;
        }

        // From start-up the choice leads to loading. From options it also starts the music at once
        // for index 0, or asks it to stop for any other index.
        if (SongMenu.render(g)) {
            soundOption = (byte) SongMenu.selectedIndex;
            if (previousScreen == 3) {
                setScreen(5);
            } else {
                if (soundOption == 0) {
                    music.play(0, true);
                } else {
                    music.requestStop();
                }
                setScreen(11);
            }
        }
        if (isKeyPressed(262144) && previousScreen != 3) {
            SongMenu.state = 3;
        }
        if (SongMenu.finished) {
            setScreen(11);
        }
        if (previousScreen != 3 && currentScreen != 5) {
            drawSoftKeys(g, texts[35], texts[24]);
        } else {
            drawSoftKeys(g, texts[35], null);
        }

    }

    //cargador principal del juego
    private void drawLoading(Graphics g) {

        if (screenChanged) {
            // Marks that the start-up menus have been passed; persist stores it with the other
            // settings.
            firstRunDone = 1; //indica primera vez que entro al juego

            progressStep = 0;
            screenChanged = false;
        }
        // aca carga los archivos necesarios para el juego
        switch (progressStep) {
            case 0: // carga imagen del menu inicial
                loadImage(15);
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            default: // listo
                setScreen(6);
                break;
        }

        // dibuja la barra de cerga
        if (redrawPending) {
            drawBackdrop(g);
            redrawPending = false;
        }
        TextRenderer.setStyle(1);
        TextRenderer.draw(g, texts[15], ScreenLayout.centerX, ScreenLayout.bottomY, Graphics.HCENTER | Graphics.VCENTER);
        drawProgressBar(g, 5);
        // Incremented after drawing, so the bar shows step N during the frame that ran case N.
        progressStep++;
    }

    private static void drawProgressBar(Graphics g, int total) {
        g.setColor(0x390809);
        g.fillRect((ScreenLayout.sideMargin >> 1), ScreenLayout.height - ScreenLayout.bottomMargin, ScreenLayout.width - ScreenLayout.sideMargin, 20);
        g.setColor(0xe83333);
        // The step width is (bar width − 2) / total, divided as integers before multiplying by
        // progressStep. For example, a 240 px screen with sideMargin 40 gives 198 / 5 = 39 px per
        // step, so step 5 fills 195 of 198 px.
        g.fillRect((ScreenLayout.sideMargin >> 1) + 1, ScreenLayout.height - ScreenLayout.bottomMargin + 1, ((ScreenLayout.width - ScreenLayout.sideMargin) - 2) / total * progressStep, 18);
    }

    // titulo
    private void drawTitle(Graphics g) {
        if (screenChanged) {
            music.play(0, true);
            TextRenderer.setStyle(1);
            screenChanged = false;
        }
        g.setColor(0);
        g.fillRect(0, 0, ScreenLayout.width, ScreenLayout.height);
        g.drawImage(images[15], ScreenLayout.width >> 1, ScreenLayout.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
        drawLanguageIcon(g, ScreenLayout.centerX, ScreenLayout.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
        // The prompt blinks: it shows for 5 of every 10 frames, a cycle of about 625 ms at 16
        // frames per second.
        if (frameCounter % 10 < 5) {
            TextRenderer.drawWrapped(g, texts[16], 10, 0, ScreenLayout.width - 20, ScreenLayout.height, Graphics.HCENTER);
        }
        // Any key leaves the title screen, and the title image is dropped and collected before the
        // main menu.
        if (anyKeyPressed()) {
            unloadImage(15);
            System.gc();
            setScreen(7);
        }
    }

    private static void drawLanguageIcon(Graphics g, int x, int y, int anchor) {
        // Language 1 uses slot 12; any other value uses slot 13.
        if (language == 1) {
            g.drawImage(images[12], x, y, anchor);
        } else {
            g.drawImage(images[13], x, y, anchor);
        }
    }

    // menu principal
    private void drawMainMenu(Graphics g) {


        if (screenChanged) {
            // Slot 10 is released on every entry to the main menu.
            unloadImage(10);
            music.play(0, true);
            GameState.menuShown = false;
            SongMenu.init(mainMenuItems, 0, -1);
            screenChanged = false;
        }

        if (SongMenu.render(g)) {
            switch (SongMenu.selectedIndex) {
                case 0: // jugar juego
                    // Options 0 and 1 both reset GameState to its first screen and move to screen
                    // 14; they differ in twoPlayerMode and in whether a saved result is read.
                    GameState.setScreen(0);
                    GameState.subScreen = 0;
                    GameState.subScreenChanged = true;
                    setScreen(14);
                    GameState.twoPlayerMode=true;

                    //leer guardado si existe
                    try {
                        // Passing false means the store is not created, so a missing store throws
                        // and lands in the catch below.
                        RecordStore rs = RecordStore.openRecordStore(resultStoreName, false);
                        RecordEnumeration re = rs.enumerateRecords(null, null, false);

                        // Holds one slot per record, placed by record id since the enumeration's
                        // order is not fixed: the save adds the name and then the level digits to a
                        // new store, so records[0] holds the level digits and records[1] the name.
                        byte[][] records = new byte[rs.getNumRecords()][];
                        int i = 0;
                        while (re.hasNextElement()) {
                            i = re.nextRecordId();
                            // Worked example: with two records, id 1 goes to index 2 − 1 = 1 and
                            // id 2 to index 0. An id larger than the record count gives a negative
                            // index, which throws and takes the catch path.
                            records[records.length - i] = rs.getRecord(i);
                        }
                        rs.closeRecordStore();
                        promptPending = true;
                        firstName = new String(records[1]);
                        // A non-numeric record makes parseInt throw NumberFormatException, which
                        // the catch also handles by clearing the name and prompt.
                        GameState.firstScore = Integer.parseInt(new String(records[0]));
                        // Reached only after both reads succeed, so a partial result leaves
                        // subScreen at 0.
                        GameState.subScreen = 1;
			

                    } catch (Exception exception) {
                        // No store, or one that a failed save left without both records: a
                        // fresh couple test.
                        promptPending = false;
                        firstName = "";
                    }
                    break;
                case 1: //iniciar juego
                    GameState.setScreen(0);
                    GameState.subScreen = 0;
                    GameState.subScreenChanged = true;
                    setScreen(14);
                    GameState.twoPlayerMode=false;

                    // resetea guardado
                    promptPending = false;

                    break;
                case 2: // opciones
                    setScreen(11);
                    break;
                case 3: // award
                    setScreen(10);
                    break;
                case 4: // link web
                    try {
                        // platformRequest returns true when the MIDlet must exit before the
                        // request can be served, so screen -1 ends the loop. False returns to the
                        // main menu, and an exception shows the address on screen 9.
                        if (AmorOdioMidlet.midlet.platformRequest("http://wap.gamesite.example")) {
                            setScreen(-1);
                        } else {
                            setScreen(7);
                        }
                    } catch (Exception e) {
                        setScreen(9);
                    }
                    break;
                case 5: // ayuda
                    setScreen(8);
                    break;
            }
        }
        drawSoftKeys(g, texts[35], null);
    }

    // pantalla de ayuda
    private static void drawInstructions(Graphics g) {
        if (screenChanged) {
            loadImage(16);
            screenChanged = false;
        }

        g.setColor(0);
        g.fillRect(0, 0, ScreenLayout.width, ScreenLayout.height);
        g.drawImage(images[16], ScreenLayout.width >> 1, ScreenLayout.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
        TextRenderer.setStyle(0);
        TextRenderer.drawWrapped(g, texts[37], 20, 0, ScreenLayout.width - 40, ScreenLayout.height, Graphics.HCENTER);
        // 262144 goes straight into play. 196640 combines 131072, 65536 and 32, the masks for code
        // -6, a non-numeric FIRE key and digit 5, so any of those returns to the main menu.
        if (isKeyPressed(262144)) {
            unloadImage(16);
            setScreen(14);
            GameState.setScreen(1);
        }
        if (isKeyPressed(196640)) {
            setScreen(7);
            unloadImage(16);
        }
        drawSoftKeys(g, texts[35], texts[24]);
    }

    // pantalla de ayuda
    private static void drawHelp(Graphics g) {
        if (screenChanged) {
            loadImage(16);
            screenChanged = false;
        }

        g.setColor(0);
        g.fillRect(0, 0, ScreenLayout.width, ScreenLayout.height);
        g.drawImage(images[16], ScreenLayout.width >> 1, ScreenLayout.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
        
        TextRenderer.setStyle(0);
        TextRenderer.drawWrapped(g, texts[17], 25, 0, ScreenLayout.width - 50, ScreenLayout.height, Graphics.HCENTER);
        if (isKeyPressed(262144)) {
            unloadImage(16);
            // Goes back to the game when GameState.menuShown is set, otherwise to the main menu.
            if (GameState.menuShown) {
                setScreen(14);
                GameState.setScreen(1);
            } else {
                setScreen(7);
            }
        }
        // The same combined mask sets screen -1 here, which ends the run loop and destroys the
        // MIDlet.
        if (isKeyPressed(196640)) {
            setScreen(-1);
            unloadImage(16);
        }
        drawSoftKeys(g, texts[35], texts[24]);
    }

    // web
    private static void drawWebsite(Graphics g) {
        if (redrawPending) {
            drawBackdrop(g);
            redrawPending = false;
        }

        // Only the 262144 key leaves this screen, back to the main menu.
        if (isKeyPressed(262144)) {
            setScreen(7);
        }
        TextRenderer.setStyle(1);
        TextRenderer.draw(g, "http://wap.gamesite.example", ScreenLayout.centerX, ScreenLayout.bottomY, Graphics.HCENTER);
        drawSoftKeys(g, null, texts[24]);
    }

    //premios, creditos
    private static void drawCredits(Graphics g) {
        if (screenChanged) {
            screenChanged = false;
        }
        // The backdrop is painted on every frame here, not only when a redraw is pending.
        drawBackdrop(g);

        TextRenderer.setStyle(0);
        TextRenderer.drawWrapped(g, texts[18], 5, ScreenLayout.bottomY, ScreenLayout.width-10, ScreenLayout.bottomY-20, Graphics.HCENTER);
        
        if (isKeyPressed(262144)) {
            setScreen(7);
        }
        drawSoftKeys(g, null, texts[24]);
    }

    // menu opciones
    private void drawOptions(Graphics g) {
        if (screenChanged) {
            SongMenu.init(optionsMenuItems, 0, -1);
            screenChanged = false;
        }

        if (SongMenu.render(g)) {
            switch (SongMenu.selectedIndex) {
                case 0:
                    setScreen(4);
                    break;
                case 1:
                    setScreen(3);
                    break;
            }
        }
        // The 262144 key sets SongMenu.state to 3; when SongMenu reports finished, control returns
        // to the game if its menu was shown, otherwise to the main menu.
        if (isKeyPressed(262144)) {
            SongMenu.state = 3;
        }
        if (SongMenu.finished) {
            if (GameState.menuShown) {
                setScreen(14);
                GameState.setScreen(1);
            } else {
                setScreen(7);
            }
        }
        drawSoftKeys(g, texts[35], texts[24]);
    }

    //juego
    private void drawGameScreen(Graphics g) {
        if (screenChanged) {
            // Music starts again on each entry, and GameState handles every later frame of screen
            // 14.
            music.play(0,true);
            screenChanged = false;
        }
        GameState.handleScreen(g);
    }
}
