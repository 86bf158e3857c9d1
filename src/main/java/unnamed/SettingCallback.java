/*
 * Told when a setting change has been applied to the emulator.
 */
package unnamed;

public interface SettingCallback {
    void onApplied(SettingChange change);
}
