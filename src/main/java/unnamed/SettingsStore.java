/*
 * Settings-screen state that several screens share: the selected entry, two revision counters
 * that observers reload on (configRevision for the emulator settings, padRevision for the pad
 * settings), and the texts entered for numbered fields, kept in the preferences under
 * "settings.text.<index>" (setText stores one, clear removes it).
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SettingsStore {
    public static final SettingsStore INSTANCE = new SettingsStore();
    public static volatile Object selected;
    public static final MutableState<Integer> configRevision = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState<Integer> padRevision = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());

    private SettingsStore() {
    }

    public static void setText(int index, String text) {
        AppHelper.preferences().edit().putString("settings.text." + index, text).apply();
    }

    public static void clear(int index) {
        AppHelper.preferences().edit().remove("settings.text." + index).apply();
    }
}
