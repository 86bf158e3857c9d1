/*
 * A row of the pad settings' device list: the device descriptor (PadDevices' key).
 */
package unnamed;

public final class PadDeviceRow {
    public final String device;

    public PadDeviceRow(String device) {
        this.device = device;
    }
}
