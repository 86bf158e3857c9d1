/*
 * Stand-in for the library's bidirectional text layout that an OffsetProvider measures with:
 * measure(start, end, direction) gives a packed offset; the stand-in's measure is a plain
 * difference of the packed ends.
 */
package unnamed;

public class Bidi {
    public long measure(long start, long end, TextDirection direction) {
        return PackedOffset.combine(end, start);
    }
}
