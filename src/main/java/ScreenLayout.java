/**
 * Screen size and the margins derived from it; init reads the canvas size, so it runs once the
 * canvas exists.
 */
public final class ScreenLayout {

    public static int width;
    public static int height;
    public static int centerX;
    public static int centerY;
    public static int marginX;
    public static int marginY;
    public static int bottomY;
    public static int sideMargin;
    public static int bottomMargin;

    public static void init() {
        width = AmorOdioMidlet.myGame.getWidth();
        height = AmorOdioMidlet.myGame.getHeight();
        centerX = width >> 1;
        centerY = height >> 1;
        marginX = width / 6;
        marginY = height / 8;
        // The credits box starts at bottomY and is bottomY - 20 tall, so it ends 20 px above the
        // bottom edge.
        bottomY = height >> 1;
        sideMargin = width / 6;
        // The 20 px progress bar sits this far above the bottom edge.
        bottomMargin = height / 6;
    }
}
