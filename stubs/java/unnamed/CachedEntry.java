/*
 * Stand-in for one entry of a CacheStore: the cached value.
 */
package unnamed;

public class CachedEntry {
    public final Object value;

    public CachedEntry(Object value) {
        this.value = value;
    }
}
