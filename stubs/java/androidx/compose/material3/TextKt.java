/*
 * Stand-in for Compose material3's Text: a text node that the host shows as a TextView in the
 * given colour. The parameter list is the one that the app's compiled calls pass.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

import composehost.LayoutNodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class TextKt {

    private TextKt() {
    }

    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        text(composer, modifier, text, color);
    }

    /** The AnnotatedString form (text with inline content); the host shows its plain text. */
    public static void Text(AnnotatedString text, Modifier modifier, long color, long fontSize, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Function1 onTextLayout, TextStyle style, Composer composer, int changed) {
        text(composer, modifier, text.getText(), color);
    }

    /** Emits one text node; the shared body of the Text overloads. */
    public static void text(Composer composer, Modifier modifier, String text, long color) {
        LayoutNodes.emit(composer, modifier, null, node -> {
            node.widget = "text";
            node.text = text;
            node.color = color;
            return Unit.INSTANCE;
        }, null);
    }
}
