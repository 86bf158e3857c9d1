/*
 * Acts as a collector adapter: each value it receives is cast according to the variant fixed at
 * construction, turned into an ImageSize of pixel or undefined extents, and emitted to the wrapped
 * collector in the same coroutine, so results keep their order and nothing is buffered.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import coil.size.Dimension.Pixels
import coil.size.Dimension.Undefined
import coil.size.Size as ImageSize
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.roundToInt

/**
 * Maps incoming sizes (variant 0) or layout constraints (other variants) to an [ImageSize]
 * and forwards it to [delegate]; values that give no usable size are skipped.
 */
class PointerFlow(
    private val delegate: FlowCollector<ImageSize>,
    private val variant: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.variant) {
            0 -> {
                val size = value as Size
                // An unspecified size maps to ImageSize.ORIGINAL, while a size under 0.5 on either
                // axis gives null and is not forwarded; a width of 0.4, for instance, would round
                // to 0 pixels.
                val target = if (size == Size.Unspecified) {
                    ImageSize.ORIGINAL
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    val x = size.width
                    // Finite dimensions round to the nearest pixel, so 100.6 x 50.2 becomes 101 x
                    // 50; an infinite dimension becomes Undefined instead.
                    val width = if (x.isFinite()) Pixels(size.width.roundToInt()) else Undefined
                    val y = size.height
                    val height = if (y.isFinite()) Pixels(size.height.roundToInt()) else Undefined
                    ImageSize(width, height)
                } else {
                    null
                }
                if (target != null) {
                    delegate.emit(target)
                }
            }

            else -> {
                val sample = value as Constraints
                // Zero constraints are dropped; otherwise each axis takes its max bound, or
                // Undefined when that axis is unbounded.
                val target = if (sample.isZero) {
                    null
                } else {
                    ImageSize(
                        if (sample.hasBoundedWidth) Pixels(sample.maxWidth) else Undefined,
                        if (sample.hasBoundedHeight) Pixels(sample.maxHeight) else Undefined
                    )
                }
                if (target != null) {
                    delegate.emit(target)
                }
            }
        }
    }
}
