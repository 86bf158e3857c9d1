/*
 * A state map restored from its saved form (SelectorFunction kind 25): it keeps the restored map.
 */
package unnamed;

import java.util.Map;

public final class MapWrapper {
    public final Map map;

    public MapWrapper(Map map) {
        this.map = map;
    }
}
