/*
 * The controller type of each of the two pad ports ("DualShock2", or "None" for an empty port),
 * read from the preferences ("pad.type" for port 1, "port2.pad.type" for port 2) into Compose
 * state. connect hands a port's type to the core's settings.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kr.co.iefriends.pcsx2.NativeApp;

public final class ControllerManager {
    /** One MutableState of the controller type per port. */
    public static final List<MutableState> slots = Collections.unmodifiableList(Arrays.asList(
            SnapshotStateKt.mutableStateOf("DualShock2", SnapshotStateKt.structuralEqualityPolicy()),
            SnapshotStateKt.mutableStateOf("None", SnapshotStateKt.structuralEqualityPolicy())));

    private ControllerManager() {
    }

    public static String typeKey(int port) {
        return (port <= 0 ? "" : "port" + (port + 1) + ".") + "pad.type";
    }

    /** Reads each port's controller type from the preferences. */
    public static void initialize() {
        SharedPreferences preferences = AppHelper.preferences();
        for (int port = 0; port < slots.size(); port++) {
            slots.get(port).setValue(preferences.getString(typeKey(port), port == 0 ? "DualShock2" : "None"));
        }
    }

    /** Plugs the port's controller type into the core. */
    public static void connect(int port) {
        NativeApp.setSetting("Pad" + (port + 1), "Type", "string", String.valueOf(slots.get(port).getValue()));
        NativeApp.commitSettings();
    }
}
