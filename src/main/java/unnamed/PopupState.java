/*
 * An options popup of the navigator: a title, its ButtonOption entries and a cursor that starts
 * on the first entry.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class PopupState {
    public final String title;
    public final List items;
    public final MutableIntState cursor = SnapshotIntStateKt.mutableIntStateOf(0);

    public PopupState(String title, List items) {
        this.title = title;
        this.items = items;
    }
}
