/*
 * Outcome of importing a custom boot intro: copied and installed, refused because the file is
 * larger than the 200 MiB limit, or not readable (no stream, an empty copy or a failed rename).
 */
package unnamed;

public enum ImportStatus {
    OK,
    TOO_LARGE,
    UNREADABLE
}
