/*
 * A custom GPU driver installed in the app's drivers folder: its folder name (id) and the name
 * and description from the pack's meta.json.
 */
package unnamed;

public final class InstalledDriver {
    public final String id;
    public final String name;
    public final String description;

    public InstalledDriver(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }
}
