/*
 * Reflective handles for relaunching an activity on Android 8.x (DispatchRunnable 1): the activity's
 * token and activity-thread fields, ActivityThread.requestRelaunchActivity (API 26-27 only) and
 * ActivityThread.performStopActivity (three- and two-argument forms). Each handle is null when the
 * platform does not have it; callers then fall back to Activity.recreate().
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Resolves every reflective handle once, in static initialisers, through three lookup helpers that
 * catch any Throwable and return null. findMethod also returns null when its owner class was not
 * found, so a missing ActivityThread leaves every method handle null without raising an error.
 * stopActivity, which RecreateCallbacks posts to the front of mainHandler's queue, tries the
 * three-argument stop first and then the two-argument one. It returns false when neither was
 * resolved or when anything throws.
 */
public final class RecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field mainThreadField = findField(Activity.class, "mMainThread");
    public static final Field tokenField = findField(Activity.class, "mToken");
    public static final Method stopActivityMethod = findMethod(activityThreadClass, "performStopActivity", android.os.IBinder.class, boolean.class, String.class);
    public static final Method stopActivityFallbackMethod = findMethod(activityThreadClass, "performStopActivity", android.os.IBinder.class, boolean.class);
    /**
     * On every other API level this handle is null, and no lookup is made at all.
     */
    public static final Method relaunchActivityMethod = (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27)
            ? findMethod(activityThreadClass, "requestRelaunchActivity", android.os.IBinder.class, List.class, List.class, int.class, boolean.class,
                    android.content.res.Configuration.class, android.content.res.Configuration.class, boolean.class, boolean.class)
            : null;

    private RecreateHelper() {
    }

    private static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(Class owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            // setAccessible is needed because these members are not public. If it throws, the
            // catch returns null, the same as for a field that does not exist.
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(Class owner, String name, Class... parameters) {
        if (owner == null) {
            return null;
        }
        try {
            Method method = owner.getDeclaredMethod(name, parameters);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Stops the activity of a token through the activity thread, if the platform allows it. */
    public static boolean stopActivity(Object token, String reason, Activity activity) {
        try {
            // The field is read from the given activity, not from the token. If mainThreadField
            // itself is null, this line throws a NullPointerException, which the catch turns into
            // false.
            Object activityThread = mainThreadField.get(activity);
            if (activityThread == null) {
                return false;
            }
            if (stopActivityMethod != null) {
                // Passes false as the second argument and the reason as the third, and ignores the
                // return value.
                stopActivityMethod.invoke(activityThread, token, false, reason);
            } else if (stopActivityFallbackMethod != null) {
                stopActivityFallbackMethod.invoke(activityThread, token, false);
            } else {
                return false;
            }
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
