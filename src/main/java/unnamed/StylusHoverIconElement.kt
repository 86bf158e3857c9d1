/*
 * Describes a modifier node that shows the fixed StylusIcons.stylusHoverIcon, with optional touch
 * bounds expansion. Compose uses equals and hashCode to decide whether an existing node can be
 * kept and then calls update on it. The icon is the same for every instance, so only
 * touchBoundsExpansion separates two elements.
 */
package unnamed

import androidx.compose.ui.node.DpTouchBoundsExpansion
import androidx.compose.ui.node.ModifierNodeElement

/**
 * 手写笔悬停时显示固定指针图标（[StylusIcons.stylusHoverIcon]）的修饰符元素，可附带触摸范围扩展。
 */
class StylusHoverIconElement(private val touchBoundsExpansion: DpTouchBoundsExpansion?) : ModifierNodeElement<StylusHoverIconNode>() {
    override fun create(): StylusHoverIconNode = StylusHoverIconNode(StylusIcons.stylusHoverIcon, touchBoundsExpansion)

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is StylusHoverIconElement &&
                StylusIcons.stylusHoverIcon == StylusIcons.stylusHoverIcon &&
                touchBoundsExpansion == other.touchBoundsExpansion
        }
        return true
    }

    override fun hashCode(): Int =
        HashUtils.combine(1022 * 31, 31, false) + (touchBoundsExpansion?.hashCode() ?: 0)

    override fun toString(): String =
        "StylusHoverIconModifierElement(icon=${StylusIcons.stylusHoverIcon}, overrideDescendants=false, touchBoundsExpansion=$touchBoundsExpansion)"

    override fun update(node: StylusHoverIconNode) {
        // A changed icon is shown at once only while the pointer is inside the node's bounds.
        if (node.icon != StylusIcons.stylusHoverIcon) {
            node.icon = StylusIcons.stylusHoverIcon
            if (node.pointerInBounds) {
                node.displayIcon()
            }
        }
        // The expansion is always copied, whether or not the icon changed.
        node.touchBoundsExpansion = touchBoundsExpansion
    }
}
