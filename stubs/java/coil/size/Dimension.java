/*
 * Stand-in for Coil's Dimension: one side of an image request size, either a pixel count
 * (Dimension.Pixels) or undefined (Dimension.Undefined).
 */
package coil.size;

public abstract class Dimension {
    /** The undefined dimension (Coil's Dimension.Undefined object). */
    public static final Dimension Undefined = new Dimension() {
        @Override
        public String toString() {
            return "Dimension.Undefined";
        }
    };

    /** A dimension of px pixels. */
    public static final class Pixels extends Dimension {
        public final int px;

        public Pixels(int px) {
            this.px = px;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Pixels && ((Pixels) other).px == px;
        }

        @Override
        public int hashCode() {
            return px;
        }

        @Override
        public String toString() {
            return String.valueOf(px);
        }
    }
}
