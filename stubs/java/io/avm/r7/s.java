/*
 * Stand-in for the update-check SDK that Entry.onCreated starts (its entry point is s.g). The SDK
 * is not part of this build: the stand-in only notes that a check was asked for, contacts nothing
 * and changes nothing.
 */
package io.avm.r7;

import android.app.Activity;
import android.util.Log;

public final class s {
    /** How many update checks were asked for in this process. */
    public static int requests;

    private s() {
    }

    public static void g(Activity activity) {
        requests++;
        Log.i("UpdateCheck", "update check requested by " + activity.getClass().getSimpleName() + " (stand-in: nothing is contacted)");
    }
}
