/*
 * Stand-in for Compose foundation's clickable modifier: a click on the node's view reaches onClick
 * while enabled.
 */
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;

import composehost.Elements;
import kotlin.jvm.functions.Function0;

public final class ClickableKt {

    private ClickableKt() {
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, String onClickLabel, Object role, Function0<?> onClick) {
        return modifier.then(new Elements.Clickable(enabled, onClickLabel, onClick));
    }
}
