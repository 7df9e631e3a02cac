/**
 * Rewrites each pixel in place, keeping its RGB bits and setting alpha: 0 for backgroundColor,
 * 0xFF for protectedColor, otherwise alphaValue when it is positive and 0 when it is not.
 */
public final class ImageMasker {

    public static void applyMask(int[] pixels, int alphaValue, int backgroundColor, int protectedColor) {
        int count = pixels.length;

        for (int i = 0; i < count; i++) {
            int alpha = 0;
            int rgb = pixels[i] & 0xFFFFFF;

            if (backgroundColor == rgb) {
                alpha = 0;
            } else if (protectedColor == rgb) {
                System.out.println("not mask, aqui no debe entrar");
                alpha = 0xFF;
            } else if (alphaValue > 0) {
                alpha = alphaValue;
            }

            // rgb fits in 24 bits, so this addition just places alpha on top; e.g. alpha 255 and
            // rgb 0x123456 give 0xFF123456.
            pixels[i] = rgb + (alpha << 24);
        }
    }
}
