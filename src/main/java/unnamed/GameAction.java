/*
 * Actions that the pad's hotkeys can be bound to. Some come in pairs: a base action and the
 * variant that is listed right after it (PRESSURE_MOD and PRESSURE_MOD_TOGGLE, CLOSE_GAME and
 * CLOSE_GAME_NOW, QUIT_APP and QUIT_APP_NOW).
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum GameAction {
    CLOSE_GAME,
    CLOSE_GAME_NOW,
    PRESSURE_MOD,
    PRESSURE_MOD_TOGGLE,
    QUIT_APP,
    QUIT_APP_NOW;

    /** Preference key of the pad key bound to this action (its modifier key is prefKey + ".mod"). */
    public final String prefKey = "pad.hotkey." + name().toLowerCase(java.util.Locale.ROOT);

    /** Every action in declaration order. */
    public static final List<GameAction> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
