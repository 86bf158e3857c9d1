/*
 * Stand-in for Compose foundation's Column: its measure policy (for code that inlines the layout)
 * and the composable itself, both drawn by the host as a vertical layout.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.LayoutNodes;
import composehost.LayoutPolicy;
import kotlin.jvm.functions.Function3;

public final class ColumnKt {

    private ColumnKt() {
    }

    public static LayoutPolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Object horizontalAlignment, Composer composer, int changed) {
        return new LayoutPolicy(LayoutPolicy.COLUMN, arrangement == null ? 0f : arrangement.getSpacing());
    }

    public static void Column(Modifier modifier, Arrangement.Vertical arrangement, Object horizontalAlignment, Function3<? super ColumnScope, ? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        LayoutNodes.emit(composer, modifier, columnMeasurePolicy(arrangement, horizontalAlignment, composer, 0), null, (c, flags) -> content.invoke(ColumnScopeInstance.INSTANCE, c, 0));
    }
}
