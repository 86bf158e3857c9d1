/*
 * The composition local through which composables read the app's TextStyles (the decompiled
 * LocalTypography.KEY is this one too). Without a provider it gives the default styles.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TextStyleLocals {
    public static final ProvidableCompositionLocal<TextStyles> current = CompositionLocalKt.staticCompositionLocalOf(TextStyles::new);

    private TextStyleLocals() {
    }
}
