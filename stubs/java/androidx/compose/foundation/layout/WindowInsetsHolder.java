/*
 * Stand-in for Compose foundation's WindowInsetsHolder: the insets of the current view. The host
 * has no system bars, so each inset set is empty. viewMap stands for the holder's per-view cache.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import java.util.WeakHashMap;

public final class WindowInsetsHolder {

    public static final Companion Companion = new Companion();
    public static final WeakHashMap<Object, WindowInsetsHolder> viewMap = new WeakHashMap<>();

    private static final WindowInsetsHolder INSTANCE = new WindowInsetsHolder();
    private static final WindowInsets NONE = new WindowInsets() {
    };

    public WindowInsets getSafeDrawing() {
        return NONE;
    }

    public static final class Companion {
        public WindowInsetsHolder current(Composer composer, int changed) {
            return INSTANCE;
        }
    }
}
