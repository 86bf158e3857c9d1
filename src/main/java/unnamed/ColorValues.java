/*
 * Colours of the layout-bounds outline that BoundsDrawingLayoutNode draws when the owner shows
 * layout bounds: BOUNDS_COLOR is blue (as Compose draws them), DEFAULT_COLOR the opaque black ARGB.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorValues {
    public static final int DEFAULT_COLOR = 0xFF000000;
    public static final long BOUNDS_COLOR = ColorKt.Color(0xFF0000FFL);

    private ColorValues() {
    }
}
