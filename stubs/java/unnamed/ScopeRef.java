/*
 * Stand-in for the scope that a recorded runtime operation resolves an anchor in; no member of it
 * is called.
 */
package unnamed;

public interface ScopeRef {
}
