/*
 * The "Import MaliSX2 ZIP" button: opens the document picker for ZIP files; DriverImportAction
 * receives the pick.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;

public final class ImportDriverAction implements Transformer {
    public final ManagedActivityResultLauncher launcher;
    public final int code;

    public ImportDriverAction(ManagedActivityResultLauncher launcher, int code) {
        this.launcher = launcher;
        this.code = code;
    }

    @Override
    public Object transform(Object ignored) {
        launcher.launch(new String[]{"application/zip", "application/x-zip-compressed", "application/octet-stream"});
        return Unit.INSTANCE;
    }
}
