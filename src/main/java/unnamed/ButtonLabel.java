/*
 * Content of a button that shows one fixed label.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ButtonLabel implements Function3<RowScope, Composer, Integer, Unit> {
    public final String label;

    public ButtonLabel(String label) {
        this.label = label;
    }

    /** The variant names the button family that built the label; every variant draws the same text. */
    public ButtonLabel(String label, int variant) {
        this(label);
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            TextKt.Text(label, null, ColorKt.Color(4293260799L), TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
