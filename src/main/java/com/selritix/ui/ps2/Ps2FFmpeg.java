/*
 * The Java side of the app's FFmpeg video bridge (DVD video playback): the main-thread handler
 * that frame callbacks are posted to and the release of a decoded frame, named by its timestamp,
 * once it has been shown. The decoder itself is native; this build has no native decoder, so the
 * frames it would hand out are tracked here (the stand-in behind the native release).
 */
package com.selritix.ui.ps2;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public final class Ps2FFmpeg {
    /** Frame callbacks run on the main thread through this handler. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Timestamps of decoded frames that are still held. */
    private static final Set<Long> heldFrames = new LinkedHashSet<>();

    private Ps2FFmpeg() {
    }

    /** Holds a decoded frame until release is called for its timestamp. */
    public static void hold(long timestamp) {
        synchronized (heldFrames) {
            heldFrames.add(timestamp);
        }
    }

    /** Gives the decoder back the frame with this timestamp. */
    public static void release(long timestamp) {
        synchronized (heldFrames) {
            heldFrames.remove(timestamp);
        }
    }

    /** How many decoded frames are still held. */
    public static int heldFrameCount() {
        synchronized (heldFrames) {
            return heldFrames.size();
        }
    }
}
