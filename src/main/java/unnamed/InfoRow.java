/*
 * One label/value row of the game details panel: the label in the secondary text colour, then the
 * value. An instance is the row's restart block.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws one label/value row as a Compose restart group, and an instance replays that draw when
 * Compose restarts the group. draw checks label and value against the composer to decide whether
 * to run or skip. When it runs, a Row with 8 dp spacing and vertical centring shows "label:" and
 * then the value, each in its fixed colour. After the group closes, draw registers a new InfoRow
 * holding the same arguments, and its invoke calls draw again with the force bit set.
 */
public final class InfoRow implements Function2<Composer, Integer, Unit> {
    public static final long labelColor = ColorKt.Color(4287871958L);
    public static final long valueColor = ColorKt.Color(4293260799L);

    public final String label;
    public final String value;
    public final Modifier modifier;
    public final int changed;

    public InfoRow(String label, String value, Modifier modifier, int changed) {
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
    }

    public static void draw(String label, String value, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1758213090);
        // label adds 4 when the composer saw it change and 2 otherwise; value adds 32 or 16 in the
        // same way; modifier takes no part in this check.
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(value) ? 32 : 16);
        // Only dirty 0x12 with bit 1 clear skips, meaning both values are unchanged and nothing is
        // forced; for example a changed label gives 0x14, masked to 0x10, so the row draws.
        if (composer.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {
            RowKt.Row(modifier, Arrangement.INSTANCE.spacedBy(8.0F), Alignment.Companion.getCenterVertically(), (scope, rowComposer, flags) -> {
                TextKt.Text(label + ":", null, labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, rowComposer, 0, 0, 131066);
                TextKt.Text(value, null, valueColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, rowComposer, 0, 0, 131066);
                return Unit.INSTANCE;
            }, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // When this returns null, no restart block is stored and the row is only redrawn through
        // its caller.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InfoRow(label, value, modifier, changed));
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Setting bit 1 makes draw's check run the body instead of skipping it.
        draw(label, value, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
