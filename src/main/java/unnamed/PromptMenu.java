/*
 * A small menu (such as a yes/no prompt) shown over the navigator's levels: a title, its
 * ButtonOption entries, the cursor (starting at the given index) and an action run when the menu
 * is dismissed with cancel.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.jvm.functions.Function0;

public final class PromptMenu {
    public final String title;
    public final List options;
    public final MutableIntState cursor;
    public final Function0 onDismiss;

    public PromptMenu(String title, List options, int cursor, Function0 onDismiss) {
        this.title = title;
        this.options = options;
        this.cursor = SnapshotIntStateKt.mutableIntStateOf(cursor);
        this.onDismiss = onDismiss;
    }
}
