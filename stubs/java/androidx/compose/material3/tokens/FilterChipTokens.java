/*
 * Stand-in for Compose material3's FilterChipTokens: the colour keys and opacities of a filter
 * chip that its default colours are built from.
 */
package androidx.compose.material3.tokens;

/**
 * Only colour keys and opacities are defined here; material3's FilterChipTokens also defines the
 * chip's container height, shape and elevations, which this stub lacks.
 */
public final class FilterChipTokens {
    public static final ColorSchemeKeyTokens UnselectedLabelTextColor = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final ColorSchemeKeyTokens UnselectedLeadingIconColor = ColorSchemeKeyTokens.Primary;
    public static final ColorSchemeKeyTokens UnselectedTrailingIconColor = ColorSchemeKeyTokens.OnSurfaceVariant;
    public static final ColorSchemeKeyTokens DisabledLabelTextColor = ColorSchemeKeyTokens.OnSurface;
    public static final float DisabledLabelTextOpacity = 0.38f;
    public static final ColorSchemeKeyTokens DisabledLeadingIconColor = ColorSchemeKeyTokens.OnSurface;
    public static final float DisabledLeadingIconOpacity = 0.38f;
    public static final ColorSchemeKeyTokens DisabledTrailingIconColor = ColorSchemeKeyTokens.OnSurface;
    public static final float DisabledTrailingIconOpacity = 0.38f;
    public static final ColorSchemeKeyTokens FlatSelectedContainerColor = ColorSchemeKeyTokens.SecondaryContainer;
    public static final ColorSchemeKeyTokens FlatDisabledSelectedContainerColor = ColorSchemeKeyTokens.OnSurface;
    public static final float FlatDisabledSelectedContainerOpacity = 0.12f;
    public static final ColorSchemeKeyTokens SelectedLabelTextColor = ColorSchemeKeyTokens.OnSecondaryContainer;
    public static final ColorSchemeKeyTokens SelectedLeadingIconColor = ColorSchemeKeyTokens.OnSecondaryContainer;
    public static final ColorSchemeKeyTokens SelectedTrailingIconColor = ColorSchemeKeyTokens.OnSecondaryContainer;

    private FilterChipTokens() {
    }
}
