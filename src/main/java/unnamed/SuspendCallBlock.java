/*
 * Runs a suspending function that takes no argument (a `suspend () -> T`, compiled as a Function1
 * of its continuation) as the block of a coroutine launched in a scope; the scope is not passed on.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Same two-state machine as the other suspend lambdas here, but the block completes with the
 * function's own value instead of Unit. The launched coroutine's result is therefore whatever the
 * suspending function returned.
 */
public final class SuspendCallBlock extends SuspendLambda implements Function2<Object, Continuation<? super Object>, Object> {
    public final Function1 function;
    private int label;

    public SuspendCallBlock(Function1 function, Continuation<? super SuspendCallBlock> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.function = function;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope value is ignored; only the function and the new completion are copied, giving
        // each start its own label.
        return (Continuation<Unit>) (Continuation<?>) new SuspendCallBlock(function, (Continuation<? super SuspendCallBlock>) completion);
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Object> completion) {
        return ((SuspendCallBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                // The block itself is passed as the continuation. When the function suspends, it
                // later resumes this object with its value, which case 1 then returns.
                result = function.invoke(this);
                if (result == suspended) {
                    return suspended;
                }
                return result;
            case 1:
                ResultKt.throwOnFailure(result);
                // On resumption, result holds the function's value (or a failure, rethrown by
                // throwOnFailure) and is handed back unchanged.
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
