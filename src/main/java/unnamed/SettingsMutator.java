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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsMutator implements Function1 {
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
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                // For variant 0 the captured object must be the setting key String; anything else
                // fails this cast with ClassCastException.
                String str = (String) captured;
                GameProfile gameProfile = (GameProfile) obj;
                GameProfile.AchievementSettings playerSettings = gameProfile.achievements;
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
                            GameProfile.AchievementSettings display = playerSettings;
                            return gameProfile.with("notificationsDuration", i);
                        }
                    case -1966259126:
                        if (!str.equals("leaderboardsDuration")) {
                            break;
                        } else {
                            return gameProfile.with("leaderboardsDuration", i);
                        }
                    case -1583518945:
                        if (!str.equals("notificationScale")) {
                            break;
                        } else {
                            return gameProfile.with("notificationScale", i);
                        }
                    case -1347327180:
                        if (!str.equals("notificationPosition")) {
                            break;
                        } else {
                            return gameProfile.with("notificationPosition", i);
                        }
                    case 1044378009:
                        if (!str.equals("overlayPosition")) {
                            break;
                        } else {
                            return gameProfile.with("overlayPosition", i);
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
                String label = gameProfile2.network.label;
                // Only labels of 4 to 12 characters are kept; anything else falls back to a default.
                String str2 = (4 <= label.length() && label.length() < 13) ? label : null;
                // Example: a 3-character or a 13-character label is replaced by
                // DefaultNames.get(), while "Player01" is kept as the name.
                if (str2 == null) {
                    str2 = (String) GameProfile.DEFAULTS.get("networkName");
                }
                // Mode 1 stores true and the fixed number 1 next to the name, and mode 2 stores
                // false and the captured value. The "Sockets" form passes placeholders for both.
                // The new profile is handed to AppStartup rather than returned.
                AppStartup.saveProfile(intValue != 1 ? intValue != 2 ? gameProfile2.with("networkMode", "Sockets").with("networkHost", false) : gameProfile2.with("networkMode", "Local Link").with("networkHost", false).with("networkPlayer", value).with("networkName", str2) : gameProfile2.with("networkMode", "Local Link").with("networkHost", true).with("networkPlayer", 1).with("networkName", str2));
                // Callers of variant 1 get Unit, not the new profile, which reaches only
                // AppStartup.setProfile.
                return Unit.INSTANCE;
            default:
                // Variant 2 and any unrecognised variant insert captured at index value; an index
                // past the list size makes addAll throw IndexOutOfBoundsException.
                return ((List) obj).addAll(value, (Collection) captured);
        }
    }
}
