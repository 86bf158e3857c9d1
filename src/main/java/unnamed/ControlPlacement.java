/*
 * A saved position of one pad control in the custom touch layout: x and y are fractions (0 to 1)
 * of the canvas width and height, and scale multiplies the control's normal size.
 */
package unnamed;

public final class ControlPlacement {
    public final float x;
    public final float y;
    public final float scale;

    public ControlPlacement(float x, float y, float scale) {
        this.x = x;
        this.y = y;
        this.scale = scale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ControlPlacement)) {
            return false;
        }
        ControlPlacement placement = (ControlPlacement) other;
        return Float.compare(x, placement.x) == 0 && Float.compare(y, placement.y) == 0
                && Float.compare(scale, placement.scale) == 0;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(x) * 31 + Float.hashCode(y)) * 31 + Float.hashCode(scale);
    }

    @Override
    public String toString() {
        return "ControlPlacement(x=" + x + ", y=" + y + ", scale=" + scale + ")";
    }
}
