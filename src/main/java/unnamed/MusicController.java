/*
 * Keeps music-player state in static observable holders and drives the shared MediaPlayer from
 * user commands. The playback, seek and selection methods update these holders alongside the
 * player. Every user action refreshes controlsVisible and lastInteractionTime. The static block
 * seeds defaults and reads the saved shader name once. pendingActions and holdCount form a gate
 * that defers queued x61 actions until releaseHold brings the count to zero.
 */
package unnamed;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class MusicController {
    public static final eq2 trackIndex;
    /**
     * Nothing in this class assigns it, and each method here checks it for null before use.
     */
    public static MediaPlayer player;
    public static int holdCount;
    public static final ArrayList pendingActions;
    public static final hq2 playing;
    public static final hq2 completed;
    public static final fq2 position;
    public static final fq2 trackDuration;
    public static final hq2 controlsVisible;
    public static final fq2 lastInteractionTime;
    public static final eq2 displayMode;
    public static final hq2 nowPlaying;
    public static final fq2 lastUpdateTime;
    public static final hq2 dvdShader;

    static {
        trackIndex = new eq2(0);
        Boolean bool = Boolean.FALSE;
        playing = ug0.E(bool);
        completed = ug0.E(bool);
        position = new fq2(0L);
        trackDuration = new fq2(0L);
        new eq2(0);
        new eq2(0);
        controlsVisible = ug0.E(Boolean.TRUE);
        lastInteractionTime = new fq2(0L);
        displayMode = new eq2(4);
        nowPlaying = ug0.E(null);
        lastUpdateTime = new fq2(0L);
        new HashMap();
        qy3 job = cv3.c();
        qi0 dispatchers = wo0.a;
        be4.i(vk1.J(job, i62.a));
        Object runCatching;
        // A failed preference read is caught and wrapped in wd3, then mapped to null and finally
        // to an empty string, so dvdShader never holds null.
        try {
            runCatching = AppPreferences.shared().getString("ps2.dvd.shader", "");
        } catch (Throwable th) {
            runCatching = new wd3(th);
        }
        if (runCatching instanceof wd3) {
            runCatching = null;
        }
        String str = (String) runCatching;
        dvdShader = ug0.E(str == null ? "" : str);
        pendingActions = new ArrayList();
    }

    public static void loadCurrentTrack() {
        if (n40.B0(trackIndex.g(), iv0.h_2) == null) {
            return;
        }
        hr1.p();
    }

    // Runs the queued actions once the last hold has been released.
    public static void releaseHold() {
        // holdCount is not clamped: extra releases drive it negative, and every later release runs
        // the queue again.
        if (--holdCount <= 0) {
            ArrayList actions = pendingActions;
            Iterable snapshot = n40.Z0(actions);
            // The list is cleared before any action runs, so the loop goes over what n40.Z0
            // returned rather than over pendingActions itself.
            actions.clear();
            for (x61 action : (Iterable<x61>) snapshot) {
                action.a();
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
        lastInteractionTime.i(System.nanoTime());
    }

    public static void seekBy(int i2) {
        fq2 longState = position;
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
            long clamped = of0.j(target, 0, duration < 0 ? 0 : duration);
            mediaPlayer.seekTo(clamped, 2);
            // position is set only after seekTo returns, so an exception skips both, but
            // showControls still runs.
            longState.i(clamped);
        } catch (Throwable th) {
        }
        showControls();
    }

    public static void moveSelection(int i2) {
        eq2 selected = MenuState.selectedIndex;
        // The target is bounded by the item indices. At either edge it equals the current index,
        // and the method returns without a sound or a focus reset.
        int target = of0.j(selected.g() + i2, 0, MenuState.items.size() - 1);
        if (target == selected.g()) {
            return;
        }
        selected.i(target);
        // A real move resets the focus index of the page n40.I0 picks from the page stack, when
        // there is one.
        MenuPage page = (MenuPage) n40.I0(PageStack.instance.pages);
        if (page != null) {
            page.focusIndex.i(0);
        }
        int soundState = SoundEffects.initState;
        SoundEffects.a(SoundEffect.CURSOR);
    }

    public static void showControls() {
        controlsVisible.setValue(Boolean.TRUE);
        lastInteractionTime.i(System.nanoTime());
    }

    public static void skipTracks(int i2) {
        eq2 index = trackIndex;
        int target = index.g() + i2;
        if (target >= 0 && target < 0) {
            loadCurrentTrack();
            index.i(target);
            restart();
            showControls();
        }
    }
}
