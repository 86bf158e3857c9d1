/*
 * The layouts of the CD player's track view; the pad moves through the track grid in steps of
 * their count.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TrackLayouts {
    public static final List LAYOUTS = Collections.unmodifiableList(Arrays.asList("list", "grid", "large"));

    private TrackLayouts() {
    }
}
