/*
 * Coroutine that hands a new playback position to the controller's position sink.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs once as a suspend block. The first invokeSuspend sets the state to 1 and passes the
 * coroutine scope and the time to controller.positionSink.accept. If the sink suspends, the
 * suspended marker goes back to the caller, and the later resume arrives in state 1. That state
 * only rethrows a failure and then finishes with Unit.
 */
public final class PositionUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaybackController controller;
    public final long time;
    private Object scope;
    private int label;

    public PositionUpdate(PlaybackController controller, long time, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.time = time;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each invocation gets a new instance holding the scope, so every run starts in state 0
        // and runs do not share their state.
        PositionUpdate update = new PositionUpdate(controller, time, completion);
        update.scope = value;
        return update;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PositionUpdate) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The state is set before the call so that a resume after suspension enters case 1
                // and does not call accept a second time.
                label = 1;
                Object outcome = controller.positionSink.accept((CoroutineScope) scope, time, this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
                // When the sink finishes without suspending, its result is dropped and the block
                // completes with Unit right away.
                return Unit.INSTANCE;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
