/*
 * Action that, only when removeEnabled is true, removes one key from a CacheStore's guarded
 * entries and then returns Unit.
 */
package unnamed;

public final class RemoveCachedEntryAction extends LambdaBase implements Action {
   public final boolean removeEnabled;
   public final CacheStore store;
   public final String key;

   public RemoveCachedEntryAction(boolean removeEnabled, CacheStore store, String key) {
      super(0);
      this.removeEnabled = removeEnabled;
      this.store = store;
      this.key = key;
   }

   @Override
   public final Object run() {
      if (this.removeEnabled) {
         CacheStore store = this.store;
         String key = this.key;
         CacheGuard guard = store.guard;
         // Removal holds the guard's monitor, so it does not interleave with other code locking
         // the same monitor; the removed entry, if any, is not used.
         synchronized (guard.monitor) {
            CachedEntry removed = (CachedEntry) guard.entries.remove(key);
         }
      }

      return Unit.INSTANCE;
   }
}
