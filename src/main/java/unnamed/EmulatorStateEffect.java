/*
 * Effect of the pause menu, run again whenever the emulator's run state changes while the menu is
 * shown: it records the new state in the log.
 */
package unnamed;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmulatorStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EmulatorRunState state;
    public final int id;

    public EmulatorStateEffect(EmulatorRunState state, Continuation continuation, int id) {
        super(2, continuation);
        this.state = state;
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EmulatorStateEffect(state, completion, id);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EmulatorStateEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Log.i("PersonaState", "PERSONA_PAUSE_MENU_STATE state=" + this.state);
        return Unit.INSTANCE;
    }
}
