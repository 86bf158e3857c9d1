/*
 * Stand-in for Compose foundation's Orientation (Vertical, Horizontal).
 */
package androidx.compose.foundation.gestures;

public enum Orientation {
    Vertical,
    Horizontal
}
