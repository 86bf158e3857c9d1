/*
 * Stand-in for Compose material3's ColorSchemeKeyTokens: the scheme colours a token can name
 * (only those the app's tokens use).
 */
package androidx.compose.material3.tokens;

public enum ColorSchemeKeyTokens {
    Primary,
    OnPrimary,
    SecondaryContainer,
    OnSecondaryContainer,
    Background,
    OnBackground,
    Surface,
    OnSurface,
    SurfaceVariant,
    OnSurfaceVariant,
    Outline,
    Error
}
