/*
 * Rethrows a failed resumed result and otherwise returns the resumed value unchanged as the step's
 * result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IdentityCoroutine extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        return $result;
    }

    public IdentityCoroutine(Continuation continuation) {
        super(continuation);
    }
}
