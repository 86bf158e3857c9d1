/*
 * A custom GPU driver that can be downloaded: its id, its name (the name the installed pack must
 * carry) and the URL of its ZIP.
 */
package unnamed;

public final class DriverSource {
    public final String id;
    public final String name;
    public final String url;

    public DriverSource(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }
}
