/*
 * The community invite notice: markShown records that the user opened the invite (preference
 * "invite.shown") and tells the screen's state, so the notice is not offered again.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

public final class InviteNotice {
    public static final String SHOWN_KEY = "invite.shown";

    private InviteNotice() {
    }

    public static void markShown(SharedPreferences preferences, MutableState shownState) {
        preferences.edit().putBoolean(SHOWN_KEY, true).apply();
        shownState.setValue(Boolean.TRUE);
    }
}
