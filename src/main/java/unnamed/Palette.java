/*
 * The app's own colour palette as packed Compose colours, read by the screens through the
 * composition local ColorLocals.current (whose default is new Palette(), the dark palette below).
 * primary and secondary are the app's two accent colours; they are the same for every palette, so
 * they are static (code that reads them from an instance gets the same values).
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class Palette {
    /** The main accent colour (buttons, the report code, focus rings). */
    public static final long primary = ColorKt.Color(0xFF4FC3F7L);
    /** The second accent colour. */
    public static final long secondary = ColorKt.Color(0xFFFFB74DL);

    /** Background of an input field or an editable surface. */
    public final long fieldBackground;
    /** Colour of main text. */
    public final long primaryText;
    /** Colour of hints, captions and other secondary text. */
    public final long secondaryText;
    /** Colour of errors and destructive actions. */
    public final long error;

    public Palette(long fieldBackground, long primaryText, long secondaryText, long error) {
        this.fieldBackground = fieldBackground;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.error = error;
    }

    /** The default (dark) palette. */
    public Palette() {
        this(ColorKt.Color(0xFF1E2230L), ColorKt.Color(0xFFF2F4F8L), ColorKt.Color(0xFF9AA3B5L), ColorKt.Color(0xFFFF6B6BL));
    }
}
