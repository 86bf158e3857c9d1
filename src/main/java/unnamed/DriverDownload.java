/*
 * A MaliSX2 driver pack offered for download: the title shown (the file name of its link), its
 * name and the source that DriverInstaller installs from.
 */
package unnamed;

public final class DriverDownload {
    public final String title;
    public final String name;
    public final DriverSource source;

    public DriverDownload(String title, String name, DriverSource source) {
        this.title = title;
        this.name = name;
        this.source = source;
    }
}
