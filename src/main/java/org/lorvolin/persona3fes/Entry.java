/*
 * Each step runs behind its own once-only gate, so later onCreated calls, even from other
 * activities, do nothing.
 */
package org.lorvolin.persona3fes;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import io.avm.r7.s;

/**
 * Shows a marker toast once and starts the update check once.
 */
public final class Entry {

    /**
     * Process-wide static flags; each is set before its attempt, so a failed toast or check is not
     * retried later.
     */
    private static boolean toastShown = false;
    private static boolean bannerStarted = false;

    public static void onCreated(final Activity activity) {
        if (!toastShown) {
            toastShown = true;
            try {
                Toast.makeText(activity, "APPSITE.EXAMPLE", Toast.LENGTH_LONG).show();
            } catch (Throwable t) {
                Log.w("AV-P3FES", "Toast unavailable", t);
            }
        }
        if (!bannerStarted) {
            bannerStarted = true;
            // Catching Throwable keeps a failure in either step from escaping to the calling
            // activity.
            try {
                s.g(activity);
            } catch (Throwable t) {
                Log.w("AV-P3FES", "Update check unavailable", t);
            }
        }
    }
}
