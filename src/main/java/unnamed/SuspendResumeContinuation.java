/*
 * A continuation that, when resumed, saves the result and marks label, then re-enters
 * outerScope.run with itself and returns what run returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class SuspendResumeContinuation extends ContinuationImpl {

    public EventHandler handler;
    public int label;
    public SuspendingOwner parentScope;
    public ScopeReference reference;
    public Object result;
    public Object savedFirst;
    public final SuspendingOwner outerScope;
    public Job job;

    public SuspendResumeContinuation(SuspendingOwner owner, Continuation completion) {
        super(completion);
        this.outerScope = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before run is called, so run receives this continuation
        // already flagged. The other label bits are kept.
        this.label |= -2147483648;
        return this.outerScope.run((EventHandler) null, this);
    }
}
