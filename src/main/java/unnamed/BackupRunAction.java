/*
 * Effect of the memory-cards panel: lists the verified backup files on the IO dispatcher and puts
 * the list into the panel's state; a listing that fails leaves an empty list. It runs again each
 * time the panel's refresh counter changes.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

public final class BackupRunAction extends BackgroundWork {
    public final Context context;
    public final MutableState backupFiles;
    public final int code;

    public BackupRunAction(Context context, MutableState backupFiles, Continuation completion, int code) {
        super(completion);
        this.context = context;
        this.backupFiles = backupFiles;
        this.code = code;
    }

    @Override
    protected Object work() {
        return PersonaSettingsUiKt.listBackupFiles(context);
    }

    @Override
    protected void finish(Object outcome) {
        backupFiles.setValue(outcome instanceof kotlin.Result.Failure ? CollectionsKt.emptyList() : outcome);
    }

    @Override
    protected BackgroundWork copy(Continuation completion) {
        return new BackupRunAction(context, backupFiles, completion, code);
    }
}
