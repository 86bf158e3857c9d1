/*
 * The app-wide lifecycle built from the activities' callbacks: counts of started and resumed
 * activities, whether a pause and a stop have been sent, and the registry the events go to.
 * DispatchRunnable 14 is its delayed "pause and stop if nothing came back" step.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class AndroidLifecycleController implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DispatchRunnable delayedPause = new DispatchRunnable(14, this);
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void activityStarted() {
        startedCount++;
        if (startedCount == 1 && stopSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    public void activityResumed() {
        resumedCount++;
        if (resumedCount == 1) {
            if (pauseSent) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPause);
            }
        }
    }

    public void activityPaused() {
        resumedCount--;
        if (resumedCount == 0) {
            handler.postDelayed(delayedPause, 700L);
        }
    }

    public void activityStopped() {
        startedCount--;
        if (startedCount == 0 && pauseSent) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }
}
