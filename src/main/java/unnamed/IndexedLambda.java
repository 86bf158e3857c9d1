/*
 * Switch callback of one built-in mod row (kind 29): switching on adds the mod's name to the
 * on-screen selection, switching off removes it. The selection is replaced by a new set, so the
 * section sees the change.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1<Object, Unit> {
    public final int kind;
    public final ModEntry entry;
    public final MutableState selection;

    public IndexedLambda(int kind, ModEntry entry, MutableState selection) {
        this.kind = kind;
        this.entry = entry;
        this.selection = selection;
    }

    @Override
    public Unit invoke(Object checked) {
        Set current = (Set) selection.getValue();
        selection.setValue(((Boolean) checked).booleanValue() ? SetsKt.plus(current, entry.name) : SetsKt.minus(current, entry.name));
        return Unit.INSTANCE;
    }
}
