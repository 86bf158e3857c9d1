/*
 * The voice pack install. Kind 0 runs in the card's scope: it runs kind 1 on Dispatchers.IO,
 * then clears installing and either marks the assets as present or shows why the install failed.
 * Kind 1 is importUndubZip on the picked ZIP, with its progress (file count and message) posted
 * to the card's states on the main thread.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * One class holds two bodies chosen by kind: 0 is the outer job in the card's scope and 1 is the
 * import run inside it on the IO dispatcher; both use label as their resume point.
 */
public final class VoiceInstallJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final Uri uri;
    public final MutableState<Object> installing;
    public final MutableState<Object> progress;
    public final MutableState<Object> message;
    public final MutableState<Object> assetsInstalled;
    public final int kind;
    private int label;

    public VoiceInstallJob(Context context, Uri uri, MutableState<Object> installing, MutableState<Object> progress, MutableState<Object> message, MutableState<Object> assetsInstalled, int kind, Continuation<? super VoiceInstallJob> completion) {
        super(2, (Continuation<Object>) (Continuation<?>) completion);
        this.context = context;
        this.uri = uri;
        this.installing = installing;
        this.progress = progress;
        this.message = message;
        this.assetsInstalled = assetsInstalled;
        this.kind = kind;
    }

    /** importUndubZip's progress callback: posts the count and message to the main thread. */
    static final class Progress implements Function3<Integer, String, Continuation<? super Unit>, Object> {
        private final MutableState<Object> progress;
        private final MutableState<Object> message;
        /**
         * Bound to the main looper, so the Compose states are written on the main thread even when
         * importUndubZip calls back from an IO thread.
         */
        private final Handler main = new Handler(Looper.getMainLooper());

        Progress(MutableState<Object> progress, MutableState<Object> message) {
            this.progress = progress;
            this.message = message;
        }

        @Override
        public Object invoke(Integer count, String text, Continuation<? super Unit> completion) {
            // Each call captures its own count and text and queues them, so updates land in call
            // order; the callback returns Unit at once and never suspends the import.
            this.main.post(() -> {
                this.progress.setValue(count);
                this.message.setValue(text);
            });
            return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The copy keeps kind, so a copy made from the kind 1 template still runs the import
        // branch.
        return (Continuation<Unit>) (Continuation<?>) new VoiceInstallJob(this.context, this.uri, this.installing, this.progress, this.message, this.assetsInstalled, this.kind, (Continuation<? super VoiceInstallJob>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((VoiceInstallJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.kind == 1) {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Set before the import so that, if it suspends, the resume enters case 1;
                    // this is passed as the continuation.
                    this.label = 1;
                    Object done = UndubUtils.importUndubZip(this.context, this.uri, new Progress(this.progress, this.message), this);
                    if (done == suspended) {
                        return suspended;
                    }
                    // The import's return value is dropped; only whether it threw matters to the
                    // outer job.
                    return Unit.INSTANCE;
                case 1:
                    // A failed import arrives here and is rethrown, which makes the outer
                    // withContext fail and lands the failure in the outer job's case 1.
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
        // Collects a failure from either path: a throw while withContext runs without suspending,
        // or a failed result on resume.
        Throwable failure = null;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                try {
                    // The kind 1 instance has no completion of its own; the coroutine runtime
                    // calls create on it to get a copy bound to withContext's continuation.
                    Object done = BuildersKt.withContext(Dispatchers.getIO(), new VoiceInstallJob(this.context, this.uri, this.installing, this.progress, this.message, this.assetsInstalled, 1, null), this);
                    if (done == suspended) {
                        return suspended;
                    }
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            case 1:
                try {
                    // After resuming, a failed import shows up as a failed result; catching it
                    // here lets the cleanup below always run.
                    ResultKt.throwOnFailure(result);
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Cleared on both outcomes, so the button label returns to its idle text and
        // VoiceInstallResult accepts a new pick.
        this.installing.setValue(Boolean.FALSE);
        if (failure == null) {
            this.assetsInstalled.setValue(Boolean.TRUE);
        } else {
            String text = failure.getMessage();
            // The failure text replaces the last progress message; an exception with a null or
            // empty message, such as a bare IOException, shows its class name, "IOException".
            this.message.setValue(text == null || text.isEmpty() ? failure.getClass().getSimpleName() : text);
        }
        return Unit.INSTANCE;
    }
}
