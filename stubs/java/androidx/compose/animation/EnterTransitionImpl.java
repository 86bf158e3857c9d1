/*
 * Stand-in for Compose animation's EnterTransitionImpl: an EnterTransition made of one
 * TransitionData.
 */
package androidx.compose.animation;

public final class EnterTransitionImpl extends EnterTransition {
    private final TransitionData data;

    public EnterTransitionImpl(TransitionData data) {
        this.data = data;
    }

    @Override
    public TransitionData getData() {
        return data;
    }
}
