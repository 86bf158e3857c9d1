/*
 * A diagnostics snapshot of the running game: the game (or null), whether a VM is active, the
 * custom GPU driver's id and name, the app version and the device, and the core's performance and
 * power snapshots (JSON, or null). Bit 4 of defaults fills the app version from the core, bit 5
 * the device from Build. toText gives the lines a bug report carries.
 */
package unnamed;

import android.os.Build;

import kr.co.iefriends.pcsx2.NativeApp;

public final class DiagnosticsSnapshot {
    public final GameDetails game;
    public final boolean vmActive;
    public final String driverId;
    public final String driverName;
    public final String appVersion;
    public final String device;
    public final String perfSnapshot;
    public final String powerSnapshot;

    public DiagnosticsSnapshot(GameDetails game, boolean vmActive, String driverId, String driverName, String appVersion, String device, String perfSnapshot, String powerSnapshot, int defaults) {
        this.game = game;
        this.vmActive = vmActive;
        this.driverId = driverId;
        this.driverName = driverName;
        this.appVersion = (defaults & 16) != 0 ? buildVersion() : appVersion;
        this.device = (defaults & 32) != 0 ? Build.MANUFACTURER + " " + Build.MODEL : device;
        this.perfSnapshot = perfSnapshot;
        this.powerSnapshot = powerSnapshot;
    }

    private static String buildVersion() {
        try {
            return NativeApp.getBuildVersion();
        } catch (Throwable thrown) {
            return "";
        }
    }

    public String toText() {
        return "game: " + (game == null ? "none" : game.toString()) + "\n"
                + "vmActive: " + vmActive + "\n"
                + "driver: " + (driverId.isEmpty() ? "system" : driverId + " (" + driverName + ")") + "\n"
                + "app: " + appVersion + "\n"
                + "device: " + device + "\n"
                + "perf: " + perfSnapshot + "\n"
                + "power: " + powerSnapshot;
    }

    @Override
    public String toString() {
        return toText();
    }
}
