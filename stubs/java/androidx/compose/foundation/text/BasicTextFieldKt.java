/*
 * Stand-in for Compose foundation's BasicTextField (the String form): a text-field node that the
 * host shows as an EditText; each edit reaches onValueChange. Only the members the app calls; the
 * styling parameters are not drawn by the host.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import composehost.LayoutNodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BasicTextFieldKt {

    private BasicTextFieldKt() {
    }

    /** BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource, cursorBrush, decorationBox); bit 3 of defaults: enabled takes its default, true. */
    public static void BasicTextField(String value, Function1<? super String, ?> onValueChange, Modifier modifier, boolean enabled, boolean readOnly, TextStyle textStyle, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object visualTransformation, Function1<?, ?> onTextLayout, Object interactionSource, Object cursorBrush, Function3<?, ?, ?, ?> decorationBox, Composer composer, int changed, int changed1, int defaults) {
        boolean isEnabled = ((defaults & 8) != 0 || enabled) && !readOnly;
        LayoutNodes.emit(composer, modifier, null, node -> {
            node.widget = "textfield";
            node.text = value;
            node.enabled = isEnabled;
            node.onValueChange = text -> onValueChange.invoke((String) text);
            return Unit.INSTANCE;
        }, null);
    }
}
