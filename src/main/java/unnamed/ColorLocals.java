/*
 * The composition local through which composables read the app's Palette. Without a provider it
 * gives the default palette.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ColorLocals {
    public static final ProvidableCompositionLocal<Palette> current = CompositionLocalKt.staticCompositionLocalOf(Palette::new);

    private ColorLocals() {
    }
}
