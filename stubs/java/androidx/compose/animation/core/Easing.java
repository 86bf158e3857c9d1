/*
 * Stand-in for Compose animation-core's Easing: maps a fraction of the elapsed time (0..1) to a
 * fraction of the change. Only what the app's code calls.
 */
package androidx.compose.animation.core;

public interface Easing {
    float transform(float fraction);
}
