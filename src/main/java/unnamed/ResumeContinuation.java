/*
 * Resumes owner's suspending call: invokeSuspend saves the result, sets the sign bit of label,
 * re-invokes owner with this continuation and returns what owner returns.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Function2 owner;

    public ResumeContinuation(Function2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
