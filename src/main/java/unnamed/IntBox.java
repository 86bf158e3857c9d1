/*
 * Mutable, serializable int holder; toString gives just the number.
 */
package unnamed;

import java.io.Serializable;

public final class IntBox implements Serializable {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
