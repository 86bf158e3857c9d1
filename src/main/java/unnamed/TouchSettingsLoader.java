/*
 * Reads the touch-control options that TouchControlsUi.saveSettings writes ("persona.touch.*" in
 * the shared preferences) into a TouchSettings; a missing value takes its default (controls on,
 * opacity 0.75, camera sensitivity 1.0, dead zone 0.08, no inversion, right analog hidden), and an
 * unreadable store gives all defaults.
 */
package unnamed;

import android.content.SharedPreferences;

public final class TouchSettingsLoader {
    public static final boolean DEFAULT_ENABLED = true;
    public static final float DEFAULT_OPACITY = 0.75F;
    public static final float DEFAULT_SENSITIVITY = 1.0F;
    public static final float DEFAULT_DEAD_ZONE = 0.08F;

    private TouchSettingsLoader() {
    }

    public static TouchSettings defaults() {
        return new TouchSettings(DEFAULT_ENABLED, DEFAULT_OPACITY, DEFAULT_SENSITIVITY, DEFAULT_DEAD_ZONE, false, false, false);
    }

    public static TouchSettings load() {
        try {
            SharedPreferences prefs = AppHelper.preferences();
            return new TouchSettings(
                    prefs.getBoolean("persona.touch.enabled", DEFAULT_ENABLED),
                    prefs.getFloat("persona.touch.opacity", DEFAULT_OPACITY),
                    prefs.getFloat("persona.touch.sensitivity", DEFAULT_SENSITIVITY),
                    prefs.getFloat("persona.touch.deadzone", DEFAULT_DEAD_ZONE),
                    prefs.getBoolean("persona.touch.invertX", false),
                    prefs.getBoolean("persona.touch.invertY", false),
                    prefs.getBoolean("persona.touch.rightStick", false));
        } catch (Throwable failure) {
            return defaults();
        }
    }
}
