/*
 * Byte counts for people: "512 B", "1.5 KB", "20.0 MB", "1.2 GB" (units of 1024).
 */
package unnamed;

import java.util.Locale;

public final class ByteFormatter {
    private ByteFormatter() {
    }

    public static String formatBytes(long bytes) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        // Starting at -1 makes the first division select KB. The loop stops at TB, so larger
        // counts show as big TB figures. Example: 1536 divides once to 1.5, giving "1.5 KB".
        int unit = -1;
        while (value >= 1024.0 && unit < units.length - 1) {
            value /= 1024.0;
            unit++;
        }
        return String.format(Locale.ROOT, "%.1f %s", value, units[unit]);
    }
}
