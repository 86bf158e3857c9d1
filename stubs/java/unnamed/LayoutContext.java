/*
 * Stand-in of the draw context a node draws in: its draw area (packed size) and layout direction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutContext {
    public final DrawArea drawScope;
    public final LayoutDirection layoutDirection;

    public LayoutContext(long size, LayoutDirection layoutDirection) {
        this.drawScope = new DrawArea(size);
        this.layoutDirection = layoutDirection;
    }

    public LayoutDirection getLayoutDirection() {
        return layoutDirection;
    }

    /** The area drawn into; size is a packed Size (two floats). */
    public static final class DrawArea {
        public long size;

        public DrawArea(long size) {
            this.size = size;
        }

        public long getSize() {
            return size;
        }
    }
}
