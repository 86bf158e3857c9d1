/*
 * A mutex whose holders have priorities (runWithLock in ModActionContinuation.kt uses it):
 * takeOwnership records the new holder and cancels the current one when the newcomer's priority
 * is the same or higher, and refuses with a CancellationException when the current holder's
 * priority is higher. The caller then waits on mutex.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class PriorityMutex {
    public final AtomicReference<LockOwner> currentOwner = new AtomicReference<>(null);
    public final Mutex mutex = MutexKt.Mutex(false);

    public static void takeOwnership(PriorityMutex lock, LockOwner owner) {
        while (true) {
            LockOwner old = lock.currentOwner.get();
            if (old != null && !owner.canInterrupt(old)) {
                throw new CancellationException("Current holder has a higher priority");
            }
            if (lock.currentOwner.compareAndSet(old, owner)) {
                if (old != null) {
                    old.cancel();
                }
                return;
            }
        }
    }
}
