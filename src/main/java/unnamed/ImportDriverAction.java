/*
 * The "Import MaliSX2 ZIP" button: opens the document picker for ZIP files (MimeTypeLauncher's
 * ZIP types, case 27); DriverImportAction receives the pick.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;

public final class ImportDriverAction implements Transformer {
    public final ManagedActivityResultLauncher launcher;
    public final int code;

    public ImportDriverAction(ManagedActivityResultLauncher launcher, int code) {
        this.launcher = launcher;
        this.code = code;
    }

    @Override
    public Object transform(Object ignored) {
        return new MimeTypeLauncher(launcher, 27).invoke();
    }
}
