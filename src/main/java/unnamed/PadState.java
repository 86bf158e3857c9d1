/*
 * Immutable state of the pad settings screen: the port shown (0 or 1), the page, the control whose
 * key is being captured (null when none), a revision counter bumped on every change, the rumble,
 * multitap and d-pad-as-left-stick switches, whether a controller is connected, the connected
 * devices and their port assignments, the saved preset names and the last preset action (a pair of
 * port and preset name, or null). copy replaces fields the way a Kotlin data-class copy with
 * defaults does: each set bit of mask keeps the old value of that field (bit 0 = port ... bit 11 =
 * lastAction).
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class PadState {
    public final int port;
    public final ButtonLayout layout;
    public final PadProfile profile;
    public final int revision;
    public final boolean rumble;
    public final boolean multitap;
    public final boolean dpadAsLeftStick;
    public final boolean connected;
    public final List devices;
    public final Map assignments;
    public final List presets;
    public final Object lastAction;

    public PadState(int port, ButtonLayout layout, PadProfile profile, int revision, boolean rumble, boolean multitap,
            boolean dpadAsLeftStick, boolean connected, List devices, Map assignments, List presets, Object lastAction) {
        this.port = port;
        this.layout = layout;
        this.profile = profile;
        this.revision = revision;
        this.rumble = rumble;
        this.multitap = multitap;
        this.dpadAsLeftStick = dpadAsLeftStick;
        this.connected = connected;
        this.devices = devices;
        this.assignments = assignments;
        this.presets = presets;
        this.lastAction = lastAction;
    }

    public static PadState copy(PadState state, int port, ButtonLayout layout, PadProfile profile, int revision, boolean rumble,
            boolean multitap, boolean dpadAsLeftStick, boolean connected, List devices, Map assignments, List presets,
            Object lastAction, int mask) {
        return new PadState(
                (mask & 1) != 0 ? state.port : port,
                (mask & 2) != 0 ? state.layout : layout,
                (mask & 4) != 0 ? state.profile : profile,
                (mask & 8) != 0 ? state.revision : revision,
                (mask & 16) != 0 ? state.rumble : rumble,
                (mask & 32) != 0 ? state.multitap : multitap,
                (mask & 64) != 0 ? state.dpadAsLeftStick : dpadAsLeftStick,
                (mask & 128) != 0 ? state.connected : connected,
                (mask & 256) != 0 ? state.devices : devices,
                (mask & 512) != 0 ? state.assignments : assignments,
                (mask & 1024) != 0 ? state.presets : presets,
                (mask & 2048) != 0 ? state.lastAction : lastAction);
    }

    @Override
    public String toString() {
        return "PadState(port=" + port + ", layout=" + layout + ", profile=" + profile + ", revision=" + revision + ")";
    }
}
