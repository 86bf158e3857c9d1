/*
 * Stand-in for Compose material3's PaletteTokens: the baseline tonal palette, each colour as a
 * packed Color value (sRGB ARGB in the high 32 bits). Only the tones that the app's light colour
 * tokens read are here.
 */
package androidx.compose.material3.tokens;

/**
 * Only some tones of each palette are defined here; material3's PaletteTokens holds the full set
 * of tones, such as Primary0, Primary20 and Primary50. Each value packs its ARGB in the high 32
 * bits, so Primary40 corresponds to Color(0xFF6750A4).
 */
public final class PaletteTokens {
    private PaletteTokens() {
    }

    public static final long Error10 = 0xFF410E0B00000000L;
    public static final long Error100 = 0xFFFFFFFF00000000L;
    public static final long Error40 = 0xFFB3261E00000000L;
    public static final long Error90 = 0xFFF9DEDC00000000L;
    public static final long Neutral0 = 0xFF00000000000000L;
    public static final long Neutral10 = 0xFF1D1B2000000000L;
    public static final long Neutral100 = 0xFFFFFFFF00000000L;
    public static final long Neutral20 = 0xFF322F3500000000L;
    public static final long Neutral87 = 0xFFDED8E100000000L;
    public static final long Neutral90 = 0xFFE6E0E900000000L;
    public static final long Neutral92 = 0xFFECE6F000000000L;
    public static final long Neutral94 = 0xFFF3EDF700000000L;
    public static final long Neutral95 = 0xFFF5EFF700000000L;
    public static final long Neutral96 = 0xFFF7F2FA00000000L;
    public static final long Neutral98 = 0xFFFEF7FF00000000L;
    public static final long NeutralVariant30 = 0xFF49454F00000000L;
    public static final long NeutralVariant50 = 0xFF79747E00000000L;
    public static final long NeutralVariant80 = 0xFFCAC4D000000000L;
    public static final long NeutralVariant90 = 0xFFE7E0EC00000000L;
    public static final long Primary10 = 0xFF21005D00000000L;
    public static final long Primary100 = 0xFFFFFFFF00000000L;
    public static final long Primary30 = 0xFF4F378B00000000L;
    public static final long Primary40 = 0xFF6750A400000000L;
    public static final long Primary80 = 0xFFD0BCFF00000000L;
    public static final long Primary90 = 0xFFEADDFF00000000L;
    public static final long Secondary10 = 0xFF1D192B00000000L;
    public static final long Secondary100 = 0xFFFFFFFF00000000L;
    public static final long Secondary30 = 0xFF4A445800000000L;
    public static final long Secondary40 = 0xFF625B7100000000L;
    public static final long Secondary80 = 0xFFCCC2DC00000000L;
    public static final long Secondary90 = 0xFFE8DEF800000000L;
    public static final long Tertiary10 = 0xFF31111D00000000L;
    public static final long Tertiary100 = 0xFFFFFFFF00000000L;
    public static final long Tertiary30 = 0xFF633B4800000000L;
    public static final long Tertiary40 = 0xFF7D526000000000L;
    public static final long Tertiary80 = 0xFFEFB8C800000000L;
    public static final long Tertiary90 = 0xFFFFD8E400000000L;
}
