/*
 * The holder of a PriorityMutex: its priority and the Job running under the lock.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class LockOwner {
    public final LockPriority priority;
    public final Job job;

    public LockOwner(LockPriority priority, Job job) {
        this.priority = priority;
        this.job = job;
    }

    public boolean canInterrupt(LockOwner other) {
        return priority.compareTo(other.priority) >= 0;
    }

    public void cancel() {
        job.cancel(new CancellationException("Interrupted by a newer lock holder"));
    }
}
