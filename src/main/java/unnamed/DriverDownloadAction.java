/*
 * "Download driver" of one offered pack: refuses a pack that is already installed, downloads and
 * installs it through DriverInstaller (whose downloads follow ServerAddress), refuses a pack that
 * does not identify as MaliSX2, then refreshes the installed list and reports the outcome. The
 * import flag is set while it runs.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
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

    /** The download and install, on the IO dispatcher. */
    private final class Install extends BackgroundWork {
        Install(Continuation completion) {
            super(completion);
        }

        @Override
        protected Object work() {
            for (Object item : DriverInstaller.installedDrivers(context)) {
                if (((InstalledDriver) item).id.equals(download.source.id)) {
                    throw new IllegalStateException("This driver is already installed.");
                }
            }
            InstalledDriver installed = DriverInstaller.install(context, download.source);
            if (installed == null) {
                throw new IllegalStateException("Driver download or installation failed.");
            }
            if (!DriverInstaller.isMaliSx2(installed.name, installed.description)) {
                throw new IllegalStateException("Installed pack was not identified as MaliSX2.");
            }
            return installed;
        }

        @Override
        protected void finish(Object outcome) {
            driversState.setValue(ContextProvider.installedDrivers(context));
            statusState.setValue(outcome instanceof InstalledDriver
                    ? ContextProvider.displayName((InstalledDriver) outcome) + " installed. Select it to use it."
                    : failureMessage(outcome, "Driver download or installation failed."));
            importingState.setValue(Boolean.FALSE);
        }

        @Override
        protected BackgroundWork copy(Continuation completion) {
            return new Install(completion);
        }
    }
}
