/*
 * Packed Compose values for the Kotlin screens of UndubUtils. Kotlin sees Color and TextUnit as
 * value classes, while the drawing layer's Java signatures take their packed long, so the Kotlin
 * code gets the packed form here (ColorKt.Color and TextUnitKt.getSp as compiled code calls them).
 * LocalLayoutGuard is a composition local that no screen provides: a layout block that finds it
 * set gives up through invalidApplier, as the compiled layouts do.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ComposeValues {

    /** Opaque white, packed. */
    public static final long WHITE = ColorKt.Color(0xFFFFFFFFL);

    public static final ProvidableCompositionLocal<Object> LocalLayoutGuard = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    private ComposeValues() {
    }

    /** A font size in sp, packed as TextUnit. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** A colour from its 0xAARRGGBB value, packed as Color. */
    public static long color(long argb) {
        return ColorKt.Color(argb);
    }

    public static long color(int argb) {
        return ColorKt.Color(argb);
    }
}
