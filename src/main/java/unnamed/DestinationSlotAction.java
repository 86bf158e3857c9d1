/*
 * Setter of the restore panel's destination chooser: stores the chosen slot and drops a picked
 * image, so that a restore is always confirmed for the slot it will write.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class DestinationSlotAction implements Transformer {
    public final MutableState selectedSlot;
    public final MutableState pendingImage;
    public final int code;

    public DestinationSlotAction(MutableState selectedSlot, MutableState pendingImage, int code) {
        this.selectedSlot = selectedSlot;
        this.pendingImage = pendingImage;
        this.code = code;
    }

    @Override
    public Object transform(Object slot) {
        selectedSlot.setValue(slot);
        pendingImage.setValue(null);
        return Unit.INSTANCE;
    }
}
