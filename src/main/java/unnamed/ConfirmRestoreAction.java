/*
 * CONFIRM RESTORE SLOT n: writes the confirmed image into the destination card
 * (PersonaSettingsUiKt.restoreMemoryCard backs up the old card first and checks every step), then
 * drops the pending image and reports the outcome; a failed restore keeps the image pending and
 * reports why. The page is busy while it runs.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmRestoreAction implements Function0<Unit> {
    public final Transformer setBusy;
    public final Context context;
    public final String destination;
    public final MutableState selectedSlot;
    public final byte[] image;
    public final MutableState pendingImage;
    public final MutableState statusMessage;
    public final Transformer setMessage;

    public ConfirmRestoreAction(Transformer setBusy, Context context, String destination, MutableState selectedSlot, byte[] image, MutableState pendingImage, MutableState statusMessage, Transformer setMessage) {
        this.setBusy = setBusy;
        this.context = context;
        this.destination = destination;
        this.selectedSlot = selectedSlot;
        this.image = image;
        this.pendingImage = pendingImage;
        this.statusMessage = statusMessage;
        this.setMessage = setMessage;
    }

    @Override
    public Unit invoke() {
        setBusy.transform(Boolean.TRUE);
        String message;
        try {
            message = PersonaSettingsUiKt.restoreMemoryCard(context, destination, ((Number) selectedSlot.getValue()).intValue(), image);
            pendingImage.setValue(null);
        } catch (Throwable thrown) {
            message = "Restore failed: " + (thrown.getMessage() == null ? "unknown error" : thrown.getMessage());
        } finally {
            setBusy.transform(Boolean.FALSE);
        }
        statusMessage.setValue(message);
        setMessage.transform(message);
        return Unit.INSTANCE;
    }
}
