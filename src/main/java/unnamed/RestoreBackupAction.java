/*
 * RESTORE: <backup>: loads and checks the chosen backup file (through
 * PersonaSettingsUiKt.launchBackupTask) so that it waits for confirmation like an imported card.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class RestoreBackupAction implements Function0<Unit> {
    public final File file;
    public final Context context;
    /**
     * This is a plain boolean captured when the action was built, so it holds the busy state at
     * that moment, not at the click.
     */
    public final boolean busy;
    public final MutableState pendingImage;
    public final Transformer setBusy;
    public final CoroutineScope scope;
    public final MutableState pendingName;
    public final MutableState selectedSlot;
    public final MutableState statusMessage;
    public final Transformer setMessage;

    public RestoreBackupAction(File file, Context context, boolean busy, MutableState pendingImage, Transformer setBusy, CoroutineScope scope, MutableState pendingName, MutableState selectedSlot, MutableState statusMessage, Transformer setMessage) {
        this.file = file;
        this.context = context;
        this.busy = busy;
        this.pendingImage = pendingImage;
        this.setBusy = setBusy;
        this.scope = scope;
        this.pendingName = pendingName;
        this.selectedSlot = selectedSlot;
        this.statusMessage = statusMessage;
        this.setMessage = setMessage;
    }

    /**
     * Each invocation starts one backup task for this file. Nothing is checked here: whether a
     * task may start is left to launchBackupTask, which gets the captured busy value.
     */
    @Override
    public Unit invoke() {
        // The arguments go through in the order launchBackupTask takes them, with the file's name
        // passed as the name. The loader is a new CardImageLoader built from the context and the
        // file, with null as its middle argument.
        PersonaSettingsUiKt.launchBackupTask(busy, pendingImage, setBusy, scope, pendingName, selectedSlot, statusMessage, setMessage, file.getName(), new CardImageLoader(context, null, file));
        return Unit.INSTANCE;
    }
}
