/*
 * One entry of SmallSortedMap's sorted array: a Comparable key and its value. setValue goes
 * through the map's checkMutable, so a read-only map rejects it.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Holds one key and its mutable value, ordered by key alone, so sorting an array of entries sorts
 * it by key while the value plays no part in ordering; equality and hashing follow the Map.Entry
 * contract instead, comparing key and value against any Map.Entry.
 */
public final class SmallSortedEntry implements Map.Entry, Comparable {
    public final SmallSortedMap map;
    public final Comparable key;
    public Object value;

    public SmallSortedEntry(SmallSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        // The mutability check runs before the write, so a rejected call leaves the old value in
        // place.
        map.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public int compareTo(Object other) {
        // The other object is cast to this class, so comparing with a different entry type throws
        // ClassCastException.
        return key.compareTo(((SmallSortedEntry) other).key);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        return Objects.equals(key, entry.getKey()) && Objects.equals(value, entry.getValue());
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash, null counting as 0: key hash 3 with a null value gives 3, as
        // Map.Entry requires.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
