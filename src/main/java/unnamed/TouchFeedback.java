/*
 * Haptic feedback of the touch pad, as Compose state over the preferences: enabled
 * (touch.feedback), modeFlag (touch.feedbackMode, 0 or 1), the vibration level (touch.vibrationLevel,
 * 1 to 10, set by applyLevel) and the pressure needed for a press in percent
 * (touch.pressurePercent). modeTable maps a mode choice to a level, where 1 means "use the level
 * levelSource gives" (the stored level). refresh stores enabled and the mode.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class TouchFeedback {
    public static final TouchFeedback INSTANCE = new TouchFeedback();

    /** Level for each mode choice: off, device default (1: ask levelSource), light, medium, strong. */
    public static final int[] modeTable = {0, 1, 3, 6, 10};

    public static final MutableState enabled = SnapshotStateKt.mutableStateOf(readBoolean("touch.feedback", true), SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableIntState modeFlag = SnapshotIntStateKt.mutableIntStateOf(readInt("touch.feedbackMode", 0));
    public static final MutableIntState level = SnapshotIntStateKt.mutableIntStateOf(readInt("touch.vibrationLevel", 5));
    public static final MutableIntState pressurePercent = SnapshotIntStateKt.mutableIntStateOf(readInt("touch.pressurePercent", 50));

    /** Where a deferred mode takes its level from: the stored level. */
    public static final LevelSource levelSource = () -> level.getIntValue();

    private TouchFeedback() {
    }

    private static boolean readBoolean(String key, boolean fallback) {
        try {
            return AppHelper.prefs().getBoolean(key, fallback);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int readInt(String key, int fallback) {
        try {
            return AppHelper.prefs().getInt(key, fallback);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static void applyLevel(int newLevel) {
        level.setIntValue(newLevel);
        try {
            AppHelper.prefs().edit().putInt("touch.vibrationLevel", newLevel).apply();
        } catch (RuntimeException ignored) {
            // The level in memory still applies.
        }
    }

    public static void refresh() {
        try {
            AppHelper.prefs().edit().putBoolean("touch.feedback", (Boolean) enabled.getValue()).putInt("touch.feedbackMode", modeFlag.getIntValue()).apply();
        } catch (RuntimeException ignored) {
            // The values in memory still apply.
        }
    }

    /** Gives the level a deferred mode uses. */
    public interface LevelSource {
        int nextLevel();
    }
}
