/*
 * The known profiles by package name. Readers and writers lock the map itself.
 */
package unnamed;

import java.util.HashMap;

public final class ProfileRegistry {
    public static final HashMap profiles = new HashMap();

    private ProfileRegistry() {
    }
}
