/*
 * Time stamp (System.nanoTime) of the navigator's open choice overlay, as Compose state; closing
 * the overlay resets it to 0.
 */
package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;

public final class OverlayTiming {
    public static final MutableLongState elapsed = SnapshotLongStateKt.mutableLongStateOf(0L);

    private OverlayTiming() {
    }
}
