/*
 * The app's own text styles (heading, title, body, label, caption), read by the screens through
 * the composition local TextStyleLocals.current (whose default is new TextStyles()). The defaults
 * are Compose's default TextStyle: the Java side cannot build styles with other sizes (TextStyle's
 * constructors and copy take inline-class arguments), and the host draws text with its own sizes.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class TextStyles {
    public final TextStyle heading;
    public final TextStyle title;
    public final TextStyle body;
    public final TextStyle label;
    public final TextStyle caption;

    public TextStyles(TextStyle heading, TextStyle title, TextStyle body, TextStyle label, TextStyle caption) {
        this.heading = heading;
        this.title = title;
        this.body = body;
        this.label = label;
        this.caption = caption;
    }

    public TextStyles() {
        this(TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault(), TextStyle.Companion.getDefault());
    }
}
