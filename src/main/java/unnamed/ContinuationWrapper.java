/*
 * Forwards every resumption to the wrapped delegate, while reporting its own ExecutionContext in
 * place of the delegate's.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class ContinuationWrapper implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;
    public final CoroutineContext context;

    public ContinuationWrapper(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation delegate = this.delegate;
        // The caller frame is the delegate itself when the delegate also implements CallerFrame;
        // otherwise it is null.
        CoroutineStackFrame frame = delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null;
        return frame;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        // Required by CoroutineStackFrame; this frame has no source position of its own.
        return null;
    }
}
