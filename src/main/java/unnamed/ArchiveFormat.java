/*
 * The archive formats a texture pack can come in, with the file extension each is recorded with.
 */
package unnamed;

public enum ArchiveFormat {
    ZIP("zip"),
    TAR_ZSTD("tar.zst");

    public final String extension;

    ArchiveFormat(String extension) {
        this.extension = extension;
    }
}
