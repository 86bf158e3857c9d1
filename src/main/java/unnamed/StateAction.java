/*
 * The load button of a save-state slot's detail view on the launcher's SAVE / LOAD STATES card.
 * It disables the card's buttons and runs the first commit's saved-state launch
 * (ModActionContinuationKt.launchSavedState): the slot's mod metadata is read on the IO
 * dispatcher, a supported profile restored into the stored settings, the launch prepared, and the
 * launch callback (which boots the game and loads the slot) runs only when the prepared profile
 * equals the saved one (a legacy state without metadata keeps the current settings); a refusal
 * goes into the error holder, and the buttons are enabled again.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StateAction implements Function0<Unit> {
    public final CoroutineScope scope;
    public final MutableState busy;
    public final MutableState errorText;
    public final String serial;
    public final String crc;
    public final Context context;
    public final String gameTitle;
    public final Function2 launch;
    public final Integer slot;
    public final File slotFile;

    public StateAction(CoroutineScope scope, MutableState busy, MutableState errorText, String serial, String crc, Context context, String gameTitle, Function2 launch, Integer slot, File slotFile) {
        this.scope = scope;
        this.busy = busy;
        this.errorText = errorText;
        this.serial = serial;
        this.crc = crc;
        this.context = context;
        this.gameTitle = gameTitle;
        this.launch = launch;
        this.slot = slot;
        this.slotFile = slotFile;
    }

    @Override
    public Unit invoke() {
        if (((Boolean) this.busy.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        this.busy.setValue(Boolean.TRUE);
        this.errorText.setValue("");
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Job(this, null));
        return Unit.INSTANCE;
    }

    /** The coroutine: restore on IO, then launch. */
    static final class Job extends SuspendLambda implements Function2<Object, Object, Object> {
        final StateAction action;
        int label;

        Job(StateAction action, Continuation continuation) {
            super(2, continuation);
            this.action = action;
        }

        @Override
        public Continuation create(Object value, Continuation completion) {
            return new Job(this.action, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((Job) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (this.label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    // The first commit's saved-state launch (ModActionContinuation.kt): it reads the slot's profile on IO,
                    // restores a supported one, prepares the launch and starts it only when the prepared profile equals the
                    // saved one; it clears busy and reports a refusal in errorText itself.
                    Function2<Integer, String, Boolean> launcher = (slot, launchArg) -> this.action.launch.invoke(this.action.context, slot) == null;
                    result = ModActionContinuationKt.launchSavedState(this.action.scope, this.action.context, this.action.serial, this.action.crc, this.action.gameTitle, this.action.slotFile, this.action.slot, launcher, this.action.busy, this.action.errorText, this);
                    if (result == suspended) {
                        return suspended;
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
}
