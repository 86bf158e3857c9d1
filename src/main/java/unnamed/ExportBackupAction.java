/*
 * EXPORT THIS BACKUP: remembers which backup is being exported and asks the system for a new
 * document named like it; ImportSlotAction receives the chosen place and writes the copy.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExportBackupAction implements Function0<Unit> {
    public final File file;
    public final Transformer setBusy;
    public final ManagedActivityResultLauncher launcher;
    public final Transformer setMessage;
    public final MutableState pendingExport;

    public ExportBackupAction(File file, Transformer setBusy, ManagedActivityResultLauncher launcher, Transformer setMessage, MutableState pendingExport) {
        this.file = file;
        this.setBusy = setBusy;
        this.launcher = launcher;
        this.setMessage = setMessage;
        this.pendingExport = pendingExport;
    }

    @Override
    public Unit invoke() {
        pendingExport.setValue(file);
        launcher.launch(file.getName());
        return Unit.INSTANCE;
    }
}
