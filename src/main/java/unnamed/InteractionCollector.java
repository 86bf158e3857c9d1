/*
 * Follows a component's interactions into a Boolean state, run by LaunchedEffect keyed on the
 * interaction source (UndubUtils.rememberInteractionState). Kind 14 tracks presses: the state is
 * true while at least one press has been neither released nor cancelled.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A suspend block that collects the source's interaction flow into the Boolean state. invoke
 * builds a fresh copy through create and runs invokeSuspend on it. label drives the state machine:
 * step 0 starts collecting and step 1 finishes after a suspended collect resumes. The list of held
 * presses lives only within one run, and every emitted interaction rewrites the state. create
 * copies kind, but invokeSuspend does not read it.
 */
public final class InteractionCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final InteractionSource source;
    public final MutableState<Object> state;
    public final int kind;
    /**
     * 0 before the body starts and 1 once collect has been entered; any other value throws in
     * invokeSuspend.
     */
    private int label;

    public InteractionCollector(InteractionSource source, MutableState<Object> state, Continuation<? super InteractionCollector> completion, int kind) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.source = source;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets its own instance with label 0, so no press list is shared between runs.
        return (Continuation<Unit>) (Continuation<?>) new InteractionCollector(this.source, this.state, (Continuation<? super InteractionCollector>) completion, this.kind);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((InteractionCollector) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Presses not yet ended; a Release or Cancel removes the Press it refers to. For
                // example Press A, Press B, Release A leaves [B], so the state stays true.
                List<PressInteraction.Press> presses = new ArrayList<>();
                MutableState<Object> state = this.state;
                FlowCollector<Interaction> collector = (Interaction interaction, Continuation<? super Unit> completion) -> {
                    if (interaction instanceof PressInteraction.Press) {
                        presses.add((PressInteraction.Press) interaction);
                    } else if (interaction instanceof PressInteraction.Release) {
                        presses.remove(((PressInteraction.Release) interaction).press);
                    } else if (interaction instanceof PressInteraction.Cancel) {
                        presses.remove(((PressInteraction.Cancel) interaction).press);
                    }
                    // Runs for every interaction, including kinds that leave the list unchanged,
                    // which rewrite the same value.
                    state.setValue(!presses.isEmpty());
                    return Unit.INSTANCE;
                };
                // Set before collect so that, if collect suspends, the resume enters case 1.
                this.label = 1;
                if (this.source.getInteractions().collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                // Reached when collect resumes; a failed result, such as cancellation, is rethrown
                // here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
