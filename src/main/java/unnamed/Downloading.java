/*
 * The download step of a texture-pack install, with the bytes downloaded so far and the pack's
 * total size.
 */
package unnamed;

public final class Downloading extends FetchState {
    public final long downloaded;
    public final long total;

    public Downloading(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }
}
