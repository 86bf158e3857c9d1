/*
 * Where the app's bars sit and what the library shows, as Compose state loaded from the
 * preferences: toolbarAtBottom (ui.toolbarBottom), quickMenuOnLeft (ui.quickMenuLeft, on by
 * default) and showGridNames (library.showGridNames).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class UiPlacement {
    public static final MutableState toolbarAtBottom = state("ui.toolbarBottom", false);
    public static final MutableState quickMenuOnLeft = state("ui.quickMenuLeft", true);
    public static final MutableState showGridNames = state("library.showGridNames", true);

    private UiPlacement() {
    }

    private static MutableState state(String key, boolean fallback) {
        boolean value;
        try {
            value = AppHelper.prefs().getBoolean(key, fallback);
        } catch (RuntimeException e) {
            value = fallback;
        }
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
