/*
 * Stand-in for Compose material3's progress indicators: a progress node (NaN for one without a
 * known fraction) that the host shows as a ProgressBar.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.LayoutNodes;
import kotlin.Unit;

public final class ProgressIndicatorKt {

    private ProgressIndicatorKt() {
    }

    /** The form whose progress is a lambda (read once per composition here). */
    public static void LinearProgressIndicator(kotlin.jvm.functions.Function0<Float> progress, Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, kotlin.jvm.functions.Function1<?, ?> drawStopIndicator, Composer composer, int changed, int defaults) {
        progress(composer, modifier, progress.invoke());
    }

    /** Emits one progress node. */
    public static void progress(Composer composer, Modifier modifier, float fraction) {
        LayoutNodes.emit(composer, modifier, null, node -> {
            node.widget = "progress";
            node.value = fraction;
            return Unit.INSTANCE;
        }, null);
    }
}
