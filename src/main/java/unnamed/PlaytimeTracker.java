/*
 * Play time per game, in the preferences: playtime.secs.<serial> (seconds played in all) and
 * playtime.last.<serial> (when it was last played, epoch milliseconds), which game details show.
 * A session counts from its boot (started) to the end of its VM (stopped).
 */
package unnamed;

import android.os.SystemClock;

public final class PlaytimeTracker {
    public static final PlaytimeTracker INSTANCE = new PlaytimeTracker();

    /** The serial of the running session's game and when it booted (elapsed real time). */
    private static String sessionSerial;
    private static long sessionStart;

    private PlaytimeTracker() {
    }

    public static void started(String serial) {
        sessionSerial = serial;
        sessionStart = SystemClock.elapsedRealtime();
    }

    /** Adds the running session's time to its game's play time and ends the session. */
    public static void stopped() {
        String serial = sessionSerial;
        sessionSerial = null;
        long seconds = (SystemClock.elapsedRealtime() - sessionStart) / 1000L;
        if (serial == null || serial.isEmpty() || seconds <= 0L) {
            return;
        }
        long played = AppHelper.preferences().getLong("playtime.secs." + serial, 0L);
        AppHelper.preferences().edit()
                .putLong("playtime.secs." + serial, played + seconds)
                .putLong("playtime.last." + serial, System.currentTimeMillis())
                .apply();
    }
}
