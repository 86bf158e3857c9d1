/*
 * Stores pairs with Comparable keys in two tiers: an array list sorted by key that holds at most
 * capacity entries, and a TreeMap overflow for keys above the array's range. Lookups binary-search
 * the array through findIndex and then fall back to the overflow. Inserting into a full array
 * evicts its last entry into the overflow, and removing from the array pulls the smallest overflow
 * entry back, so array keys stay below overflow keys. Every mutator calls checkMutable first, so
 * setting readOnly freezes the map.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public final class SmallSortedMap extends AbstractMap {

    public final int capacity;
    public List sortedEntries;
    public Map overflow;
    public volatile EntrySetView entrySetView;
    public boolean readOnly;

    public static final int ZERO = 0;

    /**
     * Both tiers start as immutable empty collections; putEntry and ensureOverflowMap swap in an
     * ArrayList and a TreeMap on the first insertion.
     */
    public SmallSortedMap(int initialCapacity) {
        this.capacity = initialCapacity;
        this.sortedEntries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
    }

    // Binary search over the sorted array; returns -(insertion point + 1) when the key is absent.
    public final int findIndex(Comparable comparable) {
        int low = 0;
        int high = sortedEntries.size() - 1;

        // Comparing with the last entry first answers appends of ascending keys without a search;
        // for keys [2, 5, 9] and key 12 it returns -4, which is insertion point 3.
        if (high >= 0) {
            int lastCmp = comparable.compareTo(((SmallSortedEntry) sortedEntries.get(high)).key);
            if (lastCmp > 0) {
                return -(high + 2);
            }
            if (lastCmp == 0) {
                return high;
            }
        }

        // For keys [2, 5, 9] and key 3, mid 1 sets high to 0, then mid 0 sets low to 1, and -2 is
        // returned.
        while (low <= high) {
            int mid = (low + high) / 2;
            int cmp = comparable.compareTo(((SmallSortedEntry) sortedEntries.get(mid)).key);
            if (cmp < 0) {
                high = mid - 1;
            } else if (cmp > 0) {
                low = mid + 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    public final void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final Iterable getOverflowEntries() {
        if (overflow.isEmpty()) {
            return Collections.EMPTY_SET;
        }
        return overflow.entrySet();
    }

    @Override
    public final void clear() {
        checkMutable();
        if (!sortedEntries.isEmpty()) {
            sortedEntries.clear();
        }
        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object obj) {
        Comparable key = (Comparable) obj;
        return findIndex(key) >= 0 || overflow.containsKey(key);
    }

    public final SortedMap ensureOverflowMap() {
        checkMutable();
        // The cast below holds because overflow is replaced only while empty and is a TreeMap from
        // then on.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            overflow = new TreeMap();
        }
        return (SortedMap) overflow;
    }

    // Keeps at most capacity entries in the array; the largest ones spill into the overflow map.
    public final Object putEntry(Comparable comparable, Object obj) {
        checkMutable();
        int i = findIndex(comparable);
        if (i >= 0) {
            return ((SmallSortedEntry) sortedEntries.get(i)).setValue(obj);
        }
        checkMutable();
        if (sortedEntries.isEmpty() && !(sortedEntries instanceof ArrayList)) {
            sortedEntries = new ArrayList(capacity);
        }
        int insertionPoint = -(i + 1);
        // With capacity 2, array [2, 5] and key 3, point 1 fits, so 5 moves to the overflow and
        // the array becomes [2, 3]; key 7 then gets point 2 and goes straight to the overflow.
        if (insertionPoint >= capacity) {
            return ensureOverflowMap().put(comparable, obj);
        }
        if (sortedEntries.size() == capacity) {
            SmallSortedEntry last = (SmallSortedEntry) sortedEntries.remove(capacity - 1);
            ensureOverflowMap().put(last.key, last.value);
        }
        sortedEntries.add(insertionPoint, new SmallSortedEntry(this, comparable, obj));
        return null;
    }

    @Override
    public final Set entrySet() {
        if (entrySetView == null) {
            entrySetView = new EntrySetView(this, 1);
        }
        return entrySetView;
    }

    public final Object removeAt(int i) {
        checkMutable();
        Object removed = ((SmallSortedEntry) sortedEntries.remove(i)).value;
        // The first overflow entry has the smallest overflow key, so appending it keeps the array
        // sorted and refills the freed slot.
        if (!overflow.isEmpty()) {
            Iterator iter = ensureOverflowMap().entrySet().iterator();
            Map.Entry next = (Map.Entry) iter.next();
            sortedEntries.add(new SmallSortedEntry(this, (Comparable) next.getKey(), next.getValue()));
            iter.remove();
        }
        return removed;
    }

    @Override
    public final Object get(Object obj) {
        Comparable key = (Comparable) obj;
        int i = findIndex(key);
        if (i >= 0) {
            return ((SmallSortedEntry) sortedEntries.get(i)).value;
        }
        return overflow.get(key);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        return putEntry((Comparable) obj, obj2);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        Comparable key = (Comparable) obj;
        int i = findIndex(key);
        if (i >= 0) {
            return removeAt(i);
        }
        if (overflow.isEmpty()) {
            return null;
        }
        return overflow.remove(key);
    }

    @Override
    public final int size() {
        return sortedEntries.size() + overflow.size();
    }
}
