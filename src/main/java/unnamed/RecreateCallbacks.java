/*
 * Lifecycle callbacks registered around an activity relaunch: they follow the old instance, and
 * when it is paused after being destroyed without having been started again, they stop it through
 * the activity thread so that it gets its onStop (Android 8.x skips it on a relaunch).
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public final int filterHashCode;
    public Object currentlyRecreatingToken;
    public boolean started;
    public boolean destroyed;
    public boolean stopQueued;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
        this.filterHashCode = activity.hashCode();
    }

    @Override
    public void onActivityCreated(Activity created, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity startedActivity) {
        if (startedActivity == activity) {
            started = true;
        }
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityPaused(Activity paused) {
        if (destroyed && !stopQueued && !started && paused.hashCode() == filterHashCode && currentlyRecreatingToken != null) {
            stopQueued = true;
            final Object token = currentlyRecreatingToken;
            final Activity old = paused;
            RecreateHelper.mainHandler.postAtFrontOfQueue(() -> RecreateHelper.stopActivity(token, "AppCompat recreation", old));
        }
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity destroyedActivity) {
        if (destroyedActivity == activity) {
            activity = null;
            destroyed = true;
        }
    }
}
