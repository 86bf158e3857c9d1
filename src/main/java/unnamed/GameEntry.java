/*
 * One game as the app knows it: where its image is (uri, and a file path when it has one), its
 * title, serial, disc number, image format ("ISO"), platform and the CRC of its boot executable.
 * Empty strings stand for an unknown CRC or path.
 */
package unnamed;

import android.net.Uri;

public final class GameEntry {
    public final Uri uri;
    public final String title;
    public final String serial;
    public final int discNumber;
    public final String format;
    public final Platform platform;
    public final String crc;
    public final String path;

    public GameEntry(Uri uri, String title, String serial, int discNumber, String format, Platform platform, String crc, String path) {
        this.uri = uri;
        this.title = title;
        this.serial = serial;
        this.discNumber = discNumber;
        this.format = format;
        this.platform = platform;
        this.crc = crc;
        this.path = path;
    }

    /** The id the game library knows the game by: its serial, or null when it has none. */
    public String identifier() {
        return this.serial == null || this.serial.isEmpty() ? null : this.serial;
    }
}
