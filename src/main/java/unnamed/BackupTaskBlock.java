/*
 * Body of PersonaSettingsUiKt.launchBackupTask: loads a memory-card image on the IO dispatcher
 * (the loader checks it) and, back on the page, offers it for confirmation: the image, its name
 * and a note for the chosen slot. A refused image leaves nothing pending and reports why. Either
 * way the busy flag is cleared at the end.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class BackupTaskBlock extends BackgroundWork {
    public final MutableState pendingName;
    public final String name;
    public final MutableState pendingImage;
    public final MutableState selectedSlot;
    public final Transformer setBusy;
    public final Function0 loader;
    public final MutableState statusMessage;
    public final Transformer setMessage;

    public BackupTaskBlock(MutableState pendingName, String name, MutableState pendingImage, MutableState selectedSlot, Transformer setBusy, Function0 loader, MutableState statusMessage, Transformer setMessage, Continuation completion) {
        super(completion);
        this.pendingName = pendingName;
        this.name = name;
        this.pendingImage = pendingImage;
        this.selectedSlot = selectedSlot;
        this.setBusy = setBusy;
        this.loader = loader;
        this.statusMessage = statusMessage;
        this.setMessage = setMessage;
    }

    @Override
    protected Object work() {
        return loader.invoke();
    }

    @Override
    protected void finish(Object outcome) {
        if (outcome instanceof byte[]) {
            pendingName.setValue(name);
            pendingImage.setValue(outcome);
            statusMessage.setValue(name + " is a valid memory card. Confirm to restore it into slot " + selectedSlot.getValue() + ".");
        } else {
            pendingImage.setValue(null);
            String message = "Memory card refused: " + failureMessage(outcome, "unreadable file");
            statusMessage.setValue(message);
            setMessage.transform(message);
        }
        setBusy.transform(Boolean.FALSE);
    }

    @Override
    protected BackgroundWork copy(Continuation completion) {
        return new BackupTaskBlock(pendingName, name, pendingImage, selectedSlot, setBusy, loader, statusMessage, setMessage, completion);
    }
}
