import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws texts in one of two styles, 0 plain and 1 emphasised, in white with a dark shadow so
 * they read on black and on the pink menu rows.
 */
public final class TextRenderer {

    private static final Font[] fonts = new Font[2];
    public static final int[] lineHeights = new int[2];
    public static int fontSizeIndex;

    // prepara la fuente del estilo
    public static void reset(int style) {
        fonts[style] = Font.getFont(Font.FACE_SYSTEM, style == 0 ? Font.STYLE_PLAIN : Font.STYLE_BOLD, Font.SIZE_SMALL);
        lineHeights[style] = fonts[style].getHeight();
    }

    public static void setStyle(int style) {
        fontSizeIndex = style;
    }

    public static int getLineLength(String s) {
        return fonts[fontSizeIndex].stringWidth(s);
    }

    // una linea; VCENTER se coloca aqui porque drawString no lo acepta
    public static void draw(Graphics g, String s, int x, int y, int anchor) {
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= lineHeights[fontSizeIndex] >> 1;
            anchor &= ~Graphics.VCENTER;
        }
        if ((anchor & (Graphics.TOP | Graphics.BOTTOM | Graphics.BASELINE)) == 0) {
            anchor |= Graphics.TOP;
        }
        g.setFont(fonts[fontSizeIndex]);
        g.setColor(0x400010);
        g.drawString(s, x + 1, y + 1, anchor);
        g.setColor(0xFFFFFF);
        g.drawString(s, x, y, anchor);
    }

    // palabras repartidas en lineas de ancho w, dentro de la caja
    public static void drawWrapped(Graphics g, String s, int x, int y, int w, int h, int anchor) {
        Vector lines = new Vector();
        String line = "";
        int start = 0;
        while (start < s.length()) {
            int end = s.indexOf(' ', start);
            if (end < 0) {
                end = s.length();
            }
            String word = s.substring(start, end);
            String joined = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && getLineLength(joined) > w) {
                lines.addElement(line);
                line = word;
            } else {
                line = joined;
            }
            start = end + 1;
        }
        lines.addElement(line);
        int lineHeight = lineHeights[fontSizeIndex];
        int lineX = (anchor & Graphics.HCENTER) != 0 ? x + (w >> 1) : x;
        for (int i = 0; i < lines.size() && (i + 1) * lineHeight <= h; i++) {
            draw(g, (String) lines.elementAt(i), lineX, y + i * lineHeight, anchor & (Graphics.HCENTER | Graphics.LEFT));
        }
    }
}
