/*
 * selector is fixed at construction, and both cases read only the enter and exit data passed then.
 */
package unnamed;

/**
 * Case 0 picks the alpha animation spec for a visibility transition; the other case maps a
 * visibility state to its target alpha.
 */
public final class VisibilityAlphaFunction extends FunctionBase implements Transformer {

    public final TransitionData enterTransition;
    public final TransitionData2 exitTransition;
    public final int selector;

    public VisibilityAlphaFunction(TransitionData enterTransition, TransitionData2 exitTransition, int selector) {
        super(1);
        this.selector       = selector;
        this.enterTransition = enterTransition;
        this.exitTransition  = exitTransition;
    }

    @Override
    public final Object transform(Object obj) {
        TransitionData enter = enterTransition;
        TransitionData2 exit = exitTransition;
        switch (selector) {
            case 0:
                StateTransition transition = (StateTransition) obj;
                // Entering uses the enter spec and exiting uses the exit spec; a missing spec or
                // floatSpec falls back to the shared floatSpring, as does any other pair of
                // states.
                if (transition.isBetween(TransitionState.PreEnter, TransitionState.Visible)) {
                    TransitionSpec spec = enter.data.spec;
                    FloatSpec r = (spec == null) ? null : spec.floatSpec;
                    return r != null ? r : AnimationSpecs.floatSpring;
                }
                if (transition.isBetween(TransitionState.Visible, TransitionState.PostExit)) {
                    TransitionSpec spec = exit.data.spec;
                    FloatSpec r = (spec == null) ? null : spec.floatSpec;
                    return r != null ? r : AnimationSpecs.floatSpring;
                }
                return AnimationSpecs.floatSpring;
            default:
                switch (((TransitionState) obj).ordinal()) {
                    case 0:
                        // A null enter spec gives 1, otherwise 0, so the value starts at 0 only
                        // when an enter spec exists.
                        return (float) (enter.data.spec == null ? 1 : 0);
                    case 1:
                        return 1.0f;
                    case 2:
                        float alpha = 0.0f;
                        // Same rule on the exit side: 0 when an exit spec exists, otherwise 1.
                        if (exit.data.spec == null) {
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
