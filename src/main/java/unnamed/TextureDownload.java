/*
 * A texture pack offered for download: its name, author and version, the catalogue slot it is
 * listed under, its archive format, the archive's total size and SHA-256, the size of its
 * extracted contents, and where to fetch it. A pack comes either as one file (url) or split into
 * parts that are joined in list order.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TextureDownload {
    public final String name;
    public final String author;
    public final String version;
    public final int slot;
    public final ArchiveFormat format;
    public final String url;
    public final long size;
    public final String sha256;
    public final long extractedSize;
    public final List<ArchiveEntry> parts;

    public TextureDownload(String name, String author, String version, int slot, ArchiveFormat format, String url, long size, String sha256, long extractedSize, List<ArchiveEntry> parts) {
        this.name = name;
        this.author = author;
        this.version = version;
        this.slot = slot;
        this.format = format;
        this.url = url;
        this.size = size;
        this.sha256 = sha256;
        this.extractedSize = extractedSize;
        this.parts = parts == null ? Collections.<ArchiveEntry>emptyList() : parts;
    }

    /** The files to download: the parts, or the single archive when the pack is not split. */
    public List<ArchiveEntry> archives() {
        if (!parts.isEmpty()) {
            return parts;
        }
        return Collections.singletonList(new ArchiveEntry(url, size, sha256));
    }
}
