/*
 * Size callback of the layout editor's canvas (kind 7): stores the measured size (a Compose
 * IntSize) in the holder as a PackedSize.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeDisplayLambda implements Function1 {
    public final MutableState holder;
    public final int kind;

    public ComposeDisplayLambda(MutableState holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object size) {
        PackedSize packed = new PackedSize(PackedPoint.packedOf(size));
        if (!packed.equals(this.holder.getValue())) {
            this.holder.setValue(packed);
        }
        return Unit.INSTANCE;
    }
}
