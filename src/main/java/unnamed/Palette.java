/*
 * The app's own colour palette as packed Compose colours, read by the screens through the
 * composition local ColorLocals.current (whose default is new Palette(), the light palette below,
 * which goes with the default text colour of screens that set none).
 * primary and secondary are the app's two accent colours; they are the same for every palette, so
 * they are static (code that reads them from an instance gets the same values).
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class Palette {
    /** The main accent colour (buttons, the report code, focus rings). */
    public static final long primary = ColorKt.Color(0xFF1565C0L);
    /** The second accent colour. */
    public static final long secondary = ColorKt.Color(0xFFEF6C00L);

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

    /** The default (light) palette. */
    public Palette() {
        this(ColorKt.Color(0xFFECEFF4L), ColorKt.Color(0xFF1B1F27L), ColorKt.Color(0xFF5F6B7AL), ColorKt.Color(0xFFC62828L));
    }
}
