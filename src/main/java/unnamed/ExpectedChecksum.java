/*
 * One entry of the voice pack's hashed manifest: the size in bytes and the SHA-256 (64 lowercase
 * hex digits) that a file of the pack must have. importUndubZip builds one per manifest name, and
 * copyVerifiedEntry checks a streamed entry against it.
 */
package unnamed;

public final class ExpectedChecksum {
    public final long size;
    public final String sha256;

    public ExpectedChecksum(long size, String sha256) {
        this.size = size;
        this.sha256 = sha256;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpectedChecksum)) {
            return false;
        }
        ExpectedChecksum checksum = (ExpectedChecksum) other;
        return size == checksum.size && sha256.equals(checksum.sha256);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(size) * 31 + sha256.hashCode();
    }

    @Override
    public String toString() {
        return "ExpectedChecksum(size=" + size + ", sha256=" + sha256 + ")";
    }
}
