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

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

public final class ControllerSaveLambda extends SuspendLambda implements Function2<Object, Object, Object> {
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

    public ControllerSaveLambda(Context context, String primaryText, String secondaryText, MutableState primaryHolder, MutableState secondaryHolder, Continuation continuation) {
        // Arity 2 matches invoke, which takes a scope and a completion continuation.
        super(2, continuation);
        this.variant = 1;
        this.target = context;
        this.first = primaryText;
        this.second = secondaryText;
        this.third = primaryHolder;
        this.fourth = secondaryHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // The mode 0 constructor never sets target, so the scope passed in as value is
                // stored on the copy afterwards.
                ControllerSaveLambda controllerSaveLambda = new ControllerSaveLambda((MutableState) this.first, (Flow) this.second, (Function1) this.third, (Flow) this.fourth, continuation);
                controllerSaveLambda.target = value;
                return controllerSaveLambda;
            default:
                // Mode 1 ignores value and reuses the Context captured at construction.
                return new ControllerSaveLambda((Context) this.target, (String) this.first, (String) this.second, (MutableState) this.third, (MutableState) this.fourth, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // Rethrows a failure carried by the resumed result before any work starts, in both
                // modes.
                ResultKt.throwOnFailure(result);
                CoroutineScope launchScope = (CoroutineScope) this.target;
                MutableState controllerState = (MutableState) this.first;
                // Both launches use the same scope, so the two save coroutines run side by side.
                // The first launch's return value is dropped, and only the second one is returned
                // to the caller.
                BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControllerSaveTask(controllerState, (Flow) this.second, (Function1) this.third, null, 5));
                return BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControllerSaveTask(controllerState, (Flow) this.fourth, null, null, 8));
            default:
                ResultKt.throwOnFailure(result);
                ModManagerUtils.refreshExternalStatus((Context) this.target, (String) this.first, (String) this.second, (MutableState) this.third, (MutableState) this.fourth);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope launchScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        switch (this.variant) {
            case 0:
                // Mode 0 passes back what invokeSuspend produced. Mode 1 always answers Unit,
                // whatever invokeSuspend returned.
                return ((ControllerSaveLambda) create(launchScope, continuation)).invokeSuspend(unit);
            default:
                ((ControllerSaveLambda) create(launchScope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    public ControllerSaveLambda(MutableState controllerState, Flow profileSource, Function1 focusLambda, Flow actionSource, Continuation continuation) {
        super(2, continuation);
        this.variant = 0;
        this.first = controllerState;
        this.second = profileSource;
        this.third = focusLambda;
        this.fourth = actionSource;
    }
}
