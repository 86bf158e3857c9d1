/*
 * The options of the on-screen touch pad: whether it is shown, its opacity, the camera's
 * sensitivity and dead zone (the share of a stick's range that counts as centred), inversion of
 * the camera axes, and whether the right analog stick is drawn. TouchSettingsLoader reads them from
 * preferences and TouchControlsUi.saveSettings writes them; an edit makes a new instance.
 */
package unnamed;

public final class TouchSettings {
    public final boolean enabled;
    public final float opacity;
    public final float sensitivity;
    public final float deadZone;
    public final boolean invertX;
    public final boolean invertY;
    public final boolean rightStick;

    public TouchSettings(boolean enabled, float opacity, float sensitivity, float deadZone, boolean invertX, boolean invertY,
            boolean rightStick) {
        this.enabled = enabled;
        this.opacity = opacity;
        this.sensitivity = sensitivity;
        this.deadZone = deadZone;
        this.invertX = invertX;
        this.invertY = invertY;
        this.rightStick = rightStick;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TouchSettings)) {
            return false;
        }
        TouchSettings settings = (TouchSettings) other;
        return enabled == settings.enabled && Float.compare(opacity, settings.opacity) == 0
                && Float.compare(sensitivity, settings.sensitivity) == 0 && Float.compare(deadZone, settings.deadZone) == 0
                && invertX == settings.invertX && invertY == settings.invertY && rightStick == settings.rightStick;
    }

    @Override
    public int hashCode() {
        int hash = Boolean.hashCode(enabled);
        hash = hash * 31 + Float.hashCode(opacity);
        hash = hash * 31 + Float.hashCode(sensitivity);
        hash = hash * 31 + Float.hashCode(deadZone);
        hash = hash * 31 + Boolean.hashCode(invertX);
        hash = hash * 31 + Boolean.hashCode(invertY);
        return hash * 31 + Boolean.hashCode(rightStick);
    }

    @Override
    public String toString() {
        return "TouchSettings(enabled=" + enabled + ", opacity=" + opacity + ", sensitivity=" + sensitivity + ", deadZone=" + deadZone
                + ", invertX=" + invertX + ", invertY=" + invertY + ", rightStick=" + rightStick + ")";
    }
}
