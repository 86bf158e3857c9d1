/*
 * Stand-in for the library parent reference of a KindedNode; no member of it is called.
 */
package unnamed;

public interface NodePath {
}
