/*
 * Effect of the save / load slot menu, run again when the mode or the paused state changes:
 * while the game is paused it reads on the IO dispatcher which of the ten slots hold a state file
 * and publishes that list of Booleans into the slot holder; while it is not paused the holder is
 * null (the menu then says it waits for the pause).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.io.File;
import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class StateLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isPaused;
    public final MutableState saveSlots;
    public final int id;
    public int label;

    public StateLoadEffect(boolean isPaused, MutableState saveSlots, Continuation continuation, int id) {
        super(2, continuation);
        this.isPaused = isPaused;
        this.saveSlots = saveSlots;
        this.id = id;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StateLoadEffect(isPaused, saveSlots, completion, id);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StateLoadEffect) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /** One Boolean per slot: true when its state file exists and is not empty. */
    private static ArrayList readSlots() {
        ArrayList slots = new ArrayList(10);
        for (int slot = 0; slot < 10; slot++) {
            boolean occupied;
            try {
                File file = StateProfileManager.getSaveSlotFile(slot);
                occupied = file != null && file.isFile() && file.length() > 0;
            } catch (Throwable th) {
                occupied = false;
            }
            slots.add(occupied);
        }
        return slots;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                if (!this.isPaused) {
                    this.saveSlots.setValue(null);
                    return Unit.INSTANCE;
                }
                this.label = 1;
                Function2 work = (scope, continuation) -> readSlots();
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
        this.saveSlots.setValue(result);
        return Unit.INSTANCE;
    }
}
