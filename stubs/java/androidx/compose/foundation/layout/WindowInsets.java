/*
 * Stand-in for Compose foundation's WindowInsets: the host has no system bars, so every inset is 0.
 */
package androidx.compose.foundation.layout;

public interface WindowInsets {
}
