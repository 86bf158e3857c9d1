/*
 * Reads plain (unscoped) app settings from the app's shared preferences.
 */
package unnamed;

public final class SettingsHelper {
    private SettingsHelper() {
    }

    public static boolean getBoolean(Object application, String key, boolean defaultValue) {
        return AppHelper.preferences().getBoolean(key, defaultValue);
    }
}
