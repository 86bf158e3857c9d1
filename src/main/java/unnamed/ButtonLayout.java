/*
 * The pages of the pad settings screen: button mapping, sticks, devices and presets.
 */
package unnamed;

public enum ButtonLayout {
    Buttons,
    Sticks,
    Devices,
    Presets
}
