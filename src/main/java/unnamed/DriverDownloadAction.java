/*
 * "Download driver" of one offered pack: runs the first commit's MaliSX2 install
 * (ModActionContinuation.kt's installMaliSx2) with the pack's link as the pasted text. That runs
 * EmulatorTaskLambda's driver job on IO (refuses a pack that is already installed, downloads and
 * installs it through DriverInstaller, whose downloads follow ServerAddress, refuses a pack that
 * does not identify as MaliSX2), then refreshes the installed list, drops the pack from the offered
 * ones and reports the outcome. The import flag is set while it runs.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DriverDownloadAction implements Transformer {
    public final boolean enabled;
    public final MutableState importingState;
    public final MutableState statusState;
    public final CoroutineScope scope;
    public final MutableState driversState;
    public final MutableState downloadsState;
    public final String gpuName;
    public final Context context;
    public final DriverDownload download;

    public DriverDownloadAction(boolean enabled, MutableState importingState, MutableState statusState, CoroutineScope scope, MutableState driversState, MutableState downloadsState, String gpuName, Context context, DriverDownload download) {
        this.enabled = enabled;
        this.importingState = importingState;
        this.statusState = statusState;
        this.scope = scope;
        this.driversState = driversState;
        this.downloadsState = downloadsState;
        this.gpuName = gpuName;
        this.context = context;
        this.download = download;
    }

    @Override
    public Object transform(Object ignored) {
        if (!enabled || (Boolean) importingState.getValue()) {
            return Unit.INSTANCE;
        }
        importingState.setValue(Boolean.TRUE);
        statusState.setValue("Downloading " + download.title + "...");
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Install(null));
        return Unit.INSTANCE;
    }

    /** The coroutine of the install. */
    private final class Install extends SuspendLambda implements Function2<Object, Object, Object> {
        private int label;

        Install(Continuation completion) {
            super(2, completion);
        }

        @Override
        public Continuation create(Object value, Continuation completion) {
            return new Install(completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((Install) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                Object done = ModActionContinuationKt.installMaliSx2(context, download.source.url, statusState, driversState, downloadsState, download.source, importingState, this);
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
            }
            return Unit.INSTANCE;
        }
    }
}
