/*
 * Stand-in for the library composable that SuspendFunctionWrapper replays in case 2 (a clickable
 * container: onClick, modifier, enabled, a TimedFactory, shape, colours, padding, state source and
 * content). The library's drawing is not available here; the stand-in emits nothing.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

public final class DialogHost {
    private DialogHost() {
    }

    public static void show(Function0 onClick, Modifier modifier, boolean enabled, TimedFactory factory, Shape shape, ContainerColors colors, PaddingValues padding, StateSource flow, ContentSlot content, Composer composer, int changed, int defaults) {
    }
}
