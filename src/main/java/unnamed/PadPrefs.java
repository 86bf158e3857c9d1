/*
 * Pad settings in the shared preferences. Keys of port 0 are plain ("pad.map.cross"); keys of
 * other ports carry a prefix ("port2.pad.map.cross"). A per-game slot stores its own copy of a key
 * under "slot.<id>.<key>" (scopedKey); keyFor picks the slot's key when a slot id is given, else
 * the global key. A mapping binds a PadProfile (one pad control) to an Android key code. Presets
 * save the mapping of one port under a name ("pad.preset.<name>", as JSON) and copy it back.
 * capturing and capturedKey are Compose state of the key capture on the settings screen.
 * currentConfig() reads the active configuration once and keeps it in cachedConfig until a writer
 * clears that field.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import org.json.JSONObject;

public final class PadPrefs {
    public static final PadPrefs INSTANCE = new PadPrefs();
    public static final MutableState capturing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState capturedKey = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static volatile PadConfig cachedConfig;

    /** The mappable controls with their default Android key codes. */
    public static final List profiles = Collections.unmodifiableList(java.util.Arrays.asList(
            new PadProfile("cross", "\u2715", 96),
            new PadProfile("circle", "\u25cb", 97),
            new PadProfile("square", "\u25a1", 99),
            new PadProfile("triangle", "\u25b3", 100),
            new PadProfile("l1", "L1", 102),
            new PadProfile("r1", "R1", 103),
            new PadProfile("l2", "L2", 104),
            new PadProfile("r2", "R2", 105),
            new PadProfile("l3", "L3", 106),
            new PadProfile("r3", "R3", 107),
            new PadProfile("start", "START", 108),
            new PadProfile("select", "SELECT", 109),
            new PadProfile("up", "\u2191", 19),
            new PadProfile("down", "\u2193", 20),
            new PadProfile("left", "\u2190", 21),
            new PadProfile("right", "\u2192", 22)));

    private PadPrefs() {
    }

    private static SharedPreferences preferences() {
        return AppHelper.preferences();
    }

    /** Key prefix of a port: "" for port 0, "port2." for port 1 and so on. */
    public static String portPrefix(int port) {
        return port <= 0 ? "" : "port" + (port + 1) + ".";
    }

    public static String scopedKey(String slotId, String key) {
        return "slot." + slotId + "." + key;
    }

    public static String keyFor(String key, String slotId) {
        return slotId == null ? key : scopedKey(slotId, key);
    }

    /** Key of one stick setting of a port, e.g. "pad.lstick.deadzone". */
    public static String stickKey(boolean left, StickMode mode, int port) {
        return portPrefix(port) + (left ? "pad.lstick." : "pad.rstick.") + mode.key;
    }

    /** Id of the active per-game slot, or null when none is active. */
    public static String activeProfileId() {
        Slot slot = (Slot) Singletons.currentSlot(null);
        if (slot == null) {
            return null;
        }
        String id = slot.id();
        return id == null || id.length() == 0 ? null : id;
    }

    /** The key that is read for key: the active slot's copy when it has one, else the global key. */
    private static String readKey(String key) {
        String slotId = activeProfileId();
        if (slotId != null && preferences().contains(scopedKey(slotId, key))) {
            return scopedKey(slotId, key);
        }
        return key;
    }

    public static boolean isEnabled(String key) {
        return preferences().getBoolean(readKey(key), false);
    }

    public final PadConfig currentConfig() {
        PadConfig config = cachedConfig;
        if (config == null) {
            config = new PadConfig(preferences().getBoolean(readKey("pad.dpadAsLeftStick"), false));
            cachedConfig = config;
        }
        return config;
    }

    public static void setMultitap(String slotId, boolean enabled) {
        preferences().edit().putBoolean(keyFor("pad.multitap.enabled", slotId), enabled).apply();
        cachedConfig = null;
    }

    private static String mapKey(PadProfile profile, int port, String slotId) {
        return keyFor(portPrefix(port) + "pad.map." + profile.id, slotId);
    }

    /** Binds the control to the key code on the port. */
    public static void bindKey(PadProfile profile, int keyCode, int port, String slotId) {
        preferences().edit().putInt(mapKey(profile, port, slotId), keyCode).apply();
        cachedConfig = null;
    }

    /** Removes the control's binding on the port, so it falls back to its default key. */
    public static void resetMapping(PadProfile profile, int port, String slotId) {
        preferences().edit().remove(mapKey(profile, port, slotId)).apply();
        cachedConfig = null;
    }

    /** The key code bound to the control on the port, or its default. */
    public static int keyCodeOf(PadProfile profile, int port, String slotId) {
        return preferences().getInt(mapKey(profile, port, slotId), profile.defaultKeyCode);
    }

    /** Saved preset names, sorted. */
    public static List presetNames() {
        Set names = preferences().getStringSet("pad.presets", null);
        return names == null ? new ArrayList() : new ArrayList(new TreeSet(names));
    }

    /** Saves the port's mapping under the (trimmed) name; an empty name saves nothing. */
    public static boolean savePreset(String name, String slotId, int port) {
        String trimmed = name.trim();
        if (trimmed.length() == 0) {
            return false;
        }
        try {
            JSONObject mapping = new JSONObject();
            for (Object item : profiles) {
                PadProfile profile = (PadProfile) item;
                mapping.put(profile.id, keyCodeOf(profile, port, slotId));
            }
            Set names = new TreeSet(presetNames());
            names.add(trimmed);
            preferences().edit().putString("pad.preset." + trimmed, mapping.toString()).putStringSet("pad.presets", names).apply();
            return true;
        } catch (Throwable failure) {
            return false;
        }
    }

    /** Copies a saved preset into the port's mapping; false when there is no such preset. */
    public static boolean applyPreset(String name, String slotId, int port) {
        String stored = preferences().getString("pad.preset." + name.trim(), null);
        if (stored == null) {
            return false;
        }
        try {
            JSONObject mapping = new JSONObject(stored);
            SharedPreferences.Editor editor = preferences().edit();
            Iterator keys = mapping.keys();
            while (keys.hasNext()) {
                String id = (String) keys.next();
                for (Object item : profiles) {
                    PadProfile profile = (PadProfile) item;
                    if (profile.id.equals(id)) {
                        editor.putInt(mapKey(profile, port, slotId), mapping.getInt(id));
                    }
                }
            }
            editor.apply();
            cachedConfig = null;
            return true;
        } catch (Throwable failure) {
            return false;
        }
    }
}
