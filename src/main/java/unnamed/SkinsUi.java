/*
 * Small composable parts of the skins and voice screens in UndubUtils: the action buttons' fill
 * colour, the weighted text of a row whose modifier the caller has just set, the thin line between
 * list entries, the pad-focus state kept per screen, and a switch row with a title, a switch and a
 * description under them.
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.ui.Modifier;

import composehost.LayoutNode;
import composehost.LayoutNodes;
import composehost.LayoutPolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SkinsUi {

    private SkinsUi() {
    }

    /** The fill of the full-width action buttons. */
    public static long buttonColor(Composer composer) {
        return ComposeValues.color(4281455604L);
    }

    /**
     * Sets the materialized modifier on the row node being built, then gives the modifier of the
     * row's weighted child.
     */
    public static Modifier setModifierAndWeight(Composer composer, Modifier materialized, Function2<LayoutNode, Modifier, Unit> setModifier, float weight, boolean fill) {
        LayoutNodes.set(composer, materialized, setModifier);
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }

    /** A one-dp line across the list between two entries. */
    public static void divider(Composer composer, int changed) {
        Modifier line = SizeKt.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 1.0f);
        BoxKt.Box(BackgroundKt.background(line, ComposeValues.color(0x22FFFFFF), null), composer, 0);
    }

    /** The index of the element that has pad focus on this screen, kept across passes. */
    public static MutableIntState rememberNavigation(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotIntStateKt.mutableIntStateOf(0);
            composer.updateRememberedValue(remembered);
        }
        return (MutableIntState) remembered;
    }

    /**
     * Puts pad focus back on the first element when the screen first shows. The host has no pad
     * focus of its own to move, so only the state is reset.
     */
    public static void NavigationHandler(Object state, Composer composer, int changed) {
        composer.startReplaceGroup(-1907405523);
        Object entered = composer.rememberedValue();
        if (entered == Composer.Companion.getEmpty()) {
            ((MutableIntState) state).setIntValue(0);
            composer.updateRememberedValue(Boolean.TRUE);
        }
        composer.endReplaceGroup();
    }

    /**
     * A row with the title and a switch, then the description in a smaller, dimmer line. The
     * switch is enabled unless enabled is Boolean.FALSE; the defaults mask leaves modifier and
     * enabled at their defaults.
     */
    public static void SwitchRow(String title, boolean checked, String description, Object modifier, Object enabled, Function1<? super Boolean, ?> onCheckedChange, Composer composer, int changed, int defaults) {
        Modifier rowModifier = modifier instanceof Modifier ? (Modifier) modifier : Modifier.Companion;
        boolean switchEnabled = !Boolean.FALSE.equals(enabled);
        composer.startReplaceGroup(-1431962907);
        LayoutNodes.emit(composer, SizeKt.fillMaxWidth(rowModifier, 1.0f), new LayoutPolicy(LayoutPolicy.COLUMN, 2.0f), null, (column, columnChanged) -> {
            LayoutNodes.emit(column, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), new LayoutPolicy(LayoutPolicy.ROW, 8.0f), null, (row, rowChanged) -> {
                TextKt.text(row, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), title, ComposeValues.WHITE);
                SwitchKt.toggle(row, Modifier.Companion, checked, switchEnabled, onCheckedChange);
                return Unit.INSTANCE;
            });
            if (description != null && !description.isEmpty()) {
                column.startReplaceGroup(1372520414);
                TextKt.text(column, Modifier.Companion, description, ComposeValues.color(4289383679L));
                column.endReplaceGroup();
            } else {
                column.startReplaceGroup(1372623110);
                column.endReplaceGroup();
            }
            return Unit.INSTANCE;
        });
        composer.endReplaceGroup();
    }
}
