/*
 * Play time per game, in the preferences: playtime.secs.<serial> (seconds played in all) and
 * playtime.last.<serial> (when it was last played, epoch milliseconds). record adds a session.
 */
package unnamed;

public final class PlaytimeTracker {
    public static final PlaytimeTracker INSTANCE = new PlaytimeTracker();

    private PlaytimeTracker() {
    }

    public static long secondsPlayed(String serial) {
        return serial == null || serial.isEmpty() ? 0L : AppHelper.preferences().getLong("playtime.secs." + serial, 0L);
    }

    public static long lastPlayed(String serial) {
        return serial == null || serial.isEmpty() ? 0L : AppHelper.preferences().getLong("playtime.last." + serial, 0L);
    }

    public static void record(String serial, long sessionSeconds) {
        if (serial == null || serial.isEmpty() || sessionSeconds <= 0L) {
            return;
        }
        AppHelper.preferences().edit()
                .putLong("playtime.secs." + serial, secondsPlayed(serial) + sessionSeconds)
                .putLong("playtime.last." + serial, System.currentTimeMillis())
                .apply();
    }
}
