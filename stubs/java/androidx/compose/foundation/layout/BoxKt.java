/*
 * Stand-in for Compose foundation's Box: its measure policy (for code that inlines the layout) and
 * the composables themselves, drawn by the host as a layout that stacks its children.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.LayoutNodes;
import composehost.LayoutPolicy;
import kotlin.jvm.functions.Function3;

public final class BoxKt {

    private static final LayoutPolicy BOX = new LayoutPolicy(LayoutPolicy.BOX, 0f);

    private BoxKt() {
    }

    public static LayoutPolicy maybeCachedBoxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        return BOX;
    }

    public static void Box(Modifier modifier, Composer composer, int changed) {
        LayoutNodes.emit(composer, modifier, BOX, null, null);
    }

    public static void Box(Modifier modifier, Object contentAlignment, boolean propagateMinConstraints, Function3<? super BoxScope, ? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        LayoutNodes.emit(composer, modifier, BOX, null, (c, flags) -> content.invoke(BoxScopeInstance.INSTANCE, c, 0));
    }
}
