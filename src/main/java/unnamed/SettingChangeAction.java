/*
 * Setter of one game setting on the settings page: builds the edited profile from the one shown,
 * with the chosen value under the key that code names, and hands it to
 * PersonaSettingsUiKt.applySetting, which saves it for the game (or changes the paused game) and
 * reports the outcome. Codes: 0 aspect ratio, 1 HD textures, 2 display filter, 3 resolution
 * scale, 4 renderer, 5 GPU driver, 6 texture filter, 7 volume, 8 and 9 FPS limit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingChangeAction implements Transformer, Function1<Object, Object> {
    public final MutableState profileState;
    public final boolean paused;
    public final String page;
    public final String serial;
    public final MutableState busyState;
    public final MutableState messageState;
    public final int code;

    public SettingChangeAction(MutableState profileState, boolean paused, String page, String serial, MutableState busyState, MutableState messageState, int code) {
        this.profileState = profileState;
        this.paused = paused;
        this.page = page;
        this.serial = serial;
        this.busyState = busyState;
        this.messageState = messageState;
        this.code = code;
    }

    /** The profile key that each code edits. */
    public static String keyOf(int code) {
        switch (code) {
            case 0:
                return "aspectRatio";
            case 1:
                return "hdOverhaul";
            case 2:
                return "displayFilter";
            case 3:
                return "upscaleMultiplier";
            case 4:
                return "renderer";
            case 5:
                return "gpuDriver";
            case 6:
                return "textureFilter";
            case 7:
                return "volume";
            default:
                return "fpsLimit";
        }
    }

    @Override
    public Object transform(Object value) {
        GameProfile edited = PersonaSettingsUiKt.unwrapSettings(profileState).with(keyOf(code), value);
        PersonaSettingsUiKt.applySetting(paused, page, serial, busyState, profileState, messageState, edited);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object value) {
        return transform(value);
    }
}
