/*
 * Stand-in for a library's set of int ids (androidx.collection's MutableIntSet): built with a
 * capacity, add(int).
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class IdSet {
    public final Set<Integer> ids;

    public IdSet(int capacity) {
        this.ids = new HashSet<>(Math.max(capacity, 1));
    }

    public boolean add(int id) {
        return ids.add(id);
    }
}
