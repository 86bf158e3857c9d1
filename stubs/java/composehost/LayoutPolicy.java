/*
 * Stand-in for the measure policies of Compose foundation's Column, Row and Box: it only tells the
 * host which way a layout node stacks its children and how far apart.
 */
package composehost;

public final class LayoutPolicy {

    public static final String COLUMN = "column";
    public static final String ROW = "row";
    public static final String BOX = "box";

    public final String kind;
    public final float spacing;

    public LayoutPolicy(String kind, float spacing) {
        this.kind = kind;
        this.spacing = spacing;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutPolicy && ((LayoutPolicy) other).kind.equals(kind) && ((LayoutPolicy) other).spacing == spacing;
    }

    @Override
    public int hashCode() {
        return kind.hashCode() * 31 + Float.hashCode(spacing);
    }
}
