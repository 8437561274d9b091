/*
 * Compares two packed colours channel by channel, ignoring alpha, so only red, green and blue
 * decide the result.
 */
package app.media;

import android.graphics.Color;

public class ColorUtils2 {
    /**
     * True when the two colours are close: each RGB channel differs by less than 0x40 and the
     * summed difference stays below 0x60.
     */
    public static boolean isSimilarColor(int first, int second) {
        int red = Math.abs(Color.red(first) - Color.red(second));
        int green = Math.abs(Color.green(first) - Color.green(second));
        int blue = Math.abs(Color.blue(first) - Color.blue(second));
        // For example, differences of 0x30, 0x30 and 0x10 each pass the 0x40 limit, but their sum
        // of 0x70 fails the 0x60 limit, so the result is false.
        return red < 0x40 && green < 0x40 && blue < 0x40 && red + green + blue < 0x60;
    }
}
