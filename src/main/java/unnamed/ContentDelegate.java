/*
 * A node that stores a variant number alongside its data and parent. Its kind() always returns
 * NodeKinds.standard.
 */
package unnamed;

public final class ContentDelegate extends KindedNode {
    public final int variant;

    public ContentDelegate(NodeData data, NodePath parent, int variant) {
        super(data, parent);
        this.variant = variant;
    }

    @Override
    public final NodeKind kind() {
        int variant = this.variant;
        return NodeKinds.standard;
    }
}
