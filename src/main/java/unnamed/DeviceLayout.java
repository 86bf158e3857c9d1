/*
 * The screen layout the app uses on a device: PHONE for touch screens, TV for leanback devices.
 */
package unnamed;

public enum DeviceLayout {
    PHONE,
    TV
}
