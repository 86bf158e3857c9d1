/*
 * Stand-in for the library's kinds of KindedNode (NodeKinds holds the standard one).
 */
package unnamed;

public enum NodeKind {
    STANDARD
}
