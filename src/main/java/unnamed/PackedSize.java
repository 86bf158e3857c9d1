/*
 * A size of two ints packed into one long the way Compose packs an IntSize (width in the high 32
 * bits, height in the low 32 bits), boxed so that it can sit in Compose state.
 */
package unnamed;

public final class PackedSize {
    public final long value;

    public PackedSize(long value) {
        this.value = value;
    }

    /** Two packed sizes are the same when their bits are equal. */
    public static boolean equalsPacked(long first, long second) {
        return first == second;
    }

    /** A size value as a packed long: a PackedSize's bits, or a Number's long value (added by J). */
    public static long toIntSize(Object size) {
        if (size instanceof PackedSize) {
            return ((PackedSize) size).value;
        }
        return ((Number) size).longValue();
    }

    public final int width() {
        return (int) (value >> 32);
    }

    public final int height() {
        return (int) (value & 0xffffffffL);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedSize && ((PackedSize) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return width() + " x " + height();
    }
}
