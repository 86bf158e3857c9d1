/*
 * One downloadable part of a texture pack: its URL, its exact size in bytes and its SHA-256.
 */
package unnamed;

public final class ArchiveEntry {
    public final String url;
    public final long size;
    public final String sha256;

    public ArchiveEntry(String url, long size, String sha256) {
        this.url = url;
        this.size = size;
        this.sha256 = sha256;
    }
}
