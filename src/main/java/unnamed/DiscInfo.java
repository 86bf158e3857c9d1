/*
 * What DiscReader found on a PS2 disc image: the serial named by SYSTEM.CNF's BOOT2 line (for
 * example "SLUS-21621") and, as detail, the CRC of the boot executable in eight upper-case hex
 * digits (for example "94A82AAA"). Either is null when it could not be read.
 */
package unnamed;

public final class DiscInfo {
    public final String serial;
    public final String detail;

    public DiscInfo(String serial, String detail) {
        this.serial = serial;
        this.detail = detail;
    }
}
