/*
 * Stand-in for a library type that owns a scope (ScopedWrapper holds one; only the type is used).
 */
package unnamed;

public interface ScopeOwner {
}
