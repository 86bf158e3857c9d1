/*
 * The user's scale settings of the app's screens, as Compose state loaded from the preferences:
 * cover (ui.coverScale, game covers in the library), border (ui.borderScale, the screen border)
 * and font (ui.fontScale).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class UiScale {
    public static final MutableState cover = state("ui.coverScale");
    public static final MutableState border = state("ui.borderScale");
    public static final MutableState font = state("ui.fontScale");

    private UiScale() {
    }

    private static MutableState state(String key) {
        float value;
        try {
            value = AppHelper.prefs().getFloat(key, 1.0F);
        } catch (RuntimeException e) {
            value = 1.0F;
        }
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
