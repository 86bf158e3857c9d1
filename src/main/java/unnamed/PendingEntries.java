/*
 * Entries collected while a screen is shown; SelectorFunction kind 10 (a disposable effect)
 * clears them when the screen enters the composition.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingEntries {
    public static final ArrayList items = new ArrayList();

    private PendingEntries() {
    }
}
