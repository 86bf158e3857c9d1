/*
 * Keeps a controller screen's state in step with a source flow while the screen's scope lives:
 * kind 5 stores each value the source gives after passing it through the transform, kind 8
 * stores each value as it comes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Runs as a coroutine body that collects source for as long as its scope lives and writes every
 * emitted value into state, mapped through transform when kind is 5 and stored unchanged for any
 * other kind (so kind 8 stores raw values). invoke first makes a fresh copy bound to the given
 * completion and starts it. invokeSuspend is a two-step state machine: the first run starts
 * collecting, and a resumption only checks for failure and finishes.
 */
public final class ControllerSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final Flow source;
    public final Function1 transform;
    public final int kind;
    /**
     * Resume point: 0 before collecting starts, 1 once collect has been entered; any other value
     * throws.
     */
    private int label;

    public ControllerSaveTask(MutableState state, Flow source, Function1 transform, Continuation continuation, int kind) {
        super(2, continuation);
        this.state = state;
        this.source = source;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ControllerSaveTask(state, source, transform, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance per call starts at label 0, so launching twice never resumes a half-run
        // state machine.
        return ((ControllerSaveTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Set before collect so that, if collect suspends, the resumption lands in case 1
                // rather than collecting again.
                label = 1;
                final MutableState target = state;
                // Chosen once per run: with kind 8, for example, mapping is null and each value is
                // stored exactly as emitted.
                final Function1 mapping = kind == 5 ? transform : null;
                Object outcome = source.collect(new FlowCollector() {
                    @Override
                    public Object emit(Object value, Continuation continuation) {
                        target.setValue(mapping != null ? mapping.invoke(value) : value);
                        return Unit.INSTANCE;
                    }
                }, this);
                // Passing COROUTINE_SUSPENDED upward tells the caller this coroutine will be
                // resumed later through this continuation.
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
