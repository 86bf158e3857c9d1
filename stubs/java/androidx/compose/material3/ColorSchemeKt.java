/*
 * Stand-in for Compose material3's ColorSchemeKt: LocalColorScheme (a dark scheme unless a screen
 * provides another) and fromToken, which reads the scheme colour that a token names.
 */
package androidx.compose.material3;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.ColorKt;

public final class ColorSchemeKt {

    /**
     * The default here is the dark scheme, unlike Compose, whose LocalColorScheme defaults to the
     * light scheme.
     */
    private static final ProvidableCompositionLocal<ColorScheme> LOCAL_COLOR_SCHEME = CompositionLocalKt.staticCompositionLocalOf(ColorSchemeKt::darkColorScheme);

    private ColorSchemeKt() {
    }

    public static ProvidableCompositionLocal<ColorScheme> getLocalColorScheme() {
        return LOCAL_COLOR_SCHEME;
    }

    /** material3's baseline dark colours. */
    public static ColorScheme darkColorScheme() {
        return new ColorScheme(
                ColorKt.Color(0xFFD0BCFFL), ColorKt.Color(0xFF381E72L),
                ColorKt.Color(0xFF4A4458L), ColorKt.Color(0xFFE8DEF8L),
                ColorKt.Color(0xFF141218L), ColorKt.Color(0xFFE6E0E9L),
                ColorKt.Color(0xFF141218L), ColorKt.Color(0xFFE6E0E9L),
                ColorKt.Color(0xFF49454FL), ColorKt.Color(0xFFCAC4D0L),
                ColorKt.Color(0xFF938F99L), ColorKt.Color(0xFFF2B8B5L));
    }

    /** material3's baseline light colours. */
    public static ColorScheme lightColorScheme() {
        return new ColorScheme(
                ColorKt.Color(0xFF6750A4L), ColorKt.Color(0xFFFFFFFFL),
                ColorKt.Color(0xFFE8DEF8L), ColorKt.Color(0xFF1D192BL),
                ColorKt.Color(0xFFFEF7FFL), ColorKt.Color(0xFF1D1B20L),
                ColorKt.Color(0xFFFEF7FFL), ColorKt.Color(0xFF1D1B20L),
                ColorKt.Color(0xFFE7E0ECL), ColorKt.Color(0xFF49454FL),
                ColorKt.Color(0xFF79747EL), ColorKt.Color(0xFFB3261EL));
    }

    public static long fromToken(ColorScheme scheme, ColorSchemeKeyTokens token) {
        switch (token) {
            case Primary:
                return scheme.getPrimary();
            case OnPrimary:
                return scheme.getOnPrimary();
            case SecondaryContainer:
                return scheme.getSecondaryContainer();
            case OnSecondaryContainer:
                return scheme.getOnSecondaryContainer();
            case Background:
                return scheme.getBackground();
            case OnBackground:
                return scheme.getOnBackground();
            case Surface:
                return scheme.getSurface();
            case OnSurface:
                return scheme.getOnSurface();
            case SurfaceVariant:
                return scheme.getSurfaceVariant();
            case OnSurfaceVariant:
                return scheme.getOnSurfaceVariant();
            case Outline:
                return scheme.getOutline();
            // Any token not matched above gives the error colour here, unlike Compose, which maps
            // each token to its own scheme colour.
            default:
                return scheme.getError();
        }
    }
}
