/*
 * Click callback of the built-in section's SELECT ALL OFF button (kind 1): empties the on-screen
 * selection, so that Apply writes every built-in mod as disabled.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;

public final class SettingsLambda implements Function0<Unit> {
    public final MutableState selection;
    public final int kind;

    public SettingsLambda(MutableState selection, int kind) {
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        selection.setValue(SetsKt.emptySet());
        return Unit.INSTANCE;
    }
}
