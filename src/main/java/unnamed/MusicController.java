/*
 * Keeps music-player state in static observable holders and drives the shared MediaPlayer from
 * user commands. The playback, seek and selection methods update these holders alongside the
 * player. Every user action refreshes controlsVisible and lastInteractionTime. The static block
 * seeds defaults and reads the saved shader name once. pendingActions and holdCount form a gate
 * that defers queued Function0 actions until releaseHold brings the count to zero.
 */
package unnamed;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class MusicController {
    public static final MutableIntState trackIndex;
    /** Cursor of the on-screen playback control row. */
    public static final MutableIntState pageIndex;
    /**
     * Nothing in this class assigns it, and each method here checks it for null before use.
     */
    public static MediaPlayer player;
    public static int holdCount;
    public static final ArrayList pendingActions;
    public static final MutableState playing;
    public static final MutableState completed;
    public static final MutableLongState position;
    public static final MutableLongState trackDuration;
    public static final MutableState controlsVisible;
    public static final MutableLongState lastInteractionTime;
    public static final MutableIntState displayMode;
    public static final MutableState nowPlaying;
    public static final MutableLongState lastUpdateTime;
    public static final MutableState dvdShader;

    static {
        trackIndex = SnapshotIntStateKt.mutableIntStateOf(0);
        Boolean bool = Boolean.FALSE;
        playing = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        completed = SnapshotStateKt.mutableStateOf(bool, SnapshotStateKt.structuralEqualityPolicy());
        position = SnapshotLongStateKt.mutableLongStateOf(0L);
        trackDuration = SnapshotLongStateKt.mutableLongStateOf(0L);
        pageIndex = SnapshotIntStateKt.mutableIntStateOf(0);
        SnapshotIntStateKt.mutableIntStateOf(0);
        controlsVisible = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
        lastInteractionTime = SnapshotLongStateKt.mutableLongStateOf(0L);
        displayMode = SnapshotIntStateKt.mutableIntStateOf(4);
        nowPlaying = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        lastUpdateTime = SnapshotLongStateKt.mutableLongStateOf(0L);
        new HashMap();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
        Object runCatching;
        // A failed preference read is caught and wrapped in Result.Failure, then mapped to null and finally
        // to an empty string, so dvdShader never holds null.
        try {
            runCatching = EmulatorApplication.preferences().getString("ps2.dvd.shader", "");
        } catch (Throwable th) {
            runCatching = new Result.Failure(th);
        }
        if (runCatching instanceof Result.Failure) {
            runCatching = null;
        }
        String str = (String) runCatching;
        dvdShader = SnapshotStateKt.mutableStateOf(str == null ? "" : str, SnapshotStateKt.structuralEqualityPolicy());
        pendingActions = new ArrayList();
    }

    public static void loadCurrentTrack() {
        // This build's track list is empty (skipTracks' upper bound is 0 too), so no track is
        // found; the music player page (MusicPlayerActivity) loads the current track itself.
        if (CollectionsKt.getOrNull(CollectionsKt.emptyList(), trackIndex.getIntValue()) == null) {
            return;
        }
        Intrinsics.throwJavaNpe();
    }

    // Runs the queued actions once the last hold has been released.
    public static void releaseHold() {
        // holdCount is not clamped: extra releases drive it negative, and every later release runs
        // the queue again.
        if (--holdCount <= 0) {
            ArrayList actions = pendingActions;
            Iterable snapshot = CollectionsKt.toList(actions);
            // The list is cleared before any action runs, so the loop goes over what toList
            // returned rather than over pendingActions itself.
            actions.clear();
            for (Function0 action : (Iterable<Function0>) snapshot) {
                action.invoke();
            }
        }
    }

    public static void restart() {
        loadCurrentTrack();
    }

    public static void togglePlayback() {
        // Completed playback restarts the track; with no player and nothing completed, the method
        // only shows the controls.
        if ((Boolean) completed.getValue() || player == null) {
            if ((Boolean) completed.getValue()) {
                restart();
            }
        } else if ((Boolean) playing.getValue()) {
            MediaPlayer mediaPlayer = player;
            if (mediaPlayer != null) {
                // Errors from pause and start are swallowed, and playing is flipped even when the
                // call threw, so the flag follows the request rather than the player.
                try {
                    mediaPlayer.pause();
                } catch (Throwable th) {
                }
            }
            playing.setValue(Boolean.FALSE);
        } else {
            MediaPlayer mediaPlayer2 = player;
            if (mediaPlayer2 != null) {
                try {
                    mediaPlayer2.start();
                } catch (Throwable th2) {
                }
            }
            playing.setValue(Boolean.TRUE);
        }
        controlsVisible.setValue(Boolean.TRUE);
        lastInteractionTime.setLongValue(System.nanoTime());
    }

    public static void seekBy(int i2) {
        MutableLongState longState = position;
        MediaPlayer mediaPlayer = player;
        if (mediaPlayer == null) {
            return;
        }
        try {
            // Example: at 9800 ms of a 10000 ms track, seeking by +1000 gives 10800 with bounds 0
            // and 9500. A track shorter than 500 ms gets an upper bound of 0.
            int target = mediaPlayer.getCurrentPosition() + i2;
            // Keeps the seek target at least half a second before the end.
            int duration = mediaPlayer.getDuration() - 500;
            long clamped = RangesKt.coerceIn(target, 0, duration < 0 ? 0 : duration);
            mediaPlayer.seekTo(clamped, 2);
            // position is set only after seekTo returns, so an exception skips both, but
            // showControls still runs.
            longState.setLongValue(clamped);
        } catch (Throwable th) {
        }
        showControls();
    }

    public static void moveSelection(int i2) {
        MutableIntState selected = MenuState.selectedIndex;
        // The target is bounded by the item indices. At either edge it equals the current index,
        // and the method returns without a sound or a focus reset.
        int target = RangesKt.coerceIn(selected.getIntValue() + i2, 0, MenuState.items.size() - 1);
        if (target == selected.getIntValue()) {
            return;
        }
        selected.setIntValue(target);
        // A real move resets the focus index of the page lastOrNull picks from the navigator's back stack, when
        // there is one.
        StackEntry page = (StackEntry) CollectionsKt.lastOrNull(Preferences.navigator.backStack);
        if (page != null) {
            page.cursor.setIntValue(0);
        }
        ActionLog.log(PadAction.CURSOR);
    }

    public static void showControls() {
        controlsVisible.setValue(Boolean.TRUE);
        lastInteractionTime.setLongValue(System.nanoTime());
    }

    public static void skipTracks(int i2) {
        MutableIntState index = trackIndex;
        int target = index.getIntValue() + i2;
        if (target >= 0 && target < 0) {
            loadCurrentTrack();
            index.setIntValue(target);
            restart();
            showControls();
        }
    }
}
