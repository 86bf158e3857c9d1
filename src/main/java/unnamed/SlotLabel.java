/*
 * Label of one slot button in the save / load states list: the one-based slot number and its kind
 * (EMPTY, MOD-AWARE or LEGACY), for example "SLOT 3     LEGACY".
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SlotLabel implements Function3<Object, Object, Object, Object> {
    public final int slotIndex;
    public final String kind;

    public SlotLabel(int slotIndex, String kind) {
        this.slotIndex = slotIndex;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        int changed = (Integer) changedArgument;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            TextKt.Text("SLOT " + (this.slotIndex + 1) + "     " + this.kind, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
