package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class EmptyIterableList extends AbstractIterableList {
    public static final EmptyIterableList EMPTY = new EmptyIterableList();

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final void set(int i, Object element) {
        throw new IllegalStateException();
    }

    @Override
    public final Object get(int i) {
        return null;
    }

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
