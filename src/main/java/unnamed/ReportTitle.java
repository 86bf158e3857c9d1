/*
 * Title block of a bug report: the user's description, the report folder, the title and an
 * optional note.
 */
package unnamed;

public final class ReportTitle {
    public final String description;
    public final String folder;
    public final String title;
    public final String note;

    public ReportTitle(String description, String folder, String title, String note) {
        this.description = description;
        this.folder = folder;
        this.title = title;
        this.note = note;
    }
}
