package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The music player's rules: the track cursor (TrackSwitcher: next / previous with wrap-around,
 * only while STOPPED), play / pause / seek of the shared MediaPlayer (MusicController) and its
 * pending-action gate, and the reset of custom pause and library music (SettingsAction 0 and 2).
 * Nothing in the app fills the track list or opens the player from the start, so these call the
 * first commit's entry points.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    @After
    public void reset() {
        TrackState.tracks.setValue(CollectionsKt.emptyList());
        TrackState.playback.setValue(PlaybackState.STOPPED);
        TrackState.shuffle.setValue(Boolean.FALSE);
        TrackState.order = CollectionsKt.emptyList();
        TrackState.currentIndex.setIntValue(0);
        MusicController.player = null;
        MusicController.playing.setValue(Boolean.FALSE);
        MusicController.holdCount = 0;
        MusicController.pendingActions.clear();
        PauseMusic.stop();
    }

    /** A short audio file made for the test, known to the platform's player as lasting millis. */
    private static File audio(String name, int millis) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), name);
        Files.write(file.toPath(), new byte[] {'O', 'g', 'g', 'S', 0, 2, 0, 0});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        return file;
    }

    private static MediaPlayer prepared(File file) throws Exception {
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(file.getAbsolutePath());
        player.prepare();
        return player;
    }

    @Test
    public void twoTracksPlayAndNextWrapsAround() throws Exception {
        File first = audio("first.ogg", 4000);
        File second = audio("second.ogg", 3000);
        List<TrackDescriptor> tracks = new ArrayList<>();
        tracks.add(new TrackDescriptor(first.getName(), null, null, null));
        tracks.add(new TrackDescriptor(second.getName(), null, null, null));
        TrackState.tracks.setValue(tracks);

        // The first track plays through the shared player; toggling pauses it.
        MusicController.player = prepared(first);
        MusicController.controlsVisible.setValue(Boolean.FALSE);
        MusicController.togglePlayback();
        assertTrue(MusicController.player.isPlaying());
        assertEquals(Boolean.TRUE, MusicController.playing.getValue());
        assertEquals(Boolean.TRUE, MusicController.controlsVisible.getValue());
        MusicController.togglePlayback();
        assertFalse(MusicController.player.isPlaying());
        assertEquals(Boolean.FALSE, MusicController.playing.getValue());

        // Seeking stays half a second before the end and not before the start.
        MusicController.seekBy(10000);
        assertEquals(3500, MusicController.position.getLongValue());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(3500, MusicController.player.getCurrentPosition());
        MusicController.seekBy(-10000);
        assertEquals(0, MusicController.position.getLongValue());

        // Next moves to the second track and wraps back to the first; previous wraps to the last.
        TrackSwitcher.switchTrack(1);
        assertEquals(1, TrackState.currentIndex.getIntValue());
        TrackSwitcher.switchTrack(1);
        assertEquals(0, TrackState.currentIndex.getIntValue());
        TrackSwitcher.switchTrack(-1);
        assertEquals(1, TrackState.currentIndex.getIntValue());
    }

    @Test
    public void trackCursorMovesOnlyWhileStoppedAndFollowsTheOrder() {
        // An empty list moves nothing and builds no order.
        TrackSwitcher.switchTrack(1);
        assertEquals(0, TrackState.currentIndex.getIntValue());
        assertTrue(TrackState.order.isEmpty());

        TrackState.tracks.setValue(List.of(new TrackDescriptor("a", null, null, null), new TrackDescriptor("b", null, null, null), new TrackDescriptor("c", null, null, null)));
        for (PlaybackState state : new PlaybackState[] {PlaybackState.PLAYING, PlaybackState.PAUSED}) {
            TrackState.playback.setValue(state);
            TrackSwitcher.switchTrack(1);
            TrackSwitcher.switchTrack(-1);
            assertEquals(0, TrackState.currentIndex.getIntValue());
        }
        TrackState.playback.setValue(PlaybackState.STOPPED);
        // A play order built earlier (shuffled: 2, 0, 1) is followed, wrapping at both of its ends.
        TrackState.order = List.of(2, 0, 1);
        TrackState.currentIndex.setIntValue(2);
        TrackSwitcher.switchTrack(-1);
        assertEquals(1, TrackState.currentIndex.getIntValue());
        TrackSwitcher.switchTrack(1);
        assertEquals(2, TrackState.currentIndex.getIntValue());
        TrackSwitcher.switchTrack(0);
        assertEquals(0, TrackState.currentIndex.getIntValue());
    }

    @Test
    public void queuedActionsWaitForTheLastHold() {
        List<String> ran = new ArrayList<>();
        MusicController.holdCount = 2;
        MusicController.pendingActions.add((Function0<Unit>) () -> {
            ran.add("first");
            return Unit.INSTANCE;
        });
        MusicController.pendingActions.add((Function0<Unit>) () -> {
            ran.add("second");
            return Unit.INSTANCE;
        });
        MusicController.releaseHold();
        assertTrue(ran.isEmpty());
        MusicController.releaseHold();
        assertEquals(List.of("first", "second"), ran);
        assertTrue(MusicController.pendingActions.isEmpty());
        MusicController.releaseHold();
        assertEquals(2, ran.size());
        // Without a player, toggling changes nothing but shows the controls.
        MusicController.player = null;
        MusicController.togglePlayback();
        assertEquals(Boolean.FALSE, MusicController.playing.getValue());
    }

    @Test
    public void resetOfCustomPauseMusicRestoresTheDefault() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File custom = new File(context.getFilesDir(), PauseMusic.CUSTOM_FILE);
        Files.copy(audio("mine.ogg", 2000).toPath(), custom.toPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(custom.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        AppHelper.prefs().edit().putString("pauseMusic.customName", "mine.ogg").commit();
        PauseMusic.customName.setValue("mine.ogg");
        PauseMusic.play(context);
        MediaPlayer customPlayer = PauseMusic.player;
        assertTrue(customPlayer.isPlaying());

        ShadowLog.clear();
        new SettingsAction(context, 0).invoke();
        assertFalse(custom.exists());
        assertNull(PauseMusic.customName.getValue());
        assertFalse(AppHelper.prefs().contains("pauseMusic.customName"));
        assertNotSame(customPlayer, PauseMusic.player);
        // It went back to the bundled track (which this build does not ship, so nothing plays).
        assertTrue(logged("PauseMusic", "pause music unavailable"));
        assertNull(PauseMusic.player);

        // Not playing before: the reset starts nothing.
        ShadowLog.clear();
        new SettingsAction(context, 0).invoke();
        assertFalse(logged("PauseMusic", "pause music unavailable"));

        // Library music: the custom track is removed and the bundled one started again.
        File library = LibraryMusic.customFile(context);
        Files.write(library.toPath(), new byte[] {1});
        LibraryMusic.customName.setValue("loop.ogg");
        AppHelper.prefs().edit().putString("ui.libraryMusic.customName", "loop.ogg").commit();
        ShadowLog.clear();
        new SettingsAction(context, 2).invoke();
        assertFalse(library.exists());
        assertNull(LibraryMusic.customName.getValue());
        assertFalse(AppHelper.prefs().contains("ui.libraryMusic.customName"));
        assertTrue(logged("LibraryMusic", "library music unavailable"));
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
