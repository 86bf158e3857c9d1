/*
 * The two coroutines of the built-in mods section (ModManagerUtils.BuiltInModsSection). Kind 1 is
 * the section's effect: it loads the saved mod profile (loadModProfile) into the selection
 * holders. Kind 2 is the apply button's job (started by SessionLoader): it saves the chosen
 * selection (saveModProfile). Both clear the busy holder when they end; the work itself runs on
 * the IO dispatcher inside those functions (ModActionContinuation.kt).
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ModActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Context context;
    public final String serial;
    public final String crc;
    /** The selection to save (kind 2); null for kind 1. */
    public final Set selection;
    public final MutableState selected;
    public final MutableState applied;
    public final MutableState savedProfile;
    /** Kind 1: set true once the profile is loaded; unused by kind 2. */
    public final MutableState loaded;
    public final MutableState message;
    public final MutableState busy;
    private int label;

    /** Kind 1: load the profile into selected, applied, savedProfile and loaded. */
    public ModActionContinuation(Context context, String serial, String crc, MutableState selected, MutableState applied, MutableState savedProfile, MutableState loaded, MutableState message, MutableState busy, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.context = context;
        this.serial = serial;
        this.crc = crc;
        this.selection = null;
        this.selected = selected;
        this.applied = applied;
        this.savedProfile = savedProfile;
        this.loaded = loaded;
        this.message = message;
        this.busy = busy;
    }

    /** Kind 2: save selection, then show the saved profile in selected, applied and savedProfile. */
    public ModActionContinuation(Context context, String serial, String crc, Set selection, MutableState selected, MutableState applied, MutableState savedProfile, MutableState message, MutableState busy, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.context = context;
        this.serial = serial;
        this.crc = crc;
        this.selection = selection;
        this.selected = selected;
        this.applied = applied;
        this.savedProfile = savedProfile;
        this.loaded = null;
        this.message = message;
        this.busy = busy;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        if (kind == 1) {
            return new ModActionContinuation(context, serial, crc, selected, applied, savedProfile, loaded, message, busy, completion, kind);
        }
        return new ModActionContinuation(context, serial, crc, selection, selected, applied, savedProfile, message, busy, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ModActionContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                label = 1;
                Object outcome;
                if (kind == 1) {
                    outcome = ModActionContinuationKt.loadModProfile(context, serial, crc, selected, applied, savedProfile, loaded, message, busy, this);
                } else {
                    outcome = ModActionContinuationKt.saveModProfile(context, serial, crc, selection, selected, applied, savedProfile, message, busy, this);
                }
                if (outcome == suspended) {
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
