/*
 * The save or load of one state slot that PauseMenuKt.validateSaveFile starts: on the IO
 * dispatcher it saves the slot (StateProfileManager.saveGameState, which writes the state through
 * the core and its metadata beside it) or loads it (StateProfileManager.loadSaveState; a legacy
 * state without metadata loads only when confirmed). Back on the caller's dispatcher it clears the
 * in-progress flag, then either runs onClose (success) or puts the failure into the message
 * holder.
 */
package unnamed;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class ValidateSaveLaunch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isSaveMode;
    public final int slot;
    public final Function0 onClose;
    /** True when a legacy state (no metadata) may be loaded; validateSaveFile's last argument. */
    public final boolean confirmed;
    public final MutableState isValidating;
    public final MutableState validationMessage;
    public int label;

    public ValidateSaveLaunch(boolean isSaveMode, int slot, Function0 onClose, boolean confirmed, MutableState isValidating, MutableState validationMessage, Continuation continuation) {
        super(2, continuation);
        this.isSaveMode = isSaveMode;
        this.slot = slot;
        this.onClose = onClose;
        this.confirmed = confirmed;
        this.isValidating = isValidating;
        this.validationMessage = validationMessage;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ValidateSaveLaunch(isSaveMode, slot, onClose, confirmed, isValidating, validationMessage, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ValidateSaveLaunch) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /** Runs the native save or load; null on success, else the message to show. */
    private String runSlotOperation() {
        try {
            boolean success = isSaveMode ? StateProfileManager.saveGameState(slot) : StateProfileManager.loadSaveState(slot, confirmed);
            Log.i("PersonaState", (isSaveMode ? "PERSONA_SLOT_SAVE" : "PERSONA_SLOT_LOAD") + " slot=" + slot + " success=" + success);
            if (success) {
                return null;
            }
            return isSaveMode ? "Could not save to Slot " + (slot + 1) + "." : "Could not load Slot " + (slot + 1) + ".";
        } catch (Throwable th) {
            Log.e("PersonaState", (isSaveMode ? "PERSONA_SLOT_SAVE_FAILED" : "PERSONA_SLOT_LOAD_FAILED") + " slot=" + slot, th);
            String message = th.getMessage();
            return message != null ? message : th.toString();
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Function2 work = (scope, continuation) -> runSlotOperation();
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
        this.isValidating.setValue(Boolean.FALSE);
        if (failure == null) {
            this.validationMessage.setValue("");
            this.onClose.invoke();
        } else {
            this.validationMessage.setValue(failure);
        }
        return Unit.INSTANCE;
    }
}
