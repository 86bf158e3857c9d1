/*
 * Stand-in for an anchor into Compose runtime's slot table: resolve gives the value the anchor
 * stands for within a scope.
 */
package unnamed;

public interface SlotAnchor {
    Object resolve(ScopeRef scope);
}
