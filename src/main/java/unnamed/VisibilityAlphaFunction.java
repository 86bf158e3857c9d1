/*
 * selector is fixed at construction, and both cases read only the enter and exit data passed then.
 */
package unnamed;

import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.Fade;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition.Segment;
import kotlin.jvm.internal.Lambda;

/**
 * Case 0 picks the alpha animation spec for a visibility transition; the other case maps a
 * visibility state to its target alpha.
 */
public final class VisibilityAlphaFunction extends Lambda<Object> implements Transformer {

    public final EnterTransition enterTransition;
    public final ExitTransition exitTransition;
    public final int selector;

    public VisibilityAlphaFunction(EnterTransition enterTransition, ExitTransition exitTransition, int selector) {
        super(1);
        this.selector       = selector;
        this.enterTransition = enterTransition;
        this.exitTransition  = exitTransition;
    }

    @Override
    public final Object transform(Object obj) {
        EnterTransition enter = enterTransition;
        ExitTransition exit = exitTransition;
        switch (selector) {
            case 0:
                Segment transition = (Segment) obj;
                // Entering uses the enter spec and exiting uses the exit spec; a missing spec or
                // floatSpec falls back to the shared floatSpring, as does any other pair of
                // states.
                if (transition.isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    Fade spec = enter.getData().fade;
                    FiniteAnimationSpec r = (spec == null) ? null : spec.animationSpec;
                    return r != null ? r : AnimationSpecs.floatSpring;
                }
                if (transition.isTransitioningTo(EnterExitState.Visible, EnterExitState.PostExit)) {
                    Fade spec = exit.getData().fade;
                    FiniteAnimationSpec r = (spec == null) ? null : spec.animationSpec;
                    return r != null ? r : AnimationSpecs.floatSpring;
                }
                return AnimationSpecs.floatSpring;
            default:
                switch (((EnterExitState) obj).ordinal()) {
                    case 0:
                        // A null enter spec gives 1, otherwise 0, so the value starts at 0 only
                        // when an enter spec exists.
                        return (float) (enter.getData().fade == null ? 1 : 0);
                    case 1:
                        return 1.0f;
                    case 2:
                        float alpha = 0.0f;
                        // Same rule on the exit side: 0 when an exit spec exists, otherwise 1.
                        if (exit.getData().fade == null) {
                            alpha = 1.0f;
                        }
                        return alpha;
                    default:
                        // Any other ordinal logs an unexpected branch and returns null.
                        Logger.unexpectedBranch();
                        return null;
                }
        }
    }
}
