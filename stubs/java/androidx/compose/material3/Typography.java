/*
 * Stand-in for material3's Typography: the text styles of the theme. The host draws text with its
 * own sizes, so every style is the default TextStyle.
 */
package androidx.compose.material3;

import androidx.compose.ui.text.TextStyle;

public final class Typography {

    private final TextStyle style = TextStyle.Companion.getDefault();

    public TextStyle getHeadlineLarge() {
        return style;
    }

    public TextStyle getTitleLarge() {
        return style;
    }

    public TextStyle getBodyLarge() {
        return style;
    }

    public TextStyle getLabelLarge() {
        return style;
    }

    public TextStyle getLabelMedium() {
        return style;
    }
}
