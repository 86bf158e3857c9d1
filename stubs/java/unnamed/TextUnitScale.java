/*
 * Stand-in for Compose's TextUnitType (a value class Java cannot build or compare: its members are
 * mangled): the unit type as a packed long.
 */
package unnamed;

public final class TextUnitScale {
    public final long type;

    public TextUnitScale(long type) {
        this.type = type;
    }

    public static boolean isSame(long first, long second) {
        return first == second;
    }
}
