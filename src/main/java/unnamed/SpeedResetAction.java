/*
 * RESTORE NORMAL GAME SPEED: sets the game speed back to 100% with the frame limiter on and hands
 * the result to PersonaSettingsUiKt.applySetting.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Resets two settings in one step: it reads the current profile from profileState, sets speed and
 * frame limiter on it, and passes the result with the paused flag, page, serial and the busy and
 * message holders to applySetting.
 */
public final class SpeedResetAction implements Function0<Unit> {
    public final String serial;
    public final String crc;
    public final MutableState profileState;
    public final boolean paused;
    public final String page;
    public final MutableState busyState;
    public final MutableState messageState;

    public SpeedResetAction(String serial, String crc, MutableState profileState, boolean paused, String page, MutableState busyState, MutableState messageState) {
        this.serial = serial;
        this.crc = crc;
        this.profileState = profileState;
        this.paused = paused;
        this.page = page;
        this.busyState = busyState;
        this.messageState = messageState;
    }

    @Override
    public Unit invoke() {
        // Only these two keys change; every other setting is taken as unwrapSettings returns it
        // from the holder.
        GameProfile edited = PersonaSettingsUiKt.unwrapSettings(profileState).with("speedPercent", 100).with("frameLimiter", Boolean.TRUE);
        PersonaSettingsUiKt.applySetting(paused, page, serial, busyState, profileState, messageState, edited);
        return Unit.INSTANCE;
    }
}
