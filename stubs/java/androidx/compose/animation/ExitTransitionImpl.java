/*
 * Stand-in for Compose animation's ExitTransitionImpl: an ExitTransition made of one
 * TransitionData.
 */
package androidx.compose.animation;

public final class ExitTransitionImpl extends ExitTransition {
    private final TransitionData data;

    public ExitTransitionImpl(TransitionData data) {
        this.data = data;
    }

    @Override
    public TransitionData getData() {
        return data;
    }
}
