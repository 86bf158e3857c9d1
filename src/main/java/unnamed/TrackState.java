/*
 * Shared observable state of the CD track player: the track list, the player's run state, the
 * current track index, the play order (the tracks in index order, or shuffled with the current
 * track first when shuffle is on), the repeat mode, the A-B loop marks (-1 when unset) and the
 * playback clock that the marks are taken from.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TrackState {
    public static final MutableState tracks = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState playback = SnapshotStateKt.mutableStateOf(PlaybackState.STOPPED, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState shuffle = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState repeatMode = SnapshotStateKt.mutableStateOf(RepeatMode.OFF, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableIntState currentIndex = SnapshotIntStateKt.mutableIntStateOf(0);
    public static final MutableLongState loopStart = SnapshotLongStateKt.mutableLongStateOf(-1L);
    public static final MutableLongState loopEnd = SnapshotLongStateKt.mutableLongStateOf(-1L);
    public static final MutableLongState clock = SnapshotLongStateKt.mutableLongStateOf(0L);

    /** The play order; empty until it is first built. */
    public static List order = CollectionsKt.emptyList();

    private TrackState() {
    }

    /**
     * Builds the play order over size tracks: 0..size-1 in order, or, with shuffle on, current
     * first and the other tracks in random order after it.
     */
    public static List buildOrder(int size, int current) {
        ArrayList<Integer> result = new ArrayList<>(size);
        for (int index = 0; index < size; index++) {
            result.add(index);
        }
        if (((Boolean) shuffle.getValue()).booleanValue() && size > 1) {
            Collections.shuffle(result);
            if (current >= 0 && current < size) {
                result.remove(Integer.valueOf(current));
                result.add(0, current);
            }
        }
        return result;
    }
}
