/*
 * Packed colour longs: UNSPECIFIED is Compose's Color.Unspecified (0x10 in the low bits: the
 * "unspecified" colour space id), equal compares two packed colours.
 */
package unnamed;

public final class ColorLongs {
    public static final long UNSPECIFIED = 16L;

    private ColorLongs() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
