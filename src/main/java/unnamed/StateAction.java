/*
 * The load button of a save-state slot's detail view on the launcher's SAVE / LOAD STATES card.
 * It disables the card's buttons, then on the IO dispatcher reads the slot's mod metadata and,
 * when there is a supported profile, restores it into the stored settings (a legacy state without
 * metadata keeps the current settings). Back on the card's dispatcher it hands the context and the
 * slot to the launch callback, which boots the game and loads the slot; a failure or the
 * callback's notice goes into the error holder, and the buttons are enabled again.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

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

    /** Restores the slot's profile when it has one; null on success, else the message. */
    String restoreProfile() {
        try {
            BootProfile profile = StateProfileManager.readStateMetadata(this.slotFile);
            if (profile != null) {
                StateProfileManager.restoreBootProfile(this.context, profile);
            }
            return null;
        } catch (Throwable th) {
            Log.e("PersonaState", "PERSONA_STATE_RESTORE_FAILED slot=" + this.slot, th);
            String message = th.getMessage();
            return message != null ? message : th.toString();
        }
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
                    Function2 work = (scope, continuation) -> this.action.restoreProfile();
                    result = BuildersKt.withContext(Dispatchers.getIO(), work, this);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                }
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            String failure = (String) result;
            if (failure == null) {
                Object notice;
                try {
                    notice = this.action.launch.invoke(this.action.context, this.action.slot);
                } catch (Throwable th) {
                    notice = th.getMessage() != null ? th.getMessage() : th.toString();
                }
                failure = notice instanceof String ? (String) notice : null;
            }
            this.action.busy.setValue(Boolean.FALSE);
            if (failure != null) {
                this.action.errorText.setValue(failure);
            }
            return Unit.INSTANCE;
        }
    }
}
