/*
 * Stand-in for Compose material3's buttons: a button node whose label is the text of its content;
 * the host shows it as an Android Button, enabled as given, whose click reaches onClick.
 */
package androidx.compose.material3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composehost.Elements;
import composehost.LayoutNodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ButtonKt {

    private ButtonKt() {
    }

    public static void Button(Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, ButtonColors colors, Object elevation, Object border, PaddingValues contentPadding, Function3<? super RowScope, ? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        // Bit 2 of defaults: enabled takes its default, true (as compiled callers pass it).
        button(composer, modifier, (defaults & 4) != 0 || enabled, colors, onClick, content);
    }

    public static void TextButton(Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, ButtonColors colors, Object elevation, Object border, PaddingValues contentPadding, Function3<? super RowScope, ? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        // Bit 2 of defaults: enabled takes its default, true (as compiled callers pass it).
        button(composer, modifier, (defaults & 4) != 0 || enabled, colors, onClick, content);
    }

    public static void OutlinedButton(Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, ButtonColors colors, Object elevation, Object border, PaddingValues contentPadding, Function3<? super RowScope, ? super Composer, ? super Integer, ?> content, Composer composer, int changed, int defaults) {
        // Bit 2 of defaults: enabled takes its default, true (as compiled callers pass it).
        button(composer, modifier, (defaults & 4) != 0 || enabled, colors, onClick, content);
    }

    /** Emits one button node; the shared body of the button overloads. */
    public static void button(Composer composer, Modifier modifier, boolean enabled, ButtonColors colors, Function0<?> onClick, Function3<? super RowScope, ? super Composer, ? super Integer, ?> content) {
        Modifier base = modifier == null ? Modifier.Companion : modifier;
        if (colors != null) {
            base = base.then(new Elements.Background(enabled ? colors.containerColor : colors.disabledContainerColor));
        }
        LayoutNodes.emit(composer, base, null, node -> {
            node.widget = "button";
            node.enabled = enabled;
            node.onClick = onClick;
            return Unit.INSTANCE;
        }, content == null ? null : (c, flags) -> content.invoke(RowScopeInstance.INSTANCE, c, 0));
    }
}
