/*
 * A coroutine body, as compiled Kotlin suspend lambdas are, that runs one piece of blocking work
 * on the IO dispatcher and then hands its outcome back on the dispatcher that started it. work
 * returns the value or throws; finish receives the value, or a kotlin.Result.Failure holding what
 * work threw. Subclasses give the two steps and copy themselves for a new completion.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public abstract class BackgroundWork extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;

    protected BackgroundWork(Continuation completion) {
        super(2, completion);
    }

    /** The blocking part; runs on Dispatchers.IO. */
    protected abstract Object work() throws Exception;

    /** Runs after work on the starting dispatcher with its value or a Result.Failure. */
    protected abstract void finish(Object outcome);

    /** A fresh instance with the same captured values, for a new run. */
    protected abstract BackgroundWork copy(Continuation completion);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) copy(completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BackgroundWork) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        Object outcome;
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                Function2<Object, Object, Object> step = (scope, continuation) -> {
                    // The outcome travels in an array: a bare Result.Failure returned from the block
                    // would be taken for the block's own failure.
                    try {
                        return new Object[]{work()};
                    } catch (Throwable thrown) {
                        return new Object[]{ResultKt.createFailure(thrown)};
                    }
                };
                outcome = BuildersKt.withContext(Dispatchers.getIO(), step, this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                outcome = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        finish(((Object[]) outcome)[0]);
        return Unit.INSTANCE;
    }

    /** The message of a failed outcome, or the fallback when it has none. */
    public static String failureMessage(Object outcome, String fallback) {
        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        String message = failure == null ? null : failure.getMessage();
        return message == null ? fallback : message;
    }
}
