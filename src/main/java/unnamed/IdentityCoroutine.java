/*
 * Rethrows a failed resumed result and otherwise returns the resumed value unchanged as the step's
 * result.
 */
package unnamed;

public final class IdentityCoroutine extends SuspendBase {
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultUtils.throwOnFailure($result);
        return $result;
    }

    public IdentityCoroutine(CoroutineContinuation continuation) {
        super(continuation);
    }
}
