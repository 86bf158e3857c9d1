/*
 * Action that, only when removeEnabled is true, removes one key from a CacheStore's guarded
 * entries and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveCachedEntryAction extends Lambda implements Function0 {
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
   public final Object invoke() {
      if (this.removeEnabled) {
         CacheStore store = this.store;
         String key = this.key;
         CacheGuard guard = store.guard;
         // Removal holds the guard's monitor, so it does not interleave with other code locking
         // the same monitor; the removed entry, if any, is not used.
         synchronized (guard.monitor) {
            CachedEntry removed = guard.entries.remove(key);
         }
      }

      return Unit.INSTANCE;
   }
}
