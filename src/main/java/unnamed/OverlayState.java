/*
 * The choice overlay opened for an OptionItem: the item, the cursor over its choices (starting at
 * the given index) and the overlay's scroll offset.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class OverlayState {
    public final OptionItem item;
    public final MutableIntState cursor;
    public final float scroll;

    public OverlayState(OptionItem item, int cursor, float scroll) {
        this.item = item;
        this.cursor = SnapshotIntStateKt.mutableIntStateOf(cursor);
        this.scroll = scroll;
    }
}
