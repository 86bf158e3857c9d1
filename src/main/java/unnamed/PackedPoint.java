/*
 * A point (or vector) of two floats packed into one long the way Compose packs an Offset: x's
 * float bits in the high 32 bits and y's in the low 32 bits. The static helpers compare, subtract
 * and print packed points; an instance boxes one packed value for callbacks that take an Object.
 */
package unnamed;

public final class PackedPoint {
    /** Both halves NaN: the packed form of an unspecified point. */
    public static final long UNSPECIFIED = 0x7fc000007fc00000L;

    public final long packed;

    public PackedPoint(long packed) {
        this.packed = packed;
    }

    public static long of(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    /** Two packed points are the same when their bits are equal. */
    public static boolean equalsPacked(long first, long second) {
        return first == second;
    }

    /** first minus second, component by component. */
    public static long subtract(long first, long second) {
        return of(x(first) - x(second), y(first) - y(second));
    }

    /** Text form with one decimal per component, for example "Offset(3.0, -1.5)". */
    public static String format(long packed) {
        if (packed == UNSPECIFIED) {
            return "Offset.Unspecified";
        }
        return "Offset(" + oneDecimal(x(packed)) + ", " + oneDecimal(y(packed)) + ")";
    }

    private static String oneDecimal(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.valueOf(Math.round(value * 10.0) / 10.0);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PackedPoint && ((PackedPoint) other).packed == packed;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public String toString() {
        return format(packed);
    }
}
