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

    /** first plus second, component by component. */
    public static long add(long first, long second) {
        return of(x(first) + x(second), y(first) + y(second));
    }

    /** The packed vector scaled by factor. */
    public static long times(float factor, long packed) {
        return of(x(packed) * factor, y(packed) * factor);
    }

    /**
     * The packed long of a boxed value: a Number, a PackedPoint or PackedSize, or a boxed Compose
     * value class (Offset, IntSize, ...) read through its unbox method.
     */
    public static long packedOf(Object boxed) {
        if (boxed instanceof Number) {
            return ((Number) boxed).longValue();
        }
        if (boxed instanceof PackedPoint) {
            return ((PackedPoint) boxed).packed;
        }
        if (boxed instanceof PackedSize) {
            return ((PackedSize) boxed).value;
        }
        try {
            return ((Number) boxed.getClass().getMethod("unbox-impl").invoke(boxed)).longValue();
        } catch (ReflectiveOperationException | RuntimeException failure) {
            return 0L;
        }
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
