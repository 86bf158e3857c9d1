/*
 * Attaches a LayoutEntry to a composer and the modifier it is hosted by.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class LayoutSupport {
    private LayoutSupport() {
    }

    public static void attach(LayoutEntry entry, Composer composer, Modifier host) {
        entry.attach(composer, host);
    }
}
