/*
 * A driver pack picked by the user and unpacked into a staging folder, waiting to be installed:
 * its id (the name the pack gives itself, made safe as a folder name) and the staging folder's
 * path.
 */
package unnamed;

public final class ImportedPack {
    public final String id;
    public final String path;

    public ImportedPack(String id, String path) {
        this.id = id;
        this.path = path;
    }
}
