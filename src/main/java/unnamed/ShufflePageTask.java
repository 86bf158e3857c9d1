/*
 * Handles a page selection either by drawing a random set of page indices or by moving a cursor.
 * transform always emits a PAGE navigation event first. With shuffle set, it takes the indices in
 * [0, count) that are missing from pages, or the whole range if too few remain, and stores a
 * random subset of at most limit into state. Otherwise it clears state and moves cursor to offset
 * plus the given index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ShufflePageTask implements Transformer {
    public final boolean shuffle;
    public final List pages;
    public final int count;
    public final int limit;
    public final int offset;
    public final MutableState state;
    public final IntState cursor;

    public ShufflePageTask(boolean shuffle, List pages, int count, int limit, int offset, MutableState state, IntState cursor) {
        this.shuffle = shuffle;
        this.pages = pages;
        this.count = count;
        this.limit = limit;
        this.offset = offset;
        this.state = state;
        this.cursor = cursor;
    }

    @Override
    public final Object transform(Object value) {
        int index = (Integer) value;
        NavigationEvents.post(NavigationEvent.PAGE);
        if (this.shuffle) {
            List list = this.pages;
            HashSet set = new HashSet<>(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 12)));
            CollectionsKt.toCollection(list, set);
            int count = this.count;
            // indices in [0, count) that are not in pages yet
            IntRange range = RangesKt.until(0, count);
            ArrayList collection = new ArrayList<>();
            Iterator current = range.iterator();
            while (true) {
                IntProgressionIterator rangeIterator = (IntProgressionIterator) current;
                if (!rangeIterator.hasNext()) {
                    break;
                }
                Object page = rangeIterator.next();
                // The int is boxed to an Integer for the lookup, so it only matches when pages
                // holds Integer values; e.g. count 5 and pages [0, 2] leave [1, 3, 4].
                if (!set.contains(((Number) page).intValue())) {
                    collection.add(page);
                }
            }
            List next = collection;
            // Example: count 5, pages [0, 1, 2] and limit 3 leave only [3, 4], so the whole range
            // 0..4 is shuffled instead and already-used pages can be drawn again.
            if (next.size() < this.limit) {
                next = CollectionsKt.toList(RangesKt.until(0, count));
            }
            List shuffled = CollectionsKt.toMutableList((java.util.Collection) next);
            Collections.shuffle(shuffled);
            this.state.setValue(CollectionsKt.take(shuffled, this.limit));
        } else {
            // The direct path drops any earlier shuffled set, and cursor must be an IntCursor or
            // the cast throws.
            this.state.setValue(null);
            int newPage = this.offset + index;
            ((MutableIntState) this.cursor).setIntValue(newPage);
        }
        return Unit.INSTANCE;
    }
}
