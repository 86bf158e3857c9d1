/*
 * Stand-in for Compose animation's EnterTransition: how content appears (its TransitionData:
 * fade, size change). Compose animation is not on the class path; only what the app's code uses.
 */
package androidx.compose.animation;

public abstract class EnterTransition {
    public abstract TransitionData getData();
}
