/*
 * Stand-in for AndroidX's MultiWindowModeChangedInfo: whether the activity is in multi-window mode.
 */
package androidx.core.app;

public final class MultiWindowModeChangedInfo {
    private final boolean isInMultiWindowMode;

    public MultiWindowModeChangedInfo(boolean isInMultiWindowMode) {
        this.isInMultiWindowMode = isInMultiWindowMode;
    }

    public final boolean isInMultiWindowMode() {
        return isInMultiWindowMode;
    }
}
