/*
 * A reference to the scope that a suspended SuspendingOwner run keeps while it waits.
 */
package unnamed;

public interface ScopeReference {
}
