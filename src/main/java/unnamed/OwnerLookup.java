/*
 * The owner of a layout tree node (Compose's LayoutNode.requireOwner): the view that shows the
 * tree. A node that is not attached has none, which is an error here.
 */
package unnamed;

public final class OwnerLookup {
    private OwnerLookup() {
    }

    public static SemanticsOwnerHost requireOwner(LayoutTreeNode node) {
        SemanticsOwnerHost owner = node.owner;
        if (owner == null) {
            throw new IllegalStateException("LayoutNode should be attached to an owner");
        }
        return owner;
    }
}
