/*
 * Records which process runs a game: record stores this process's pid with the game's CRC in the
 * preferences (session.pid, session.crc); find gives that record, or null when none is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProcessTracker {
    public static final ProcessTracker tracker = new ProcessTracker();

    private ProcessTracker() {
    }

    public void record(Context context, String crc) {
        AppHelper.prefs().edit().putInt("session.pid", android.os.Process.myPid()).putString("session.crc", crc).apply();
    }

    public ProcessRecord find(Context context) {
        SharedPreferences preferences = AppHelper.prefs();
        if (!preferences.contains("session.pid")) {
            return null;
        }
        return new ProcessRecord(preferences.getInt("session.pid", -1), preferences.getString("session.crc", null));
    }
}
