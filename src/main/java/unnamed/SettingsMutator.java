/*
 * Applies one of three captured edits, chosen by variant. Case 0 returns a GameProfile whose
 * display settings have one int field replaced by value. Case 1 rebuilds the profile's connection
 * config for a numeric mode and installs it through AppStartup.setProfile. Any other variant
 * inserts a captured collection into a list at index value. Every new profile is built by chained
 * copy$default calls, so the incoming GameProfile object is never mutated. The argument t receives
 * depends on the variant: a GameProfile, an Integer mode or a List.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class SettingsMutator implements i71 {
    /**
     * Selects the branch taken in t; the two-argument constructor always sets it to 2, which is
     * the list-insert branch.
     */
    public final int variant;
    public final Object captured;
    public final int value;

    /**
     * Builds the list-insert form: value is the insertion index and the collection is what gets
     * added there.
     */
    public SettingsMutator(int i, Collection collection) {
        this.variant = 2;
        this.value = i;
        this.captured = collection;
    }

    /**
     * Takes value first and variant second, so swapping the two ints changes which branch t runs.
     */
    public SettingsMutator(int i, int i2, Object obj) {
        this.variant = i2;
        this.captured = obj;
        this.value = i;
    }

    @Override
    public final Object t(Object obj) {
        switch (variant) {
            case 0:
                // For variant 0 the captured object must be the setting key String; anything else
                // fails this cast with ClassCastException.
                String str = (String) captured;
                GameProfile gameProfile = (GameProfile) obj;
                PlayerSettings playerSettings = gameProfile.settings;
                int i = value;
                // A standard String switch: the hash picks a case, then equals confirms it, so a
                // colliding key that is not one of the five names breaks out and the profile comes
                // back unchanged.
                switch (str.hashCode()) {
                    case -1859789156:
                        if (!str.equals("notificationsDuration")) {
                            break;
                        } else {
                            // Each of the five keys writes value into a different DisplaySettings
                            // argument slot. The slots are the eleventh here, the twelfth for
                            // leaderboards, the thirteenth for notification position, the
                            // fourteenth for overlay and the fifteenth for scale. The trailing
                            // mask differs per key to match that slot.
                            DisplaySettings display = playerSettings.display;
                            return GameProfile.copy$default(gameProfile, null, null, null, PlayerSettings.copy$default(playerSettings, false, false, false, false, false, false, false, DisplaySettings.copy$default(display, false, false, false, false, false, false, false, false, false, false, i, 0, 0, 0, 0, 31743), false, 0, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, 0, 0, 0, 2147483519), null, null, null, null, null, null, null, 2039);
                        }
                    case -1966259126:
                        if (!str.equals("leaderboardsDuration")) {
                            break;
                        } else {
                            DisplaySettings display2 = playerSettings.display;
                            return GameProfile.copy$default(gameProfile, null, null, null, PlayerSettings.copy$default(playerSettings, false, false, false, false, false, false, false, DisplaySettings.copy$default(display2, false, false, false, false, false, false, false, false, false, false, 0, i, 0, 0, 0, 30719), false, 0, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, 0, 0, 0, 2147483519), null, null, null, null, null, null, null, 2039);
                        }
                    case -1583518945:
                        if (!str.equals("notificationScale")) {
                            break;
                        } else {
                            DisplaySettings display3 = playerSettings.display;
                            return GameProfile.copy$default(gameProfile, null, null, null, PlayerSettings.copy$default(playerSettings, false, false, false, false, false, false, false, DisplaySettings.copy$default(display3, false, false, false, false, false, false, false, false, false, false, 0, 0, 0, 0, i, 16383), false, 0, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, 0, 0, 0, 2147483519), null, null, null, null, null, null, null, 2039);
                        }
                    case -1347327180:
                        if (!str.equals("notificationPosition")) {
                            break;
                        } else {
                            DisplaySettings display4 = playerSettings.display;
                            return GameProfile.copy$default(gameProfile, null, null, null, PlayerSettings.copy$default(playerSettings, false, false, false, false, false, false, false, DisplaySettings.copy$default(display4, false, false, false, false, false, false, false, false, false, false, 0, 0, i, 0, 0, 28671), false, 0, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, 0, 0, 0, 2147483519), null, null, null, null, null, null, null, 2039);
                        }
                    case 1044378009:
                        if (!str.equals("overlayPosition")) {
                            break;
                        } else {
                            DisplaySettings display5 = playerSettings.display;
                            return GameProfile.copy$default(gameProfile, null, null, null, PlayerSettings.copy$default(playerSettings, false, false, false, false, false, false, false, DisplaySettings.copy$default(display5, false, false, false, false, false, false, false, false, false, false, 0, 0, 0, i, 0, 24575), false, 0, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, 0, 0, 0, 2147483519), null, null, null, null, null, null, null, 2039);
                        }
                }
                // Any key other than the five names reaches this line and returns the input
                // profile untouched.
                return gameProfile;
            case 1:
                GameProfile gameProfile2 = (GameProfile) captured;
                // For variant 1 the argument is the mode Integer: 1 and 2 both pick "Local Link",
                // and any other number picks "Sockets".
                int intValue = ((Integer) obj).intValue();
                ConfigItem configItem = gameProfile2.config;
                String label = gameProfile2.config.label;
                // Only labels of 4 to 12 characters are kept; anything else falls back to a default.
                String str2 = (4 <= label.length() && label.length() < 13) ? label : null;
                // Example: a 3-character or a 13-character label is replaced by
                // DefaultNames.get(), while "Player01" is kept as the name.
                if (str2 == null) {
                    str2 = DefaultNames.get();
                }
                // Mode 1 stores true and the fixed number 1 next to the name, and mode 2 stores
                // false and the captured value. The "Sockets" form passes placeholders for both.
                // The new profile is handed to AppStartup rather than returned.
                AppStartup.setProfile(intValue != 1 ? intValue != 2 ? GameProfile.copy$default(gameProfile2, null, null, null, null, null, null, null, ConfigItem.copy$default(configItem, false, "Sockets", false, null, 0, 0, null, null, false, false, false, null, null, null, null, null, false, false, null, null, null, false, null, 8388601), null, null, null, 1919) : GameProfile.copy$default(gameProfile2, null, null, null, null, null, null, null, ConfigItem.copy$default(configItem, false, "Local Link", false, null, 0, value, str2, null, false, false, false, null, null, null, null, null, false, false, null, null, null, false, null, 8388505), null, null, null, 1919) : GameProfile.copy$default(gameProfile2, null, null, null, null, null, null, null, ConfigItem.copy$default(configItem, false, "Local Link", true, null, 0, 1, str2, null, false, false, false, null, null, null, null, null, false, false, null, null, null, false, null, 8388505), null, null, null, 1919));
                // Callers of variant 1 get ue4.a, not the new profile, which reaches only
                // AppStartup.setProfile.
                return ue4.a;
            default:
                // Variant 2 and any unrecognised variant insert captured at index value; an index
                // past the list size makes addAll throw IndexOutOfBoundsException.
                return ((List) obj).addAll(value, (Collection) captured);
        }
    }
}
