/*
 * A crash picked for a report: its details, the user's title and description, and the crash file.
 */
package unnamed;

public final class CrashInfo {
    public final CrashDetails details;
    public final String title;
    public final String description;
    public final Object file;

    public CrashInfo(CrashDetails details, String title, String description, Object file) {
        this.details = details;
        this.title = title;
        this.description = description;
        this.file = file;
    }
}
