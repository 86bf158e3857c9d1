/*
 * A step of generated hashCode code: folds one more boolean field into a hash,
 * (hash + Boolean.hashCode(value)) * multiplier.
 */
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
