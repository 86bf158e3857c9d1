/*
 * Stand-in for AndroidX Activity's EdgeToEdgeBase: the per-API-level hook that adjusts how a window
 * lays out around the display cutout (the base does nothing).
 */
package androidx.activity;

import android.view.Window;

public class EdgeToEdgeBase {
    public void adjustLayoutInDisplayCutoutMode(Window window) {
    }
}
