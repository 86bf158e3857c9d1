/*
 * Stand-in for Compose animation's TransitionData: the parts of an enter or exit transition
 * (fade, size change, scale; null where the transition has none). The constructor takes the
 * parts in the form the compiled callers pass them, ending with the defaults mask.
 */
package androidx.compose.animation;

public final class TransitionData {
    public final Fade fade;
    public final ChangeSize changeSize;
    public final Object scale;

    public TransitionData(Fade fade, ChangeSize changeSize, Object scale, int defaults) {
        this.fade = fade;
        this.changeSize = changeSize;
        this.scale = scale;
    }
}
