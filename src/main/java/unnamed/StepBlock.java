/*
 * Coroutine body (id 1) that runs a task through a playback controller's flow.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda whose invokeSuspend is a two-state machine: label 0 is the first entry and label
 * 1 the resumption after flow.run has suspended. The id is only carried into the copies that
 * create makes.
 */
public final class StepBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlaybackFlow flow;
    public final Function2 task;
    public final int id;
    private int label;

    public StepBlock(PlaybackFlow flow, Function2 task, Continuation continuation, int id) {
        super(2, continuation);
        this.flow = flow;
        this.task = task;
        this.id = id;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each started coroutine gets a fresh instance with label 0, so one StepBlock can be
        // invoked more than once without the runs sharing their state.
        return new StepBlock(flow, task, completion, id);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((StepBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The label moves to 1 before the call, so a resume after suspension lands in case
                // 1 instead of running flow.run a second time.
                label = 1;
                // Whatever flow.run returns is dropped unless it is the suspension marker; the
                // block itself always completes with Unit.
                Object outcome = flow.run(task, this);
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
