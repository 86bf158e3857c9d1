/*
 * Where a touch macro button sits on the screen (x, y as fractions of the screen), with the job
 * that places it there: while that job runs, pending is true, ready false and the holder's flag
 * (observed by the touch layer) true; the job (MacroPlacementTask) clears them when it is done
 * with the latest position.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.Job;

public final class MacroLayout {
    /** Observable part of the layout: flag is true while a placement is in progress. */
    public static final class Holder {
        public final MutableState<Boolean> flag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final String name;
    public final Holder holder = new Holder();
    public volatile Float x;
    public volatile Float y;
    public volatile Job job;
    public volatile boolean ready = true;
    public volatile boolean pending;

    public MacroLayout(String name, Float x, Float y) {
        this.name = name;
        this.x = x;
        this.y = y;
    }
}
