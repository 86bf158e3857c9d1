/*
 * Turns a StateFlow into a snapshot state outside composition: the state starts from the flow's
 * current value, and a collector on the main dispatcher (app scope) copies each later value in.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class StreamStates {
    public static final SnapshotMutationPolicy STRUCTURAL = SnapshotStateKt.structuralEqualityPolicy();

    private StreamStates() {
    }

    public static MutableState collectAsState(StateFlow flow, SnapshotMutationPolicy policy) {
        MutableState state = SnapshotStateKt.mutableStateOf(flow.getValue(), policy);
        FlowKt.launchIn(FlowKt.onEach(flow, new StateCopy(state, null)), kotlinx.coroutines.CoroutineScopeKt.plus(AppHelper.scope, Dispatchers.getMain()));
        return state;
    }

    /** The suspend (value) -> Unit that stores each value in the state. */
    static final class StateCopy extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final MutableState state;
        Object value;

        StateCopy(MutableState state, kotlin.coroutines.Continuation continuation) {
            super(2, continuation);
            this.state = state;
        }

        @Override
        public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
            StateCopy copy = new StateCopy(state, continuation);
            copy.value = value;
            return copy;
        }

        @Override
        public Object invoke(Object value, Object continuation) {
            return ((StateCopy) create(value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            kotlin.ResultKt.throwOnFailure(result);
            state.setValue(value);
            return kotlin.Unit.INSTANCE;
        }
    }
}
