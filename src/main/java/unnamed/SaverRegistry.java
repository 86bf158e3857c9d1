/*
 * The savers whose restore functions SelectorFunction uses when it rebuilds saved state:
 * sideSaver turns one saved value into a RestoredItem, listSaver turns a saved list back into a
 * list (a copy of it).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SaverRegistry {

    /** A save function (value to saved form) and its restore function (saved form to value). */
    public static final class Entry {
        public final Transformer save;
        public final Transformer restore;

        public Entry(Transformer save, Transformer restore) {
            this.save = save;
            this.restore = restore;
        }
    }

    public static final Entry sideSaver = new Entry(value -> ((RestoredItem) value).saved, RestoredItem::new);
    public static final Entry listSaver = new Entry(value -> new ArrayList((List) value), value -> new ArrayList((List) value));

    private SaverRegistry() {
    }
}
