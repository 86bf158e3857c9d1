/*
 * CANCEL RESTORE: drops the picked memory-card image, which hides the confirmation block.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelRestoreAction implements Function0<Unit> {
    public final MutableState pendingImage;
    public final int code;

    public CancelRestoreAction(MutableState pendingImage, int code) {
        this.pendingImage = pendingImage;
        this.code = code;
    }

    @Override
    public Unit invoke() {
        pendingImage.setValue(null);
        return Unit.INSTANCE;
    }
}
