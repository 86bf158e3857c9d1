/*
 * Holds a list reference; EMPTY wraps NoItems.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ItemList {
    public static final ItemList EMPTY = new ItemList(NoItems.INSTANCE);
    public final List items;

    public ItemList(List items) {
        this.items = items;
    }
}
