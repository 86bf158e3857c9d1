/*
 * Stand-in for Compose material3's Switch and Checkbox: a toggle node that the host shows as an
 * Android Switch; a click hands the opposite state to onCheckedChange.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.LayoutNodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchKt {

    private SwitchKt() {
    }

    @SuppressWarnings("unchecked")
    public static void Switch(boolean checked, Function1<? super Boolean, ?> onCheckedChange, Modifier modifier, Function2<? super Composer, ? super Integer, ?> thumbContent, boolean enabled, Object colors, Object interactionSource, Composer composer, int changed, int defaults) {
        toggle(composer, modifier, checked, enabled, onCheckedChange);
    }

    /** Emits one toggle node; also the body of the Checkbox stand-in. */
    @SuppressWarnings("unchecked")
    public static void toggle(Composer composer, Modifier modifier, boolean checked, boolean enabled, Function1<? super Boolean, ?> onCheckedChange) {
        LayoutNodes.emit(composer, modifier, null, node -> {
            node.widget = "switch";
            node.checked = checked;
            node.enabled = enabled && onCheckedChange != null;
            node.onValueChange = (Function1<Object, ?>) (Function1<?, ?>) onCheckedChange;
            return Unit.INSTANCE;
        }, null);
    }
}
