/*
 * The Java side of the app's FFmpeg video bridge (DVD video playback): the main-thread handler
 * that frame callbacks are posted to and the release of a decoded frame, named by its timestamp,
 * once it has been shown. The decoder itself is native and this build has none, so there is
 * nothing to give back.
 */
package com.selritix.ui.ps2;

import android.os.Handler;
import android.os.Looper;

public final class Ps2FFmpeg {
    /** Frame callbacks run on the main thread through this handler. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Ps2FFmpeg() {
    }

    /** Gives the decoder back the frame with this timestamp. */
    public static void release(long timestamp) {
    }
}
