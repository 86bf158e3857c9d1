/*
 * Process-wide table of values submitted under string keys; a later submission under the same key
 * replaces the earlier one.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyRegistry {
    public static final Map<String, Object> entries = new ConcurrentHashMap<>();

    private KeyRegistry() {
    }

    public static void submit(String key, Object value) {
        entries.put(key, value);
    }
}
