/*
 * One laid-out control of the on-screen pad: its label, kind, the key code it sends, its centre
 * (packed floats, x in the high 32 bits and y in the low 32 bits), and its shape. A round area is a
 * circle of the given radius; otherwise radius is the half-width and halfHeight the half-height of
 * a rectangle.
 */
package unnamed;

public final class PadArea {
    public final String label;
    public final TouchRegion kind;
    public final int keyCode;
    public final long center;
    public final float radius;
    public final float halfHeight;
    public final boolean round;

    public PadArea(String label, TouchRegion kind, int keyCode, long center, float radius, float halfHeight, boolean round) {
        this.label = label;
        this.kind = kind;
        this.keyCode = keyCode;
        this.center = center;
        this.radius = radius;
        this.halfHeight = halfHeight;
        this.round = round;
    }

    /** Tells whether the packed position lies inside the area's circle or rectangle. */
    public final boolean contains(long position) {
        float dx = Float.intBitsToFloat((int) (position >> 32)) - Float.intBitsToFloat((int) (center >> 32));
        float dy = Float.intBitsToFloat((int) (position & 0xffffffffL)) - Float.intBitsToFloat((int) (center & 0xffffffffL));
        if (round) {
            return (float) Math.hypot(dx, dy) <= radius;
        }
        return Math.abs(dx) <= radius && Math.abs(dy) <= halfHeight;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PadArea)) {
            return false;
        }
        PadArea area = (PadArea) other;
        return label.equals(area.label) && kind == area.kind && keyCode == area.keyCode && center == area.center
                && Float.compare(radius, area.radius) == 0 && Float.compare(halfHeight, area.halfHeight) == 0
                && round == area.round;
    }

    @Override
    public int hashCode() {
        int hash = label.hashCode();
        hash = hash * 31 + kind.hashCode();
        hash = hash * 31 + keyCode;
        hash = hash * 31 + Long.hashCode(center);
        hash = hash * 31 + Float.hashCode(radius);
        hash = hash * 31 + Float.hashCode(halfHeight);
        return hash * 31 + (round ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PadArea(label=" + label + ", kind=" + kind + ", keyCode=" + keyCode + ")";
    }
}
