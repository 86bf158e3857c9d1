/*
 * Stand-in for Compose foundation's Canvas: the host shows no drawings, so the call emits nothing
 * and its draw block is not run.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class CanvasKt {

    private CanvasKt() {
    }

    public static void Canvas(Modifier modifier, Function1<?, ?> onDraw, Composer composer, int changed) {
    }
}
