/*
 * Stand-in for Compose foundation's Row: its measure policy (for code that inlines the layout)
 * and the composable itself, both drawn by the host as a horizontal layout.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.LayoutNodes;
import composehost.LayoutPolicy;
import kotlin.jvm.functions.Function3;

public final class RowKt {

    private RowKt() {
    }

    public static LayoutPolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Object verticalAlignment, Composer composer, int changed) {
        return new LayoutPolicy(LayoutPolicy.ROW, arrangement == null ? 0f : arrangement.getSpacing());
    }

    public static void Row(Modifier modifier, Arrangement.Horizontal arrangement, Object verticalAlignment, Function3<? super RowScope, ? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        LayoutNodes.emit(composer, modifier, rowMeasurePolicy(arrangement, verticalAlignment, composer, 0), null, (c, flags) -> content.invoke(RowScopeInstance.INSTANCE, c, 0));
    }
}
