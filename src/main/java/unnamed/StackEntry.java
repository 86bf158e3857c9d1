/*
 * One level on the navigator's back stack: the item that opened it, its children, and its cursor
 * (starting on the first entry that is not a separator). A frame pushed for a lazily loading item
 * keeps the item's loader and reads its children from it on every call, so the level shows what
 * the loader returns now; a failing loader gives an empty level.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class StackEntry {
    public final MenuItem2 item;
    public final List list;
    public final MutableIntState cursor;
    public final Function0 loader;
    public MenuNavigator navigator;

    public StackEntry(MenuItem2 item, List list, int cursor, Function0 loader) {
        this.item = item;
        this.list = list;
        this.cursor = SnapshotIntStateKt.mutableIntStateOf(cursor);
        this.loader = loader;
    }

    public final List children() {
        Function0 source = this.loader;
        if (source == null) {
            return this.list;
        }
        try {
            Object loaded = source.invoke();
            return loaded instanceof List ? (List) loaded : CollectionsKt.emptyList();
        } catch (Throwable failure) {
            return CollectionsKt.emptyList();
        }
    }
}
