/*
 * A coroutine body with two modes, chosen by which constructor built it and recorded in variant.
 * Mode 0 keeps a ControllerState, ProfileSource, FocusLambda and ActionSource and, when run,
 * launches two child coroutines in the scope it was invoked with. Mode 1 keeps a Context, two
 * strings and two holders and passes them to ModManagerUtils.refreshExternalStatus. Each run goes
 * invoke, then create, which builds a fresh instance with the same captured values, then
 * invokeSuspend on that copy. The captured values live in first to fourth, and target holds either
 * the Context or the scope.
 */
package unnamed;

import android.content.Context;

public final class ControllerSaveLambda extends CoroutineImpl implements ComposableLambda {
    public final int variant;
    /**
     * Not final because mode 0 fills it after construction with the scope handed to create, while
     * mode 1 sets it to the Context in the constructor.
     */
    public Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ControllerSaveLambda(Context context, String primaryText, String secondaryText, LazyHolder primaryHolder, LazyHolder secondaryHolder, Continuation continuation) {
        this.variant = 1;
        this.target = context;
        this.first = primaryText;
        this.second = secondaryText;
        this.third = primaryHolder;
        this.fourth = secondaryHolder;
        // Arity 2 matches invoke, which takes a scope and a completion continuation.
        super(2, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.variant) {
            case 0:
                // The mode 0 constructor never sets target, so the scope passed in as value is
                // stored on the copy afterwards.
                ControllerSaveLambda controllerSaveLambda = new ControllerSaveLambda((ControllerState) this.first, (ProfileSource) this.second, (FocusLambda) this.third, (ActionSource) this.fourth, continuation);
                controllerSaveLambda.target = value;
                return controllerSaveLambda;
            default:
                // Mode 1 ignores value and reuses the Context captured at construction.
                return new ControllerSaveLambda((Context) this.target, (String) this.first, (String) this.second, (LazyHolder) this.third, (LazyHolder) this.fourth, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // Rethrows a failure carried by the resumed result before any work starts, in both
                // modes.
                ResultUtils.throwOnFailure(result);
                LaunchScope launchScope = (LaunchScope) this.target;
                ControllerState controllerState = (ControllerState) this.first;
                // Both launches use the same scope, so the two save coroutines run side by side.
                // The first launch's return value is dropped, and only the second one is returned
                // to the caller.
                Launcher.launch(launchScope, null, new SaveProfileCoroutine(controllerState, (ProfileSource) this.second, (FocusLambda) this.third, null, 5), 3);
                return Launcher.launch(launchScope, null, new SaveFlagCoroutine(controllerState, (ActionSource) this.fourth, null, 8), 3);
            default:
                ResultUtils.throwOnFailure(result);
                ModManagerUtils.refreshExternalStatus((Context) this.target, (String) this.first, (String) this.second, (LazyHolder) this.third, (LazyHolder) this.fourth);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Unit unit = Unit.INSTANCE;
        LaunchScope launchScope = (LaunchScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (this.variant) {
            case 0:
                // Mode 0 passes back what invokeSuspend produced. Mode 1 always answers Unit,
                // whatever invokeSuspend returned.
                return ((ControllerSaveLambda) create(continuation, launchScope)).invokeSuspend(unit);
            default:
                ((ControllerSaveLambda) create(continuation, launchScope)).invokeSuspend(unit);
                return unit;
        }
    }

    public ControllerSaveLambda(ControllerState controllerState, ProfileSource profileSource, FocusLambda focusLambda, ActionSource actionSource, Continuation continuation) {
        this.variant = 0;
        this.first = controllerState;
        this.second = profileSource;
        this.third = focusLambda;
        this.fourth = actionSource;
        super(2, continuation);
    }
}
