/*
 * Decompiled lambda of the size transitions that AnimationSpecs builds: from a full IntSize to
 * the size the content starts (variant 15, expand horizontally: initial width 0) or ends
 * (variant 16, shrink horizontally: target width 0) at; the height is kept.
 */
package unnamed;

import androidx.compose.ui.unit.IntSize;
import kotlin.jvm.functions.Function1;

public final class SizeFunction implements Function1 {
    public final int arity;
    public final int variant;

    public SizeFunction(int arity, int variant) {
        this.arity = arity;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object size) {
        long full = ((IntSize) size).getPackedValue();
        // Both variants: width 0 (high 32 bits), height unchanged (low 32 bits).
        return ValueClassCalls.intSize(full & 0xffffffffL);
    }
}
