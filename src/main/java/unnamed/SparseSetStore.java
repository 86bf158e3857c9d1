/*
 * A set of ints in open-addressing form: metadata holds one control byte per slot, eight per long
 * (0x80 = empty, below 0x80 = used), keys the slot values. The last metadata word closes the table,
 * and the last byte of the last group is a sentinel, so a table of n groups has 8 * n - 1 slots.
 */
package unnamed;

import java.util.Arrays;

public final class SparseSetStore {
    private static final long EMPTY_GROUP = 0x8080808080808080L;
    public long[] metadata;
    public int[] keys;
    public int size;

    public SparseSetStore() {
        this(1);
    }

    public SparseSetStore(int groups) {
        metadata = new long[groups + 1];
        Arrays.fill(metadata, EMPTY_GROUP);
        keys = new int[groups * 8];
        markSentinel();
    }

    private void markSentinel() {
        int last = metadata.length - 2;
        metadata[last] |= 0xFFL << 56;
    }

    private int capacity() {
        return (metadata.length - 1) * 8 - 1;
    }

    private int control(int slot) {
        return (int) ((metadata[slot >> 3] >> ((slot & 7) << 3)) & 255);
    }

    public boolean contains(int value) {
        return indexOf(value) >= 0;
    }

    private int indexOf(int value) {
        int capacity = capacity();
        for (int slot = 0; slot < capacity; slot++) {
            if (control(slot) < 128 && keys[slot] == value) {
                return slot;
            }
        }
        return -1;
    }
}
