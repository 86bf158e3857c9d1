/*
 * The background step of a memory-card recovery: applies the RecoveryModel with the application
 * context. Run with withContext(Dispatchers.IO, ...); kind 9 is the only kind.
 */
package unnamed;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs the recovery in one step when invoked. invokeSuspend has no suspension point, so the
 * model's apply runs inside the block's own call, and anything it throws ends the coroutine with a
 * failure.
 */
public final class RecoveryTask extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Context context;
    public final RecoveryModel model;
    public final int kind;

    public RecoveryTask(Context context, RecoveryModel model, Continuation<? super RecoveryTask> completion, int kind) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.context = context;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is not stored, because apply needs only the context.
        return (Continuation<Unit>) (Continuation<?>) new RecoveryTask(context, model, (Continuation<? super RecoveryTask>) completion, kind);
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        return ((RecoveryTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            model.apply(context);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }
}
