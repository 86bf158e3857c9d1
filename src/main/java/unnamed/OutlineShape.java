/*
 * A shape that builds its outline for a packed size and a layout direction (the part of Compose's
 * Shape that ShapeNode calls; the real Shape's member has a mangled name Java cannot call).
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface OutlineShape {
    Object createOutline(long size, LayoutDirection layoutDirection, LayoutContext density);
}
