/*
 * The block that ScopedRunner.runExclusive starts in its scope (runner is that ScopedRunner): it
 * runs the handler with that scope and completes when the handler does. Kind 20 is the only kind.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A suspend lambda that runs the handler once per start: invoke makes a fresh copy through create,
 * which keeps the scope, then runs invokeSuspend on that copy. There the handler is called; if it
 * suspends, the copy returns the suspension marker, and a later resume enters at label 1, which
 * only rethrows a failure before completing with Unit.
 */
public final class TimeoutBlock extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Object runner;
    public final SuspendHandler handler;
    public final int kind;
    /**
     * Null on a block made by the constructor; only copies made by create hold a scope.
     */
    private Object scope;
    private int label;

    public TimeoutBlock(Object runner, SuspendHandler handler, Continuation<? super TimeoutBlock> completion, int kind) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.runner = runner;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new block per start keeps separate runs from sharing label or scope.
        TimeoutBlock block = new TimeoutBlock(runner, handler, (Continuation<? super TimeoutBlock>) completion, kind);
        block.scope = value;
        return (Continuation<Unit>) (Continuation<?>) block;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        return ((TimeoutBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call so that a resume after suspension lands in case 1 instead of
                // running the handler again.
                label = 1;
                if (handler.handle(scope, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
