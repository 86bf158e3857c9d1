/*
 * A background step launched by StatefulTask case 2 (kind 13): while it runs the state holds
 * TRUE; it asks the owner for a value and hands that value to the callback, then sets the state
 * back to FALSE (also when the owner fails). The body never suspends.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LaunchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 owner;
    public final Function1 callback;
    public final MutableState state;
    public final int kind;

    public LaunchBlock(Function0 owner, Function1 callback, MutableState state, Continuation continuation, int kind) {
        super(2, continuation);
        this.owner = owner;
        this.callback = callback;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new LaunchBlock(this.owner, this.callback, this.state, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LaunchBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.state.setValue(Boolean.TRUE);
        try {
            this.callback.invoke(this.owner.invoke());
        } finally {
            this.state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
