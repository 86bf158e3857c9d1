/*
 * A small array-backed map from int index to value that can be iterated over its values: its size,
 * set and get by index. EmptyIterableList is the one with no values.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractIterableList implements Iterable {
    public abstract int size();

    public abstract void set(int index, Object value);

    public abstract Object get(int index);

    @Override
    public abstract Iterator iterator();
}
