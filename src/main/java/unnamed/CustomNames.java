/*
 * The names users give their games, kept in the preferences under customName.<game key>. store
 * is the loaded table: load reads it once, nameFor gives a game's custom name or null, set and
 * clear change it (and the preferences).
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CustomNames {
    public static final CustomNames store = new CustomNames();
    private static final String PREFIX = "customName.";

    /** Game key to custom name; a state, so that panels showing a name follow its changes. */
    public static final MutableState names = SnapshotStateKt.mutableStateOf(new LinkedHashMap<String, String>(), SnapshotStateKt.structuralEqualityPolicy());
    private boolean loaded;

    private CustomNames() {
    }

    public synchronized void load() {
        if (loaded) {
            return;
        }
        LinkedHashMap<String, String> read = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : AppHelper.preferences().getAll().entrySet()) {
            if (entry.getKey().startsWith(PREFIX) && entry.getValue() instanceof String) {
                read.put(entry.getKey().substring(PREFIX.length()), (String) entry.getValue());
            }
        }
        names.setValue(read);
        loaded = true;
    }

    public static String nameFor(String key) {
        return key == null ? null : ((Map<String, String>) names.getValue()).get(key);
    }

    public static void set(String key, String name) {
        LinkedHashMap<String, String> changed = new LinkedHashMap<>((Map<String, String>) names.getValue());
        SharedPreferences.Editor editor = AppHelper.preferences().edit();
        if (name == null || name.trim().isEmpty()) {
            changed.remove(key);
            editor.remove(PREFIX + key);
        } else {
            changed.put(key, name.trim());
            editor.putString(PREFIX + key, name.trim());
        }
        editor.apply();
        names.setValue(changed);
    }

    public static void clear(String key) {
        set(key, null);
    }
}
