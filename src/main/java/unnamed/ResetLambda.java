/*
 * The layout editor's RESET BUTTON action (kind 1): removes the selected label's placement, so that
 * control goes back to its default place and size, and clears the status message.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetLambda implements Function0 {
    public final MutableState positions;
    public final MutableState label;
    public final MutableState message;
    public final int kind;

    public ResetLambda(MutableState positions, MutableState label, MutableState message, int kind) {
        this.positions = positions;
        this.label = label;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Map updated = new LinkedHashMap((Map) this.positions.getValue());
        updated.remove((String) this.label.getValue());
        this.positions.setValue(updated);
        this.message.setValue(null);
        return Unit.INSTANCE;
    }
}
