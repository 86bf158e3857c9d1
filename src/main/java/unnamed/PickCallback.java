/*
 * The action of one entry of a multiple-choice pick list (kind 2, StatefulTask case 8): it turns
 * the entry's flag over and publishes a copy of the flags in the state, so that the list redraws.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickCallback implements Function0<Unit> {
    public final int index;
    public final int kind;
    public final boolean[] flags;
    public final MutableState state;

    public PickCallback(int index, int kind, boolean[] flags, MutableState state) {
        this.index = index;
        this.kind = kind;
        this.flags = flags;
        this.state = state;
    }

    @Override
    public Unit invoke() {
        this.flags[this.index] = !this.flags[this.index];
        this.state.setValue(this.flags.clone());
        return Unit.INSTANCE;
    }
}
