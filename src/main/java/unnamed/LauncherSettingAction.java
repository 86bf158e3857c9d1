/*
 * Setter of the SYSTEM page's CPU performance mode: Threaded (true) or Inline (false) sets the
 * profile's VU thread ("mtvu") and hands the result to PersonaSettingsUiKt.applySetting. The mode
 * takes effect when the game starts.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class LauncherSettingAction implements Transformer {
    public final String serial;
    public final Context context;
    public final MutableState profileState;
    public final boolean paused;
    public final String page;
    public final MutableState busyState;
    public final MutableState messageState;

    public LauncherSettingAction(String serial, Context context, MutableState profileState, boolean paused, String page, MutableState busyState, MutableState messageState) {
        this.serial = serial;
        this.context = context;
        this.profileState = profileState;
        this.paused = paused;
        this.page = page;
        this.busyState = busyState;
        this.messageState = messageState;
    }

    @Override
    public Object transform(Object threaded) {
        GameProfile edited = PersonaSettingsUiKt.unwrapSettings(profileState).with("mtvu", Boolean.TRUE.equals(threaded));
        PersonaSettingsUiKt.applySetting(paused, page, serial, busyState, profileState, messageState, edited);
        return Unit.INSTANCE;
    }
}
