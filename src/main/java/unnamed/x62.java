/*
 * Presents either the groups of a regex match or the values of a ct2 map as a collection, chosen
 * by h. 0 selects the y62 match view, and any other value selects the ct2 view.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapValuesIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeBaseIterator;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNodeValuesIterator;

import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchGroup;

public final class x62 extends AbstractCollection {
    public final int h;
    public final Object j;

    public x62(int i, Object obj) {
        super();
        this.h = i;
        this.j = obj;
    }

    @Override
    public final int getSize() {
        switch (this.h) {
            case 0:
                // Group 0 is the whole match, so a pattern with two groups gives a size of 3.
                return ((RegexMatch) this.j).matcher.groupCount() + 1;
            default:
                return ((PersistentHashMap) this.j).getSize();
        }
    }

    public MatchGroup b(int i) {
        Matcher matcher = ((RegexMatch) this.j).matcher;
        IntRange range = RangesKt.until(matcher.start(i), matcher.end(i));
        // Matcher reports -1 bounds for a group that did not take part; a negative h_2 in the
        // range yields null instead of a v62.
        if (range.getFirst() >= 0) {
            return new MatchGroup(Objects.requireNonNull(matcher.group(i)), range);
        }
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.h) {
            case 0:
                // Null goes on to the base check, and any other non-v62 value is rejected at once.
                if (obj != null && !(obj instanceof MatchGroup)) {
                    return false;
                }
                return super.contains((MatchGroup) obj);
            default:
                return ((PersistentHashMap) this.j).containsValue(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.h) {
            case 0:
                // Group 0 always exists, so the match view is never empty.
                return false;
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.h) {
            case 0:
                IntRange indices = CollectionsKt.getIndices(this);
                Sequence indexIterable = CollectionsKt.asSequence(indices);
                Function1 mapper = index -> b((Integer) index);
                Sequence mapped = SequencesKt.map(indexIterable, mapper);
                return mapped.iterator();
            default:
                TrieNode node = ((PersistentHashMap) this.j).getNode$runtime();
                // The ct2 iterator starts at node h with eight new hb4 slots.
                TrieNodeBaseIterator[] slotArr = new TrieNodeBaseIterator[8];
                for (int i = 0; i < 8; i++) {
                    slotArr[i] = new TrieNodeValuesIterator();
                }
                return new PersistentHashMapValuesIterator(node);
        }
    }
}
