/*
 * The pad configuration as read from preferences for the active scope (see PadPrefs).
 */
package unnamed;

public final class PadConfig {
    public final boolean dpadAsLeftStick;

    public PadConfig(boolean dpadAsLeftStick) {
        this.dpadAsLeftStick = dpadAsLeftStick;
    }
}
