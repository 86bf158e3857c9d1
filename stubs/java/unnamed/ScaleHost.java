/*
 * Stand-in for the library object a ScaleSupplier reads: two int metrics held as state.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public class ScaleHost {
    public final Metrics metrics = new Metrics();

    /** The two metrics. */
    public static final class Metrics {
        public final MutableIntState first = SnapshotIntStateKt.mutableIntStateOf(0);
        public final MutableIntState second = SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
