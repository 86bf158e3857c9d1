/*
 * Background job that closes a bug-report session that is no longer current: variant 0 when
 * TaskController.clearSession cleared it, 1 when a crash report replaced it. Closing marks the
 * session closed, so that work still running for it publishes nothing. The body never suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SessionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Session session;
    public final int variant;

    public SessionTask(Session session, Continuation continuation, int variant) {
        super(2, continuation);
        this.session = session;
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new SessionTask(this.session, continuation, this.variant);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.session.closed = true;
        return Unit.INSTANCE;
    }
}
