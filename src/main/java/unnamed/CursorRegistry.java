/*
 * The list cursors of the menus, by menu and level: each holds the selected index, -1 for none.
 * resetPending tells the menus that every cursor was just cleared.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class CursorRegistry {
    public static final CursorRegistry INSTANCE = new CursorRegistry();
    public static final MutableIntState[][] cursors = create(4, 4);
    public static volatile boolean resetPending;

    private CursorRegistry() {
    }

    private static MutableIntState[][] create(int menus, int levels) {
        MutableIntState[][] table = new MutableIntState[menus][levels];
        for (MutableIntState[] row : table) {
            for (int index = 0; index < row.length; index++) {
                row[index] = SnapshotIntStateKt.mutableIntStateOf(-1);
            }
        }
        return table;
    }
}
