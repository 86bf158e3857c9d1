/*
 * Runs one of four captured actions from invoke() according to mode: flagging a ProfileRegistry entry
 * active and clearing a Boolean holder, applying FeatureFlags with the holder's string, storing
 * value, or toggling the selection to or from SETTINGS. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PauseAction implements Function0 {

    public final int mode;
    public final String value;
    /**
     * Holds a Boolean for mode 0 and a String for the other modes.
     */
    public final MutableState state;

    public PauseAction(String value, MutableState state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                String packageName = this.value;
                MutableState currentMenu = this.state;
                HashMap hashMap = ProfileRegistry.profiles;
                // The map stays locked during lookup and flagging; a missing package flags
                // nothing, but the holder is still set false.
                synchronized (hashMap) {
                    ProfileEntry entry = (ProfileEntry) hashMap.get(packageName);
                    if (entry != null) {
                        entry.active = true;
                    }
                }
                currentMenu.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                String packageName = this.value;
                MutableState currentMenu = this.state;
                FeatureFlags.apply((String) currentMenu.getValue(), new FlagCallback(currentMenu, 17), packageName, false, null, 120);
                return Unit.INSTANCE;
            }
            case 2: {
                String value = this.value;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                String packageName = this.value;
                MutableState lazyHolder = this.state;
                // Uses the captured value, not the holder's: SETTINGS yields null, while any other
                // value, such as MODS, yields SETTINGS.
                lazyHolder.setValue(packageName.equals("SETTINGS") ? null : "SETTINGS");
                return Unit.INSTANCE;
            }
        }
    }
}
