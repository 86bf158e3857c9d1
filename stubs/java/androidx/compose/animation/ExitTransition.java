/*
 * Stand-in for Compose animation's ExitTransition: how content disappears (its TransitionData:
 * fade, size change). Compose animation is not on the class path; only what the app's code uses.
 */
package androidx.compose.animation;

public abstract class ExitTransition {
    public abstract TransitionData getData();
}
