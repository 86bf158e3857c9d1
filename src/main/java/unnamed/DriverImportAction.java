/*
 * Result of the driver ZIP picker: unpacks the picked document, refuses a pack that does not
 * identify as MaliSX2, installs it, refreshes the installed list and reports the outcome; the
 * import flag is set while it runs. Imported packs are not selected automatically.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Passed as the document picker's result callback; invoke ignores any result that is not a Uri,
 * such as a cancelled pick.
 */
public final class DriverImportAction implements Function1<Object, Unit> {
    public final boolean enabled;
    public final MutableState importingState;
    public final CoroutineScope scope;
    public final MutableState driversState;
    public final MutableState statusState;
    public final Context context;
    public final int code;

    public DriverImportAction(boolean enabled, MutableState importingState, CoroutineScope scope, MutableState driversState, MutableState statusState, Context context, int code) {
        this.enabled = enabled;
        this.importingState = importingState;
        this.scope = scope;
        this.driversState = driversState;
        this.statusState = statusState;
        this.context = context;
        this.code = code;
    }

    @Override
    public Unit invoke(Object result) {
        // The import flag works as a lock: while an import or download runs, or when the controls
        // are disabled, a new pick is dropped without any status message.
        if (!(result instanceof Uri) || !enabled || (Boolean) importingState.getValue()) {
            return Unit.INSTANCE;
        }
        // The flag is set before launching, so a second result that arrives before the coroutine
        // starts is already refused; finish clears it again.
        importingState.setValue(Boolean.TRUE);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new Install((Uri) result, null));
        return Unit.INSTANCE;
    }

    /** The import, on the IO dispatcher. */
    private final class Install extends BackgroundWork {
        private final Uri uri;

        Install(Uri uri, Continuation completion) {
            super(completion);
            this.uri = uri;
        }

        /**
         * Each refusal throws an IllegalStateException whose message names the failed step; finish
         * treats any outcome other than an InstalledDriver as a failure and shows its message, or
         * "unknown error" when failureMessage has none.
         */
        @Override
        protected Object work() {
            ImportedPack pack = ContextProvider.load(context, uri);
            if (pack == null) {
                throw new IllegalStateException("The file is not a driver pack.");
            }
            // The check uses the unpacked pack's id and path, so a pack that fails it is refused
            // before install is called.
            if (!ContextProvider.isMaliSx2(pack.id, pack.path)) {
                throw new IllegalStateException("The pack was not identified as MaliSX2.");
            }
            Object installed = ContextProvider.install(context);
            if (!(installed instanceof InstalledDriver)) {
                throw new IllegalStateException("The driver could not be installed.");
            }
            return installed;
        }

        @Override
        protected void finish(Object outcome) {
            // The installed list is reloaded on success and failure alike, and the flag is cleared
            // last, so the controls stay locked until the list and status are updated.
            driversState.setValue(ContextProvider.installedDrivers(context));
            statusState.setValue(outcome instanceof InstalledDriver
                    ? ContextProvider.displayName((InstalledDriver) outcome) + " installed. Select it to use it."
                    : "Driver import failed: " + failureMessage(outcome, "unknown error"));
            importingState.setValue(Boolean.FALSE);
        }

        /**
         * The copy must carry the uri, since it is the only per-run state the new instance needs.
         */
        @Override
        protected BackgroundWork copy(Continuation completion) {
            return new Install(uri, completion);
        }
    }
}
