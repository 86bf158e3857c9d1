/*
 * The voice-language card's check for installed Japanese assets, run by LaunchedEffect whenever
 * the game's serial or CRC changes. For a release other than the original USA one the answer is
 * false at once; otherwise isUndubInstalled (which hashes the pack's ELF) runs on Dispatchers.IO
 * and its answer goes into assetsInstalled (false when the check itself failed).
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * A Compose coroutine body whose label field records where invokeSuspend resumes, so one instance
 * runs once and finishes on the thread that started it.
 */
public final class VoiceAssetCheck extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final boolean isUsaRelease;
    public final Context context;
    public final MutableState<Object> assetsInstalled;
    public final int kind;
    /**
     * Starts at 0 for a fresh copy and becomes 1 once the IO call has been started; any other
     * value means the body was resumed without being invoked.
     */
    private int label;

    public VoiceAssetCheck(boolean isUsaRelease, Context context, MutableState<Object> assetsInstalled, Continuation<? super VoiceAssetCheck> completion, int kind) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.isUsaRelease = isUsaRelease;
        this.context = context;
        this.assetsInstalled = assetsInstalled;
        this.kind = kind;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a fresh copy with the same captured values and a label of 0, so a rerun
        // of the effect never continues an earlier run's state.
        return (Continuation<Unit>) (Continuation<?>) new VoiceAssetCheck(this.isUsaRelease, this.context, this.assetsInstalled, (Continuation<? super VoiceAssetCheck>) completion, this.kind);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((VoiceAssetCheck) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // Rethrows if the body was started with a failed result, before any state is
                // touched.
                ResultKt.throwOnFailure(result);
                // Finishes at once, without suspending or touching the IO dispatcher.
                if (!this.isUsaRelease) {
                    this.assetsInstalled.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                // Set before withContext so that, if the IO call suspends, the later resume enters
                // case 1 with the call's outcome as result.
                this.label = 1;
                Context context = this.context;
                result = BuildersKt.withContext(Dispatchers.getIO(), new BackgroundCall(() -> UndubUtils.isUndubInstalled(context), null), this);
                // The sentinel is passed up so the coroutine machinery resumes this body when the
                // IO work ends; otherwise the outcome is already in result and the switch is left.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume a failure carried in result is rethrown here; a normal resume falls
                // through with the outcome.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        BackgroundCall.Outcome outcome = (BackgroundCall.Outcome) result;
        // A recorded failure becomes FALSE rather than an error: if hashing the ELF throws, the
        // card simply shows the assets as missing.
        this.assetsInstalled.setValue(outcome.failure == null ? outcome.value : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
