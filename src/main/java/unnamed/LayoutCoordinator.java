/*
 * One coordinator in the chain of a layout node: the node it belongs to, the coordinator it wraps
 * (inner) and the one that wraps it (outer), its position, and its lookahead delegate when it is
 * laid out ahead.
 */
package unnamed;

public abstract class LayoutCoordinator extends PlaceableBase {
    public final LayoutTreeNode layoutNode;
    public LayoutCoordinator wrapped;
    public LayoutCoordinator wrappedBy;
    public long position;

    public LayoutCoordinator(LayoutTreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    /** The lookahead delegate of this coordinator, or null when it is not laid out ahead. */
    public abstract x42 getLookaheadDelegate();
}
