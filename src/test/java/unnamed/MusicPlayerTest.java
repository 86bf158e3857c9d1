package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kr.co.iefriends.pcsx2.NativeApp;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import testsupport.Device;
import testsupport.Screens;

/**
 * The music player: its job from the start (the AUDIO page's MUSIC PLAYER page), then
 * the rules that page does not reach: seek bounds, the play order with shuffle, the pending-action
 * gate, and the pause music's reset restarting the default only when it was playing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Device.RenamingOs.class, Device.LocalFileMediaPlayer.class})
public class MusicPlayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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
        PauseMusic.customName.setValue(null);
        LibraryMusic.customName.setValue(null);
        Volume.setLevel(1.0f);
        NativeApp.shutdown();
        EmulatorApplication.eState.setValue(EmulatorRunState.STOPPED);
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

    /** A tiny WAV file (44-byte header, 0.1 s of silence) made for the test, played as a device plays a local file. */
    private File wav(String name) throws Exception {
        File file = folder.newFile(name);
        java.nio.ByteBuffer data = java.nio.ByteBuffer.allocate(44 + 1600).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        data.put("RIFF".getBytes()).putInt(36 + 1600).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(1600);
        Files.write(file.toPath(), data.array());
        return file;
    }

    /**
     * The player job from the start: SETTINGS, AUDIO, MUSIC PLAYER; two WAV files imported as the
     * library and the pause music are listed, the first plays, NEXT moves only while stopped, to
     * the second and around to the first; the resets bring the default tracks back. The imported
     * files play as a device plays them (Device.LocalFileMediaPlayer).
     */
    @Test
    public void playerListsTwoImportedTracksPlaysAndWrapsAround() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GameScreens app = GameScreens.launcherWithDisc(folder.getRoot(), GameScreens.USA_CRC);
        app.click("SETTINGS");
        app.click("AUDIO");
        app.click("MUSIC PLAYER");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("1. Library music (default)", "2. Pause music (default)", "Stopped: Library music (default)")));
        app.click("IMPORT LIBRARY MUSIC");
        Intent request = Screens.pick(app.activity, wav("first.wav"));
        assertEquals(List.of("audio/*"), List.of(request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));
        app.click("IMPORT PAUSE MUSIC");
        Screens.pick(app.activity, wav("second.wav"));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("1. first.wav", "2. second.wav", "Stopped: first.wav")));

        app.click("PLAY");
        app.awaitText("Playing: first.wav");
        assertTrue(MusicController.player.isPlaying());
        assertEquals(DataSource.toDataSource(LibraryMusic.customFile(context).getAbsolutePath()), Shadows.shadowOf(MusicController.player).getDataSource());
        app.click("NEXT");
        app.awaitText("Playing: first.wav");
        app.click("PAUSE");
        app.awaitText("Paused: first.wav");
        assertFalse(MusicController.player.isPlaying());
        app.click("STOP");
        app.click("NEXT");
        app.awaitText("Stopped: second.wav");
        app.click("PLAY");
        app.awaitText("Playing: second.wav");
        assertEquals(DataSource.toDataSource(PauseMusic.customFile(context).getAbsolutePath()), Shadows.shadowOf(MusicController.player).getDataSource());
        app.click("50%");
        assertEquals(0.5f, (Float) Volume.level.getValue(), 0.0f);
        app.click("STOP");
        app.click("NEXT");
        app.awaitText("Stopped: first.wav");
        app.click("PREVIOUS");
        app.awaitText("Stopped: second.wav");

        app.click("RESET PAUSE MUSIC");
        app.awaitText("2. Pause music (default)");
        assertFalse(PauseMusic.customFile(context).exists());
        assertFalse(AppHelper.prefs().contains("pauseMusic.customName"));
        app.click("RESET LIBRARY MUSIC");
        app.awaitText("1. Library music (default)");
        assertFalse(LibraryMusic.customFile(context).exists());
        assertFalse(AppHelper.prefs().contains("ui.libraryMusic.customName"));
    }

    @Test
    public void seekStaysHalfASecondBeforeTheEnd() throws Exception {
        MusicController.player = prepared(audio("first.ogg", 4000));
        MusicController.seekBy(10000);
        assertEquals(3500, MusicController.position.getLongValue());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(3500, MusicController.player.getCurrentPosition());
        MusicController.seekBy(-10000);
        assertEquals(0, MusicController.position.getLongValue());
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

    /** The pause music's reset starts the default track again only when the custom one was playing. */
    @Test
    public void pauseMusicResetRestartsTheDefaultOnlyWhenItWasPlaying() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File custom = PauseMusic.customFile(context);
        Files.copy(audio("mine.ogg", 2000).toPath(), custom.toPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(custom.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        PauseMusic.customName.setValue("mine.ogg");
        PauseMusic.play(context);
        MediaPlayer customPlayer = PauseMusic.player;
        assertTrue(customPlayer.isPlaying());

        ShadowLog.clear();
        new SettingsAction(context, 0).invoke();
        assertNotSame(customPlayer, PauseMusic.player);
        // It went back to the bundled track (which this build does not ship, so nothing plays).
        assertTrue(logged("PauseMusic", "pause music unavailable"));
        assertNull(PauseMusic.player);

        // Not playing before: the reset starts nothing.
        ShadowLog.clear();
        new SettingsAction(context, 0).invoke();
        assertFalse(logged("PauseMusic", "pause music unavailable"));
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
