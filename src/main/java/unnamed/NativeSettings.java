/*
 * Applies setting changes to the emulator core: the value is set, the settings are committed so
 * the core uses them at once, and then the callback is told.
 */
package unnamed;

import kr.co.iefriends.pcsx2.NativeApp;

public final class NativeSettings {
    public void apply(SettingChange change, SettingCallback callback) {
        NativeApp.setSetting(change.section, change.key, change.type, change.value);
        NativeApp.commitSettings();
        if (callback != null) {
            callback.onApplied(change);
        }
    }
}
