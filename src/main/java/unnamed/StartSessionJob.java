/*
 * The start job of TaskController.startSession, run on the IO dispatcher. It asks the supplier
 * for the new session, then checks that its id is still TaskController.sessionCounter: a start
 * that was cancelled or replaced meanwhile (the counter moved on) changes nothing. Otherwise it
 * lowers isStarting and, when the supplier gave a session, publishes it (dropping the pending
 * name and extra unless preserveExisting is set) and runs action on the main thread. A supplier
 * that fails counts as giving no session. The body never suspends.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StartSessionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int id;
    public final Function0 action;
    public final boolean preserveExisting;
    public final Function0 supplier;

    public StartSessionJob(int id, Function0 action, boolean preserveExisting, Function0 supplier, Continuation continuation) {
        super(2, continuation);
        this.id = id;
        this.action = action;
        this.preserveExisting = preserveExisting;
        this.supplier = supplier;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new StartSessionJob(this.id, this.action, this.preserveExisting, this.supplier, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartSessionJob) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Object session;
        try {
            session = this.supplier.invoke();
        } catch (RuntimeException failed) {
            session = null;
        }
        if (this.id != TaskController.sessionCounter) {
            return Unit.INSTANCE;
        }
        TaskController.isStarting.setValue(Boolean.FALSE);
        if (session == null) {
            return Unit.INSTANCE;
        }
        if (!this.preserveExisting) {
            TaskController.pendingNameState.setValue(null);
            TaskController.extraState.setValue(null);
        }
        TaskController.sessionState.setValue(session);
        Function0 action = this.action;
        if (action != null) {
            new Handler(Looper.getMainLooper()).post(action::invoke);
        }
        return Unit.INSTANCE;
    }
}
