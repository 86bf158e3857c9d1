/*
 * Coroutine bodies of PlaybackController, chosen by id: 9 runs a step block with the controller
 * (the task handle passes to its flow), 10 hands a track's metadata to the controller's state sink.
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
 * One suspend lambda class serves two bodies: id 9 uses step and controller, and id 10 uses
 * controller and metadata. The fields a body does not use stay null, and the scope given to invoke
 * is kept in receiver for the id 10 path.
 */
public final class SwitchedBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int id;
    public final Function2 step;
    public final PlaybackController controller;
    public final TrackDescriptor metadata;
    private Object receiver;
    private int label;

    /** id 9: run step with the controller. */
    public SwitchedBlock(Function2 step, PlaybackController controller, Continuation continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.step = step;
        this.controller = controller;
        this.metadata = null;
    }

    /** id 10: hand metadata to the state sink. */
    public SwitchedBlock(PlaybackController controller, TrackDescriptor metadata, Continuation continuation, int id) {
        super(2, continuation);
        this.id = id;
        this.step = null;
        this.controller = controller;
        this.metadata = metadata;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Only id 9 picks the step constructor; any other id is rebuilt with the metadata
        // constructor and so runs the id 10 body.
        SwitchedBlock block = this.id == 9 ? new SwitchedBlock(step, controller, completion, id) : new SwitchedBlock(controller, metadata, completion, id);
        // The value here is the coroutine scope passed to invoke. It must be set before
        // invokeSuspend runs, because the id 10 path casts it to CoroutineScope for
        // stateSink.accept.
        block.receiver = value;
        return block;
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((SwitchedBlock) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The label is set before the call, so a resume after suspension enters case 1
                // rather than repeating the step or the hand-over.
                label = 1;
                // For id 9 the controller is step's first argument. In both cases any outcome
                // other than the suspension marker is dropped, and the block ends with Unit.
                Object outcome = this.id == 9 ? step.invoke(controller, this) : controller.stateSink.accept((CoroutineScope) receiver, metadata, this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return outcome;
                }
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
