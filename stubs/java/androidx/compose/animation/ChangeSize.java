/*
 * Stand-in for Compose animation's ChangeSize part of a transition: the alignment the content is
 * anchored to while its size changes, the function from the full size to the start (enter) or end
 * (exit) size, the animation spec, and whether the content is clipped (true by default).
 */
package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function1;

public final class ChangeSize {
    public final Alignment alignment;
    public final Function1 size;
    public final FiniteAnimationSpec animationSpec;
    public final boolean clip;

    public ChangeSize(Alignment alignment, Function1 size, FiniteAnimationSpec animationSpec) {
        this.alignment = alignment;
        this.size = size;
        this.animationSpec = animationSpec;
        this.clip = true;
    }
}
