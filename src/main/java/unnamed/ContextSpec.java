/*
 * What a platform view needs from the composition: the Context, the Density and the pair that the
 * composition provides under LocalProvided (null when none is provided).
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Density;

import kotlin.Pair;

public final class ContextSpec {
    public static final ProvidableCompositionLocal<Pair> LocalProvided = CompositionLocalKt.staticCompositionLocalOf(() -> null);

    public final Context context;
    public final Density density;
    public final Object first;
    public final Object second;

    public ContextSpec(Context context, Density density, Object first, Object second) {
        this.context = context;
        this.density = density;
        this.first = first;
        this.second = second;
    }
}
