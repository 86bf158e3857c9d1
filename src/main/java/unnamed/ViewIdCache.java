/*
 * Views cached by id (an immutable map replaced on each change).
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ViewIdCache {
    public static volatile Map ids = Collections.emptyMap();

    private ViewIdCache() {
    }
}
