/*
 * Stand-in for the library base of nodes that carry data, a parent and a kind (ContentDelegate is
 * one): kind() tells which kind of node it is.
 */
package unnamed;

public abstract class KindedNode {
    public final NodeData data;
    public final NodePath parent;

    protected KindedNode(NodeData data, NodePath parent) {
        this.data = data;
        this.parent = parent;
    }

    public abstract NodeKind kind();
}
