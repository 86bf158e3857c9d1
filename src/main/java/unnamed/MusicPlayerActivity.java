/*
 * The music player page, opened by MUSIC PLAYER on the AUDIO settings page: a host that joins
 * first-commit code that nothing opened. The tracks are the two the app keeps, the library music
 * and the pause music (each the user's own file or the bundled track), put in TrackState.tracks;
 * the page shows them, the player's state (TrackState.playback) and the current track. PLAY /
 * PAUSE loads the current track into MusicController's shared MediaPlayer when none is loaded and
 * runs MusicController.togglePlayback; STOP ends it as the DVD control row's stop does; PREVIOUS /
 * NEXT are TrackSwitcher.switchTrack (it moves only while stopped); the music volume is
 * SelectorFunction 23 with SelectorFunction's percentage labels; each track's import uses
 * MimeTypeLauncher's audio filter (2 for the library music, 0 for the pause music, in SettingsAction's
 * order) and its reset is SettingsAction 2 or 0.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import composehost.ComposeHost;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class MusicPlayerActivity extends ComponentActivity {
    private static final int[] VOLUMES = {0, 25, 50, 75, 100};
    /** The state labels, in the order of PlaybackState. */
    private static final String[] STATE_KEYS = {"music.state.stopped", "music.state.playing", "music.state.paused"};

    /** The AUDIO page's MUSIC PLAYER button: starts this page. */
    public static Function0<Unit> opener(Context context) {
        return () -> {
            context.startActivity(new Intent(context, MusicPlayerActivity.class));
            return Unit.INSTANCE;
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listTracks();
        ComposeHost.setContent(this, (composer, changed) -> {
            Content(composer, changed);
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDestroy() {
        stop();
        super.onDestroy();
    }

    /** Puts the kept tracks in TrackState.tracks: the library music, then the pause music. */
    static void listTracks() {
        List<TrackDescriptor> tracks = new ArrayList<>();
        tracks.add(new TrackDescriptor(title(LibraryMusic.customName, "music.track.library"), null, null, null));
        tracks.add(new TrackDescriptor(title(PauseMusic.customName, "music.track.pause"), null, null, null));
        TrackState.tracks.setValue(tracks);
    }

    private static String title(MutableState customName, String defaultKey) {
        Object name = customName.getValue();
        return name != null ? (String) name : Translations.get(defaultKey);
    }

    /** PLAY / PAUSE: loads the current track when nothing is loaded, then toggles playback. */
    static void playPause(Context context) {
        if (MusicController.player == null) {
            MediaPlayer next = new MediaPlayer();
            try {
                if (TrackState.currentIndex.getIntValue() == 0) {
                    LibraryMusic.setSource(next, context, LibraryMusic.customName.getValue(), LibraryMusic.customFile(context), LibraryMusic.BUNDLED_ASSET);
                } else {
                    LibraryMusic.setSource(next, context, PauseMusic.customName.getValue(), PauseMusic.customFile(context), PauseMusic.BUNDLED_ASSET);
                }
                next.prepare();
            } catch (Exception e) {
                Log.w("MusicPlayer", "track unavailable: " + e.getMessage());
                next.release();
                return;
            }
            float level = (Float) Volume.level.getValue();
            next.setVolume(level, level);
            next.setOnCompletionListener(done -> stop());
            MusicController.player = next;
            MusicController.completed.setValue(Boolean.FALSE);
        }
        new DeferredAction(27).invoke();
        TrackState.playback.setValue((Boolean) MusicController.playing.getValue() ? PlaybackState.PLAYING : PlaybackState.PAUSED);
    }

    /** STOP: releases the shared player and marks the player stopped. */
    static void stop() {
        MediaPlayer current = MusicController.player;
        MusicController.player = null;
        LibraryMusic.release(current);
        MusicController.playing.setValue(Boolean.FALSE);
        MusicController.position.setLongValue(0L);
        TrackState.playback.setValue(PlaybackState.STOPPED);
    }

    /** Copies a picked audio document into custom and stores its name as the custom track's. */
    static void importTrack(Context context, Uri uri, File custom, MutableState customName, String preference) {
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(custom)) {
            ByteStreamsKt.copyTo(in, out, 8192);
        } catch (Exception e) {
            Log.w("MusicPlayer", "import failed: " + e.getMessage());
            custom.delete();
            return;
        }
        String name = ImportPickAction.displayName(context, uri);
        customName.setValue(name);
        AppHelper.prefs().edit().putString(preference, name).apply();
        listTracks();
    }

    public static void Content(Composer parent, int changed) {
        Composer composer = parent.startRestartGroup(-1319467302);
        Modifier modifier = ScrollKt.verticalScroll(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 16.0f), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
        ColumnKt.Column(modifier, Arrangement.INSTANCE.spacedBy(6.0f), Alignment.Companion.getStart(), (scope, columnComposer, columnChanged) -> {
            body(columnComposer);
            return Unit.INSTANCE;
        }, composer, 0, 0);
        ScopeUpdateScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.updateScope((c, i) -> {
                Content(c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    private static void body(Composer composer) {
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Function1<Object, Unit> onLibrary = uri -> {
            if (uri instanceof Uri) {
                importTrack(context, (Uri) uri, LibraryMusic.customFile(context), LibraryMusic.customName, "ui.libraryMusic.customName");
            }
            return Unit.INSTANCE;
        };
        ManagedActivityResultLauncher libraryPicker = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.OpenDocument(), onLibrary, composer, 0);
        Function1<Object, Unit> onPause = uri -> {
            if (uri instanceof Uri) {
                importTrack(context, (Uri) uri, PauseMusic.customFile(context), PauseMusic.customName, "pauseMusic.customName");
            }
            return Unit.INSTANCE;
        };
        ManagedActivityResultLauncher pausePicker = ActivityResultRegistryKt.rememberLauncherForActivityResult(new ActivityResultContracts.OpenDocument(), onPause, composer, 0);

        PersonaSettingsUiKt.drawHeading(0, composer, Translations.get("music.title"));
        List tracks = (List) TrackState.tracks.getValue();
        for (int index = 0; index < tracks.size(); index++) {
            PersonaSettingsUiKt.drawBodyText(0, composer, (index + 1) + ". " + ((TrackDescriptor) tracks.get(index)).title);
        }
        TrackDescriptor current = (TrackDescriptor) CollectionsKt.getOrNull(tracks, TrackState.currentIndex.getIntValue());
        String state = Translations.get(STATE_KEYS[((PlaybackState) TrackState.playback.getValue()).ordinal()]);
        PersonaSettingsUiKt.drawBodyText(0, composer, state + ": " + (current != null ? current.title : ""));
        boolean playing = (Boolean) MusicController.playing.getValue();
        button(composer, playing ? "music.action.pause" : "music.action.play", () -> playPause(context));
        button(composer, "music.action.stop", MusicPlayerActivity::stop);
        button(composer, "music.action.previous", () -> TrackSwitcher.switchTrack(-1));
        button(composer, "music.action.next", () -> TrackSwitcher.switchTrack(1));

        List<Pair<String, Integer>> volumes = new ArrayList<>();
        for (int volume : VOLUMES) {
            volumes.add(new Pair<>((String) new SelectorFunction(15).transform(volume), volume));
        }
        Integer level = Math.round((Float) Volume.level.getValue() * 100.0f);
        PersonaSettingsUiKt.drawOptionChooser(Translations.get("music.volume"), volumes, level, true, new SelectorFunction(23), composer, 0);

        button(composer, "music.libraryMusic.import", () -> new MimeTypeLauncher(libraryPicker, 2).invoke());
        button(composer, "music.libraryMusic.reset", () -> {
            new SettingsAction(context, 2).invoke();
            listTracks();
        });
        button(composer, "music.pauseMusic.import", () -> new MimeTypeLauncher(pausePicker, 0).invoke());
        button(composer, "music.pauseMusic.reset", () -> {
            new SettingsAction(context, 0).invoke();
            listTracks();
        });
    }

    private static void button(Composer composer, String key, Runnable action) {
        PersonaSettingsUiKt.drawActionButton(Translations.get(key), true, false, (Function0<Unit>) () -> {
            action.run();
            return Unit.INSTANCE;
        }, composer, 0, 4);
    }
}
