/*
 * Modifier element that builds and refreshes a FlagNode from an enabled flag, an optional
 * interaction state and source, an inverted flag and a scope action. create and update pass the
 * same fixed false and null arguments. update invalidates the node only when enabled actually
 * changes, then pushes every other field through node.update.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.SelectableNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateSemantics

internal class FlagNodeElement(
    val enabled: Boolean,
    val state: MutableInteractionSource?,
    val source: IndicationNodeFactory?,
    val inverted: Boolean,
    val scope: () -> Unit
) : ModifierNodeElement<SelectableNode>() {

    override fun create(): SelectableNode {
        val scope = this.scope
        val state = this.state
        val source = this.source
        val inverted = this.inverted
        val node = SelectableNode(state, source, false, inverted, null, null, scope)
        node.selected = this.enabled
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other == null) {
                return false
            } else if (FlagNodeElement::class.java != other.javaClass) {
                return false
            } else {
                val element = other as FlagNodeElement
                if (enabled != element.enabled) {
                    return false
                } else if (state != element.state) {
                    return false
                } else if (source != element.source) {
                    return false
                } else if (inverted != element.inverted) {
                    return false
                } else if (scope !== element.scope) {
                    return false
                }
                return true
            }
        }
        return true
    }

    override fun update(node: SelectableNode) {
        val wasEnabled = node.selected
        val enabled = this.enabled
        if (wasEnabled != enabled) {
            node.selected = enabled
            // Invalidation happens only when enabled flips; an update with the same value skips
            // it.
            node.invalidateSemantics()
        }
        node.update(this.state, this.source, false, this.inverted, null, null, this.scope)
    }

    override fun hashCode(): Int {
        val enabledHash = enabled.hashCode() * 31
        val state = this.state
        val withState = (enabledHash + (state?.hashCode() ?: 0)) * 31
        val source = this.source
        // enabled, state and source are folded with factor 31, passed through HashUtils.combine
        // twice with the inverted flag, and then scope's hash is added. Every field that equals
        // compares is included, so equal elements hash alike.
        val combined = HashUtils.combine(HashUtils.combine((withState + (source?.hashCode() ?: 0)) * 31, 31, false), 961, inverted)
        return scope.hashCode() + combined
    }
}
