/*
 * Holds a pending continuation and a cleanup. A failure resumes the continuation with a failure
 * result, and clear() drops both references, so later failures do nothing.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResultDelegate extends FailureCallback {
    public Continuation continuation;
    public Transformer cleanup;

    @Override
    public final void clear() {
        this.cleanup = null;
        this.continuation = null;
    }

    @Override
    public final void onFailure(Throwable e) {
        Continuation pending = this.continuation;
        if (pending != null) {
            pending.resumeWith(kotlin.ResultKt.createFailure(e));
        }
    }
}
