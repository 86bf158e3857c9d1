/*
 * Forwards every resumption to the wrapped delegate, while reporting its own ExecutionContext in
 * place of the delegate's.
 */
package unnamed;

public final class ContinuationWrapper implements Resumable, CallerFrame {
    public final Resumable delegate;
    public final ExecutionContext context;

    public ContinuationWrapper(Resumable delegate, ExecutionContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Resumable delegate = this.delegate;
        // The caller frame is the delegate itself when the delegate also implements CallerFrame;
        // otherwise it is null.
        CallerFrame frame = delegate instanceof CallerFrame ? (CallerFrame) delegate : null;
        return frame;
    }

    @Override
    public final ExecutionContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
