/*
 * Modifier element that carries a positive aspect ratio into an AspectRatioNode on create and on
 * update.
 */
package unnamed

import androidx.compose.foundation.layout.AspectRatioNode
import androidx.compose.ui.node.ModifierNodeElement

internal class AspectRatioElement(
    val aspectRatio: Float,
) : ModifierNodeElement<AspectRatioNode>() {
    init {
        // Written as a negated greater-than so that NaN fails along with zero and negatives; for
        // example 1.5 passes, while 0 and NaN fail.
        if (!(aspectRatio > 0.0f)) {
            throw IllegalArgumentException("aspectRatio $aspectRatio must be > 0")
        }
    }

    override fun create(): AspectRatioNode {
        val node = AspectRatioNode()
        node.aspectRatio = aspectRatio
        return node
    }

    override fun update(node: AspectRatioNode) {
        node.aspectRatio = aspectRatio
    }

    override fun hashCode(): Int {
        val ratioHash = aspectRatio.hashCode() * 31
        // Adding false.hashCode() adds a constant, so the hash depends only on aspectRatio, which
        // matches equals.
        return false.hashCode() + ratioHash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherElement: AspectRatioElement = (other as? AspectRatioElement) ?: return false
        if (aspectRatio != otherElement.aspectRatio) return false
        return true
    }
}
