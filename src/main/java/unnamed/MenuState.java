/*
 * Static state of the on-screen setup menu: the selected row, the rows themselves and whether the
 * menu is shown. MusicController moves the selection; SwitchedFunction toggles the visibility.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.List;

public final class MenuState {
    public static final MutableIntState selectedIndex = SnapshotIntStateKt.mutableIntStateOf(0);
    public static final List items = new ArrayList();
    public static final MutableState visible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private MenuState() {
    }
}
