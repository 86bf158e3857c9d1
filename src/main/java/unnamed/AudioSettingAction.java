/*
 * The AUDIO page's toggle buttons: code 0 switches mute, code 1 switches time stretch, in the
 * profile shown, and hands the result to PersonaSettingsUiKt.applySetting.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AudioSettingAction implements Function0<Unit> {
    public final MutableState profileState;
    /**
     * Passed through to applySetting unchanged; this action never reads it.
     */
    public final boolean paused;
    public final String page;
    public final String serial;
    public final MutableState busyState;
    public final MutableState messageState;
    /**
     * Selects the toggle: 0 is mute, and every other value, not only 1, is time stretch.
     */
    public final int code;

    public AudioSettingAction(MutableState profileState, boolean paused, String page, String serial, MutableState busyState, MutableState messageState, int code) {
        this.profileState = profileState;
        this.paused = paused;
        this.page = page;
        this.serial = serial;
        this.busyState = busyState;
        this.messageState = messageState;
        this.code = code;
    }

    @Override
    public Unit invoke() {
        GameProfile profile = PersonaSettingsUiKt.unwrapSettings(profileState);
        // The flag is inverted from the profile read just above; with code 1 and time stretch on,
        // this builds with("timeStretch", false).
        GameProfile edited = code == 0
                ? profile.with("muted", !profile.audio().isMuted())
                : profile.with("timeStretch", !profile.audio().isTimeStretch());
        // How the edited profile is stored and applied, and how the busy and message states
        // change, is left to applySetting.
        PersonaSettingsUiKt.applySetting(paused, page, serial, busyState, profileState, messageState, edited);
        return Unit.INSTANCE;
    }
}
