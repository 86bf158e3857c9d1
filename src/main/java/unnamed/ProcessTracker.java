/*
 * Which process runs a game: find gives the pid and game CRC stored in the preferences
 * (session.pid, session.crc), or null when none is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProcessTracker {
    public static final ProcessTracker tracker = new ProcessTracker();

    private ProcessTracker() {
    }

    public ProcessRecord find(Context context) {
        SharedPreferences preferences = AppHelper.prefs();
        if (!preferences.contains("session.pid")) {
            return null;
        }
        return new ProcessRecord(preferences.getInt("session.pid", -1), preferences.getString("session.crc", null));
    }
}
