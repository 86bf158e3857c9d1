/*
 * Stand-in of a background/clip modifier node: the shape it draws and the outline cached for the
 * last size (SwitchedTask case 7 recomputes it).
 */
package unnamed;

public final class ShapeNode {
    public OutlineShape shape;
    public Object outline;

    public ShapeNode(OutlineShape shape) {
        this.shape = shape;
    }
}
