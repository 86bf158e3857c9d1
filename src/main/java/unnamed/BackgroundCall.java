/*
 * A suspend block for withContext(Dispatchers.IO) that runs blocking work and gives its Outcome:
 * the work's value, or what it threw (the work's failure is handed back, not thrown, so the
 * caller on the main thread decides what to show).
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BackgroundCall extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super BackgroundCall.Outcome>, Object> {

    /** The value of the work, or the throwable it failed with. */
    public static final class Outcome {
        public final Object value;
        public final Throwable failure;

        public Outcome(Object value, Throwable failure) {
            this.value = value;
            this.failure = failure;
        }

        /** The failure's message, or its class name when it has none. */
        public String failureText() {
            String text = failure.getMessage();
            return text == null || text.isEmpty() ? failure.getClass().getSimpleName() : text;
        }
    }

    public final Callable<?> work;

    public BackgroundCall(Callable<?> work, Continuation<? super BackgroundCall> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.work = work;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) new BackgroundCall(this.work, (Continuation<? super BackgroundCall>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Outcome> completion) {
        return ((BackgroundCall) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            return new Outcome(this.work.call(), null);
        } catch (Throwable failure) {
            return new Outcome(null, failure);
        }
    }
}
