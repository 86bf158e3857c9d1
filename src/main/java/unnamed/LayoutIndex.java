/*
 * Keeps a tree node's owner plus the ids of its collected children that the filter contains.
 */
package unnamed;

import java.util.List;

public final class LayoutIndex {
    public final RootNode rootNode;
    public final IdSet entries;

    public LayoutIndex(TreeNode semanticsNode, SparseSetStore filter) {
        this.rootNode = semanticsNode.owner;
        List children = TreeNode.collectChildren(4, semanticsNode);
        // Capacity equals the full child count, the most ids the loop can add.
        entries = new IdSet(children.size());
        int size = children.size();
        for (int i = 0; i < size; i++) {
            TreeNode child = (TreeNode) children.get(i);
            if (filter.contains(child.id)) {
                entries.add(child.id);
            }
        }
    }
}
