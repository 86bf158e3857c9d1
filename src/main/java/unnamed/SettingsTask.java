/*
 * The two tasks a settings screen starts for one setting: variant 1 puts the first value the
 * source flow gives into the target state, so the screen shows the stored value at once, and
 * variant 2 then follows the source and writes every later value into the target for as long as
 * the screen's scope lives.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class SettingsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Flow source;
    public final MutableState target;
    public final int variant;
    private int label;

    public SettingsTask(Flow source, MutableState target, Continuation continuation, int variant) {
        super(2, continuation);
        this.source = source;
        this.target = target;
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SettingsTask(source, target, completion, variant);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SettingsTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome;
                if (variant == 1) {
                    outcome = FlowKt.firstOrNull(source, this);
                } else {
                    final MutableState state = target;
                    outcome = source.collect(new FlowCollector() {
                        @Override
                        public Object emit(Object value, Continuation continuation) {
                            state.setValue(value);
                            return Unit.INSTANCE;
                        }
                    }, this);
                }
                if (outcome == suspended) {
                    return suspended;
                }
                result = outcome;
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (variant == 1 && result != null) {
            target.setValue(result);
        }
        return Unit.INSTANCE;
    }
}
