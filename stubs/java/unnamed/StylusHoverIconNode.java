/*
 * Stand-in for Compose UI's stylus hover icon node (the real one is internal to Compose UI, which
 * Kotlin code outside it cannot name): the icon to show while a stylus hovers, whether the pointer
 * is inside the node, the touch bounds expansion, and displayIcon() (which records the icon as
 * shown; the host has no pointer icons).
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.node.DpTouchBoundsExpansion;

public final class StylusHoverIconNode extends Modifier.Node {
    public PointerIcon icon;
    public DpTouchBoundsExpansion touchBoundsExpansion;
    public boolean pointerInBounds;
    public PointerIcon shownIcon;

    public StylusHoverIconNode(PointerIcon icon, DpTouchBoundsExpansion touchBoundsExpansion) {
        this.icon = icon;
        this.touchBoundsExpansion = touchBoundsExpansion;
    }

    public void displayIcon() {
        this.shownIcon = icon;
    }
}
