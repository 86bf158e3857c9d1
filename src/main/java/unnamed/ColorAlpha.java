/*
 * Colour helper for packed Compose colours of the sRGB space (what Color(0xAARRGGBB) gives): the
 * same colour with another alpha, as Color.copy(alpha = ...) does.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorAlpha {

    private ColorAlpha() {
    }

    /** color with its alpha set to alpha (0..1). */
    public static long withAlpha(float alpha, long color) {
        long argb = color >>> 32;
        long alphaByte = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return ColorKt.Color((alphaByte << 24) | (argb & 0xFFFFFFL));
    }
}
