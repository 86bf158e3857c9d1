/*
 * Stand-in for Compose foundation's BoxWithConstraints: a Box whose content learns the space it
 * may take. The host lays out views only after composition, so the content is told the screen's
 * size in dp (from the display metrics).
 */
package androidx.compose.foundation.layout;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class BoxWithConstraintsKt {

    private BoxWithConstraintsKt() {
    }

    public static void BoxWithConstraints(Modifier modifier, Object contentAlignment, boolean propagateMinConstraints, Function3<? super BoxWithConstraintsScope, ? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.density > 0f ? metrics.density : 1f;
        float width = metrics.widthPixels / density;
        float height = metrics.heightPixels / density;
        BoxWithConstraintsScope scope = new BoxWithConstraintsScope() {
            @Override
            public float getMaxWidth() {
                return width;
            }

            @Override
            public float getMaxHeight() {
                return height;
            }
        };
        BoxKt.Box(modifier, contentAlignment, propagateMinConstraints, (boxScope, c, flags) -> content.invoke(scope, c, 0), composer, changed, defaults);
    }
}
