/*
 * Stand-in for the library's float vector value that Defaults keeps an empty instance of: a
 * vector of float components (none when made with no arguments).
 */
package unnamed;

public final class FloatVector {
    public final float[] values;

    public FloatVector() {
        this.values = new float[0];
    }
}
