/*
 * Stand-in for a library's tree node (Compose's semantics node): its owner, its id and its
 * children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {
    public final RootNode owner;
    public final int id;
    public final List<TreeNode> children = new ArrayList<>();

    public TreeNode(RootNode owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    /** The node's children; the flags select which (the stand-in has one kind). */
    public static List collectChildren(int flags, TreeNode node) {
        return new ArrayList<>(node.children);
    }
}
