/*
 * A ScopeBase that only holds the ScopeOwner given at construction.
 */
package unnamed;

public final class ScopedWrapper extends ScopeBase {
   public final ScopeOwner owner;

   public ScopedWrapper(ScopeOwner owner) {
      this.owner = owner;
   }
}
