/*
 * Content of the built-in section's apply button (kind 2): "APPLY MOD SETTINGS", or "APPLYING..."
 * while the busy flag is set.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RestoreLambda implements Function3<RowScope, Composer, Integer, Unit> {
    public final MutableState busy;
    public final int kind;

    public RestoreLambda(MutableState busy, int kind) {
        this.busy = busy;
        this.kind = kind;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // Unless changed & 17 is exactly 16, the block runs. When it is 16, the composer may skip
        // to the group end and keep the label already shown.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Only Boolean.TRUE counts as busy. False or a null value in the holder shows the
            // apply label.
            String label = Boolean.TRUE.equals(busy.getValue()) ? "APPLYING..." : "APPLY MOD SETTINGS";
            // Text gets the label, a fixed color and 12 sp. The trailing int arguments are the
            // call's changed and default masks, so they must change with the set of arguments
            // passed.
            TextKt.Text(label, null, ColorKt.Color(4293260799L), TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
