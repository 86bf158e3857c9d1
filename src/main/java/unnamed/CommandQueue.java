/*
 * A growable array of queued commands (items[0..size)); clear empties it.
 */
package unnamed;

import java.util.Arrays;

public final class CommandQueue {
    public Object[] items = new Object[16];
    public int size;

    public void clear() {
        Arrays.fill(items, 0, size, null);
        size = 0;
    }
}
