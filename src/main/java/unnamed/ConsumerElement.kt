/*
 * Modifier element that creates a DelegatingLayout node whose delegate is the consumer, and
 * reassigns that delegate on every update.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ConsumerElement(
    val consumer: Transformer
) : ModifierNodeElement<DelegatingLayout>() {

    override fun create(): DelegatingLayout {
        val node = DelegatingLayout()
        node.delegate = consumer
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ConsumerElement) {
            return false
        } else {
            val otherConsumer = other.consumer
            // The consumer is compared by reference, so a new consumer instance makes the element
            // unequal and the node gets updated with it.
            return this.consumer === otherConsumer
        }
    }

    override fun update(node: DelegatingLayout) {
        node.delegate = consumer
    }

    override fun hashCode(): Int = consumer.hashCode()
}
