/*
 * A coroutine for a screen's scope: runs a BackgroundCall on Dispatchers.IO, then hands its
 * Outcome to onDone back on the scope's own thread. Launched with launch(scope, block).
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BackgroundTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Callable<?> work;
    public final Function1<? super BackgroundCall.Outcome, ?> onDone;
    /**
     * Position in the state machine: 0 before the IO call, 1 once resumed with its result; any
     * other value means resume was called without invoke.
     */
    private int label;

    public BackgroundTask(Callable<?> work, Function1<? super BackgroundCall.Outcome, ?> onDone, Continuation<? super BackgroundTask> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.work = work;
        this.onDone = onDone;
    }

    /** Launches work then onDone in scope. */
    public static void launch(CoroutineScope scope, Callable<?> work, Function1<? super BackgroundCall.Outcome, ?> onDone) {
        // The Job is not kept, so this task cannot be cancelled on its own; cancelling scope
        // cancels it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundTask(work, onDone, null));
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run needs a fresh instance because label is per-instance state.
        return (Continuation<Unit>) (Continuation<?>) new BackgroundTask(this.work, this.onDone, (Continuation<? super BackgroundTask>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((BackgroundTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before withContext so that a suspended call resumes in case 1.
                this.label = 1;
                // BackgroundCall turns the work's exception into an Outcome, so a failing work
                // still reaches onDone.
                result = BuildersKt.withContext(Dispatchers.getIO(), new BackgroundCall(this.work, null), this);
                // Suspended here; the coroutine later resumes through case 1 with the Outcome.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Only a failure of the coroutine itself, such as cancellation, throws here, and
                // onDone is then skipped.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // withContext switches back to the scope's dispatcher, so onDone runs there whether the
        // call suspended or returned at once.
        this.onDone.invoke((BackgroundCall.Outcome) result);
        return Unit.INSTANCE;
    }
}
