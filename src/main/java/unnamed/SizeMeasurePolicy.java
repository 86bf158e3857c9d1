/*
 * Computes a packed integer size by scaling the current width and height values by scaleX and
 * scaleY and rounding each one.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.math.MathKt;

public final class SizeMeasurePolicy implements Transformer {
    public final float scaleX;
    public final float scaleY;
    public final MutableState widthFlow;
    public final MutableState heightFlow;

    public SizeMeasurePolicy(float scaleX, float scaleY, MutableState widthFlow, MutableState heightFlow) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.widthFlow = widthFlow;
        this.heightFlow = heightFlow;
    }

    // Packs the scaled width into the high and the scaled height into the low 32 bits.
    @Override
    public final Object transform(Object unset) {
        int width = MathKt.roundToInt(((Number) this.widthFlow.getValue()).floatValue() * this.scaleX);
        int height = MathKt.roundToInt(((Number) this.heightFlow.getValue()).floatValue() * this.scaleY);
        // Masking height with 4294967295 keeps a negative height from filling the high bits; width
        // 100 and height 50 pack to 429496729650.
        return new PackedSize((((long) width) << 32) | (((long) height) & 4294967295L));
    }
}
