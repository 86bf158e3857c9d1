/*
 * Stand-in for the library's shared NodeKind values: standard, the kind of an ordinary node.
 */
package unnamed;

public final class NodeKinds {
    public static final NodeKind standard = NodeKind.STANDARD;

    private NodeKinds() {
    }
}
