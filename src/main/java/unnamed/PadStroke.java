/*
 * Outline style of a pad drawing call: the stroke width in pixels (the other arguments mirror the
 * Compose Stroke the drawing code was written against: miter limit, cap and join, and a
 * defaults mask).
 */
package unnamed;

public final class PadStroke {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public PadStroke(float width, float miter, int cap, int join, int defaults) {
        this.width = width;
        this.miter = (defaults & 2) != 0 ? 4.0F : miter;
        this.cap = cap;
        this.join = join;
    }
}
