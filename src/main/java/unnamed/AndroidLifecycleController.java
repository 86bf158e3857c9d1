/*
 * The app-wide lifecycle: counts of started and resumed activities (nothing feeds it the
 * activities' callbacks yet), whether a pause and a stop have been sent, and the registry the
 * events go to.
 * DispatchRunnable 14 is its delayed "pause and stop if nothing came back" step.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class AndroidLifecycleController implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
