/*
 * Stand-in for the library data that a KindedNode carries; no member of it is called.
 */
package unnamed;

public interface NodeData {
}
