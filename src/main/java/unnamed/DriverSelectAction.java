/*
 * Setter of the GPU driver chooser: when the controls are enabled and no import runs, hands the
 * chosen pack id ("" for the system driver) to the page's setting setter and notes that the
 * driver applies from the next game start.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;

public final class DriverSelectAction implements Transformer {
    public final boolean enabled;
    public final MutableState importingState;
    public final List compatible;
    public final MutableState driversState;
    public final Transformer onSelect;
    public final MutableState statusState;
    public final int code;

    public DriverSelectAction(boolean enabled, MutableState importingState, List compatible, MutableState driversState, Transformer onSelect, MutableState statusState, int code) {
        this.enabled = enabled;
        this.importingState = importingState;
        this.compatible = compatible;
        this.driversState = driversState;
        this.onSelect = onSelect;
        this.statusState = statusState;
        this.code = code;
    }

    @Override
    public Object transform(Object driverId) {
        if (!enabled || (Boolean) importingState.getValue()) {
            return Unit.INSTANCE;
        }
        onSelect.transform(driverId);
        statusState.setValue("".equals(driverId) ? "System driver selected." : "Driver selected. It is used from the next game start.");
        return Unit.INSTANCE;
    }
}
