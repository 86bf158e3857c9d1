/*
 * One-argument callback bound to a state holder. Kind 8 stores the value it receives in the
 * holder (an on-change callback handed to a Transformer by SwitchedTask case 5).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HolderTask implements Function1 {
    public final MutableState holder;
    public final int kind;

    public HolderTask(MutableState holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 8:
                holder.setValue(value);
                return Unit.INSTANCE;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
