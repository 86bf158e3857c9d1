/*
 * The heading of a details section: a title over a smaller subtitle (the subtitle is left out
 * when null). Bit 2 of defaults leaves the modifier at Modifier. An instance is the header's
 * restart block.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws a section heading as a Compose column with a bold 20sp title and, below it at 2dp spacing,
 * a 12sp subtitle shown only when subtitle is non-null. draw is the composable body. When the
 * composer keeps its restart scope, draw stores a SectionHeader holding the same arguments, and
 * invoke later reruns draw with them.
 */
public final class SectionHeader implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public SectionHeader(String title, String subtitle, Modifier modifier, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    public static void draw(String title, String subtitle, Modifier modifier, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(1460129547);
        // Bit 4 or 2 marks title as changed or unchanged, and 32 or 16 does the same for subtitle,
        // on top of the caller's flags. The modifier is never compared.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16);
        // The body is skipped only when the masked bits equal 0x12: both strings unchanged and bit
        // 0 (forced) clear. For example, changed 0 with equal strings gives dirty 18, which masks
        // to 18, so the body is skipped.
        if (composer.shouldExecute((dirty & 0x13) != 0x12, dirty & 1)) {
            Modifier used = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
            ColumnKt.Column(used, Arrangement.INSTANCE.spacedBy(2.0F), Alignment.Companion.getStart(), (scope, columnComposer, flags) -> {
                TextKt.Text(title, null, ColorKt.Color(4293260799L), TextUnitKt.getSp(20), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, columnComposer, 0, 0, 131034);
                // The group key differs by whether a subtitle exists, so the composer keeps the
                // two shapes in separate groups.
                columnComposer.startReplaceGroup(subtitle != null ? 1460129600 : 1460129601);
                if (subtitle != null) {
                    TextKt.Text(subtitle, null, ColorKt.Color(4287871958L), TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, columnComposer, 0, 0, 131066);
                }
                columnComposer.endReplaceGroup();
                return Unit.INSTANCE;
            }, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing here needs a later recomposition, so no restart block is
        // stored.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionHeader(title, subtitle, modifier, changed, defaults));
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // OR-ing in 1 sets the forced bit, so the rerun draws even when title and subtitle are
        // unchanged.
        draw(title, subtitle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
