/*
 * Stand-in for Compose foundation's Canvas: the host shows no drawings, so its draw block is not
 * run. When the modifier carries pointer input or a size callback, the call emits an empty node with
 * it, so that the host can feed them; otherwise it emits nothing.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class CanvasKt {

    private CanvasKt() {
    }

    public static void Canvas(Modifier modifier, Function1<?, ?> onDraw, Composer composer, int changed) {
        if (composehost.PointerInputs.carriesInput(modifier)) {
            composehost.LayoutNodes.emit(composer, modifier, null, null, null);
        }
    }
}
