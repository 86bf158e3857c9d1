/*
 * Colour helper of the launcher: a packed Compose colour (as ColorKt.Color(long) gives it) with
 * its alpha replaced, for example the accent colour at 0.82 alpha for the menu buttons.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorValue {
    private ColorValue() {
    }

    /** The colour with the given alpha (0 to 1); red, green and blue stay as they are. */
    public static long withAlpha(float alpha, long color) {
        int argb = (int) (color >>> 32);
        int alphaByte = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ColorKt.Color((alphaByte << 24) | (argb & 0xFFFFFF));
    }
}
