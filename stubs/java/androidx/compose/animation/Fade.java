/*
 * Stand-in for Compose animation's Fade part of a transition: the alpha it fades from (enter) or
 * to (exit), 0 here, and the animation spec of the fade.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;

public final class Fade {
    public final float alpha;
    public final FiniteAnimationSpec<Float> animationSpec;

    public Fade(FiniteAnimationSpec<Float> animationSpec) {
        this.alpha = 0.0f;
        this.animationSpec = animationSpec;
    }
}
