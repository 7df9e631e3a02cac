/*
 * Runs a scrolling text menu drawn over image 9. buildRows pre-renders two rounded row backgrounds
 * as pixel arrays, with transparent corners. init loads the item text ids and works out the
 * visible window and vertical position. render is called once per frame: it draws the list, moves
 * the selection on key presses with wrap-around, and returns true once the confirm key sets state
 * 2. Fields are shared between calls, so buildRows and init must run before render draws rows.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Scrollable menu list; all state is static, so only one list is active at a time.
 */
public final class SongMenu {

    /**
     * Set only when render finds state 3, a value this class never assigns itself.
     */
    public static boolean finished = false;
    public static int[] itemTextIds;
    public static int selectedIndex;
    public static int visibleRows = 6;
    public static boolean scrollable;
    public static int visibleCount;
    /**
     * firstVisible and lastVisible are inclusive item indices bounding the rows drawn, always
     * visibleCount apart minus one.
     */
    public static int firstVisible;
    public static int lastVisible;
    public static int listY;
    public static int scrollBaseY;
    public static int maxScroll;
    /**
     * Fixed from lineHeights[0] when the class loads, while the row images take their height from
     * lineHeights[fontSizeIndex].
     */
    public static final int rowHeight = TextRenderer.lineHeights[0];
    public static int listHeight;
    public static int titleTextId;
    public static int state;
    public static boolean moved;
    public static int[] normalRowPixels;
    public static int[] selectedRowPixels;
    /**
     * Reset to 0 on init and on every move.
     */
    public static int textOffset;

    /**
     * Loads images 9 and 14, plus 12 when language is 1 or 13 otherwise, unloading whichever of
     * those two is not used.
     */
    public static void buildRows() {
        MainCanvas.loadImage(9);
        MainCanvas.loadImage(14);

        if (MainCanvas.language == 1) {
            MainCanvas.unloadImage(13);
            MainCanvas.loadImage(12);
        } else {
            MainCanvas.unloadImage(12);
            MainCanvas.loadImage(13);
        }

        // The normal row is two thirds of the screen width and the selected row 20 pixels wider;
        // e.g. a 240-wide screen gives 160 and 180.
        Image normalRow = Image.createImage((ScreenLayout.width / 3) * 2,
                TextRenderer.lineHeights[TextRenderer.fontSizeIndex] + 6);

        Image selectedRow = Image.createImage(((ScreenLayout.width / 3) * 2) + 20,
                TextRenderer.lineHeights[TextRenderer.fontSizeIndex] + 6);
        normalRowPixels = new int[normalRow.getWidth() * normalRow.getHeight()];
        selectedRowPixels = new int[selectedRow.getWidth() * selectedRow.getHeight()];

        Graphics graphics = normalRow.getGraphics();
        // The whole image is first filled with the colour passed to applyMask as background. Only
        // the corners outside the rounded rectangle keep it, so they become fully transparent
        // while every other pixel gets alpha 255. The protected colour -1 matches no 24-bit value.
        graphics.setColor(16711935);
        graphics.fillRect(0, 0, normalRow.getWidth(), normalRow.getHeight());
        graphics.setColor(15955630);
        graphics.fillRoundRect(0, 0, normalRow.getWidth(), normalRow.getHeight(), 15, 15);
        normalRow.getRGB(normalRowPixels, 0, normalRow.getWidth(), 0, 0, normalRow.getWidth(), normalRow.getHeight());
        ImageMasker.applyMask(normalRowPixels, 255, 16711935, -1);

        Graphics selectedGraphics = selectedRow.getGraphics();
        selectedGraphics.setColor(16711935);
        selectedGraphics.fillRect(0, 0, selectedRow.getWidth(), selectedRow.getHeight());
        selectedGraphics.setColor(16688077);
        selectedGraphics.fillRoundRect(0, 0, selectedRow.getWidth(), selectedRow.getHeight(), 15, 15);
        // Only the selected row gets an outline, drawn one pixel inside its edges so it stays
        // within the image.
        selectedGraphics.setColor(16764646);
        selectedGraphics.drawRoundRect(0, 0, selectedRow.getWidth() - 1, selectedRow.getHeight() - 1, 15, 15);
        selectedRow.getRGB(selectedRowPixels, 0, selectedRow.getWidth(), 0, 0, selectedRow.getWidth(), selectedRow.getHeight());
        ImageMasker.applyMask(selectedRowPixels, 255, 16711935, -1);
    }

    /**
     * Frees only image 9; the row pixel arrays and image 14 stay loaded.
     */
    public static void release() {
        MainCanvas.unloadImage(9);
        System.gc();
    }

    public static void init(int[] items, int selected, int title) {
        itemTextIds = items;
        selectedIndex = selected;
        // With more items than visibleRows, the list shows visibleRows at a time and scrolls; e.g.
        // 9 items give visibleCount 6 and maxScroll 3.
        scrollable = visibleRows < itemTextIds.length;
        visibleCount = visibleRows < itemTextIds.length ? visibleRows : itemTextIds.length;
        firstVisible = 0;
        lastVisible = visibleCount - 1;
        // Rows plus 10-pixel gaps; e.g. 6 rows at rowHeight 20 give 120 + 50 = 170.
        listHeight = visibleCount * rowHeight + (visibleCount - 1) * 10;
        titleTextId = title;
        textOffset = 0;

        if (ScreenLayout.height < 100 && itemTextIds.length >= 6) {
            listY = ScreenLayout.centerX - (listHeight >> 1);
        } else {
            // Otherwise centres the list in the space below a 49-pixel top band, then adds 5. With
            // height 320, lineHeights[0] 20 and listHeight 170: availableSpace = 320 - 49 - 10 =
            // 261, and listY = 49 + 130 - 85 + 5 = 99.
            int availableSpace = ScreenLayout.height - 49 - (TextRenderer.lineHeights[0] >> 1);
            listY = (49 + (availableSpace >> 1)) - (listHeight >> 1) + 5;
        }

        // In this screen combination the list is placed at ScreenLayout.centerX, and render also
        // skips drawing the background.
        boolean inLoadingScreen = MainCanvas.currentScreen == 14 && GameState.currentScreen == 0 && GameState.subScreen == 2;
        if (inLoadingScreen) {
            listY = ScreenLayout.centerX;
        }

        // The first page's listY, which wrapping to the top restores.
        scrollBaseY = listY;
        maxScroll = visibleRows < itemTextIds.length ? itemTextIds.length - visibleRows : 0;
        finished = false;
        state = 0;
    }

    /**
     * Returns true while state is 2 and false otherwise. States 0 and 1 both draw the list and
     * handle input.
     */
    public static boolean render(Graphics graphics) {
        switch (state) {
            case 0:
            case 1:
                // moved is true only between a selection change and the next render call.
                if (moved) {
                    moved = false;
                }

                if (MainCanvas.currentScreen != 14 || GameState.currentScreen != 0 || GameState.subScreen != 2) {
                    drawBackground(graphics);
                }

                drawList(graphics);

                // Keys are checked in order down, up, confirm, so at most one action happens per
                // frame.
                if (MainCanvas.isKeyPressed(8448)) {
                    // Moving down past the last item wraps to the top and resets the view to the
                    // first page.
                    selectedIndex = (selectedIndex < itemTextIds.length - 1) ? selectedIndex + 1 : 0;
                    if (scrollable) {
                        if (selectedIndex == 0) {
                            firstVisible = 0;
                            lastVisible = visibleCount - 1;
                            listY = scrollBaseY;
                        } else if (selectedIndex > lastVisible) {
                            lastVisible = selectedIndex;
                            firstVisible = lastVisible - visibleCount + 1;
                            listY -= rowHeight + 10;
                        }
                    }
                    textOffset = 0;
                    moved = true;
                } else if (MainCanvas.isKeyPressed(4100)) {
                    // Moving up past the first item wraps to the bottom, showing the last
                    // visibleCount items.
                    selectedIndex = (selectedIndex > 0) ? selectedIndex - 1 : itemTextIds.length - 1;
                    if (scrollable) {
                        if (selectedIndex == itemTextIds.length - 1) {
                            lastVisible = itemTextIds.length - 1;
                            firstVisible = lastVisible - visibleCount + 1;
                            // Places the last page at once; e.g. 9 items and spacing 30 put listY
                            // 90 above scrollBaseY.
                            listY = scrollBaseY - maxScroll * (rowHeight + 10);
                        } else if (selectedIndex < firstVisible) {
                            firstVisible = selectedIndex;
                            lastVisible = firstVisible + visibleCount - 1;
                            listY += rowHeight + 10;
                        }
                    }
                    textOffset = 0;
                    moved = true;
                } else if (MainCanvas.isKeyPressed(196640)) {
                    // State 2 persists: later calls return true without drawing until other code
                    // changes state.
                    state = 2;
                    return true;
                }

                if (MainCanvas.redrawPending) {
                    MainCanvas.redrawPending = false;
                }
                break;
            case 2:
            case 3:
                if (state == 2) {
                    return true;
                }
                finished = true;
                break;
        }
        return false;
    }

    /**
     * Clears the screen to black and centres image 9. It calls loadImage on every frame.
     */
    private static void drawBackground(Graphics graphics) {
        MainCanvas.loadImage(9);
        graphics.setColor(0);
        graphics.fillRect(0, 0, ScreenLayout.width, ScreenLayout.height);
        graphics.drawImage(MainCanvas.images[9], ScreenLayout.width >> 1, ScreenLayout.height >> 1, Graphics.HCENTER | Graphics.VCENTER);
    }

    /**
     * Item i is drawn at listY - 10 + i * spacing using its absolute index, so changing listY is
     * what scrolls the list; only the window from firstVisible to lastVisible is drawn.
     */
    private static void drawList(Graphics graphics) {
        int y = listY - 10;
        int spacing = rowHeight + 10;

        // The title is drawn only for lists of up to 4 items, as longer ones would overlap it.
        if (titleTextId != -1 && itemTextIds.length <= 4) {
            TextRenderer.setStyle(1);
            // The title wraps within the band from y 49 down to listY, with 5-pixel side margins.
            TextRenderer.drawWrapped(graphics, MainCanvas.texts[titleTextId], 5, 49, ScreenLayout.width - 10, listY - 49, Graphics.HCENTER);
        }

        int selectorWidth = MainCanvas.images[14].getWidth();
        // Width kept free for the selector image plus 32 pixels of margin when deciding whether a
        // title is too long.
        int reservedWidth = 1 + selectorWidth + 1;
        reservedWidth += 30;

        for (int i = firstVisible; i <= lastVisible; i++) {
            TextRenderer.setStyle((i == selectedIndex) ? 1 : 0);
            if (i == selectedIndex) {
                // The wider selected row starts 10 pixels further left, so it stays centred under
                // the text. processAlpha true keeps the masked corners transparent, and the row
                // top sits 11 pixels above the text's centre line.
                graphics.drawRGB(selectedRowPixels, 0, ((ScreenLayout.width / 3) * 2) + 20, (ScreenLayout.width / 6) - 10, y + (i * spacing) - 6 - 5, ((ScreenLayout.width / 3) * 2) + 20, TextRenderer.lineHeights[TextRenderer.fontSizeIndex] + 6, true);
                TextRenderer.draw(graphics, MainCanvas.texts[itemTextIds[i]], ScreenLayout.width >> 1, y + i * spacing, Graphics.HCENTER | Graphics.VCENTER);
                if (TextRenderer.getLineLength(MainCanvas.texts[itemTextIds[i]]) > ScreenLayout.width - (reservedWidth + 1)) {
                    // textOffset advances 2 pixels per frame for long titles and wraps to minus
                    // half the free width, but TextRenderer.draw here does not use it.
                    textOffset += 2;
                    if (textOffset >= TextRenderer.getLineLength(MainCanvas.texts[itemTextIds[i]])) {
                        textOffset = -(ScreenLayout.width - (reservedWidth + 1) >> 1);
                    }
                }
                // Resets the clip to the full screen after each row.
                graphics.setClip(0, 0, ScreenLayout.width, ScreenLayout.height);
            } else {
                graphics.drawRGB(normalRowPixels, 0, (ScreenLayout.width / 3) * 2, ScreenLayout.width / 6, y + (i * spacing) - 6 - 5, (ScreenLayout.width / 3) * 2, TextRenderer.lineHeights[TextRenderer.fontSizeIndex] + 6, true);
                TextRenderer.draw(graphics, MainCanvas.texts[itemTextIds[i]], ScreenLayout.width >> 1, y + i * spacing, Graphics.HCENTER | Graphics.VCENTER);
                graphics.setClip(0, 0, ScreenLayout.width, ScreenLayout.height);
            }
        }
    }
}
