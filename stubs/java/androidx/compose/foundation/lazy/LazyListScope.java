/*
 * Stand-in for Compose foundation's LazyListScope: collects the items that a lazy list's content
 * declares; the stand-in list then composes them all.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

public final class LazyListScope implements LazyItemScope {

    /** One declared item: its key (or null) and what draws it. */
    public static final class Item {
        public final Object key;
        public final Function3<? super LazyItemScope, ? super Composer, ? super Integer, ?> content;

        Item(Object key, Function3<? super LazyItemScope, ? super Composer, ? super Integer, ?> content) {
            this.key = key;
            this.content = content;
        }
    }

    public final List<Item> items = new ArrayList<>();

    public void item(Object key, Object contentType, Function3<? super LazyItemScope, ? super Composer, ? super Integer, ?> content) {
        items.add(new Item(key, content));
    }
}
