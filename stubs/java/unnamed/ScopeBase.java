/*
 * Stand-in for a library's scope base class (ScopedWrapper extends it; no members are called).
 */
package unnamed;

public abstract class ScopeBase {
}
