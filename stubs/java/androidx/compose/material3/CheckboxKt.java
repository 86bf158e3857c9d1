/*
 * Stand-in for Compose material3's Checkbox, drawn like the Switch stand-in.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class CheckboxKt {

    private CheckboxKt() {
    }

    public static void Checkbox(boolean checked, Function1<? super Boolean, ?> onCheckedChange, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Composer composer, int changed, int defaults) {
        SwitchKt.toggle(composer, modifier, checked, enabled, onCheckedChange);
    }
}
