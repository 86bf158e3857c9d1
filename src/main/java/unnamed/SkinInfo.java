/*
 * A controller skin offered for download: its id and the path of its preview image relative to
 * the skin repository, or null when it has no preview.
 */
package unnamed;

public final class SkinInfo {
    public final String id;
    public final String path;

    public SkinInfo(String id, String path) {
        this.id = id;
        this.path = path;
    }
}
