/*
 * Stand-in for Compose material3's ColorScheme: the colours (packed Compose colours) that the app
 * reads from LocalColorScheme, and the cache slot that the default filter-chip colours are kept in.
 */
package androidx.compose.material3;

/**
 * Only twelve of Compose's scheme colours are kept; the tertiary, inverse and surface-container
 * roles, among others, have no field here.
 */
public final class ColorScheme {
    private final long primary;
    private final long onPrimary;
    private final long secondaryContainer;
    private final long onSecondaryContainer;
    private final long background;
    private final long onBackground;
    private final long surface;
    private final long onSurface;
    private final long surfaceVariant;
    private final long onSurfaceVariant;
    private final long outline;
    private final long error;

    /** Filled on first use by the default filter-chip colours, then reused. */
    public SelectableChipColors defaultFilterChipColorsCached;

    public ColorScheme(long primary, long onPrimary, long secondaryContainer, long onSecondaryContainer, long background, long onBackground, long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long outline, long error) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.error = error;
    }

    public long getPrimary() {
        return primary;
    }

    public long getOnPrimary() {
        return onPrimary;
    }

    public long getSecondaryContainer() {
        return secondaryContainer;
    }

    public long getOnSecondaryContainer() {
        return onSecondaryContainer;
    }

    public long getBackground() {
        return background;
    }

    public long getOnBackground() {
        return onBackground;
    }

    public long getSurface() {
        return surface;
    }

    public long getOnSurface() {
        return onSurface;
    }

    public long getSurfaceVariant() {
        return surfaceVariant;
    }

    public long getOnSurfaceVariant() {
        return onSurfaceVariant;
    }

    public long getOutline() {
        return outline;
    }

    public long getError() {
        return error;
    }
}
