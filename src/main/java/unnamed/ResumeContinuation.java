/*
 * Resumes owner's suspending call: invokeSuspend saves the result, sets the sign bit of label,
 * re-invokes owner with this continuation and returns COROUTINE_SUSPENDED.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendFunction owner;

    public ResumeContinuation(SuspendFunction owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        this.owner.invoke(null, this);
        return CoroutineIntrinsics.COROUTINE_SUSPENDED;
    }
}
