/*
 * Stand-in for a library's cache (Compose text's typeface cache): entries guarded by one monitor.
 */
package unnamed;

public class CacheStore {
    public final CacheGuard guard = new CacheGuard();
}
