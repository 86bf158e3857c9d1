/*
 * Stand-in for the library's icon that ContentSlot fixes for every row it draws. The icon itself
 * is not available here, so DEFAULT is null (ContentSlotImpl draws no icon).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SlotIcons {
    public static final ImageVector DEFAULT = null;

    private SlotIcons() {
    }
}
