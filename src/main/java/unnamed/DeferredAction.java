/*
 * Packs many small parameterless callbacks into one Action, with the integer kind picking the
 * branch that invoke runs. Some branches build and return a value such as a list, an Intent, a
 * state, a profile or a dispatcher. The rest change shared app, emulator or music state and return
 * Unit.a. The kind is fixed at construction, and the StateFactory constructor always sets 29.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kr.co.iefriends.pcsx2.NativeApp;

public final class DeferredAction implements Function0 {
    /**
     * Cases 0 through 28 are handled in invoke; any other value reaches the default branch.
     */
    public final int kind;

    public DeferredAction(SnapshotStateKt factory) {
        this.kind = 29;
    }

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Keeps only the ActionType values that ActionBindings finds, in enum order.
                GameAction[] val = GameAction.values();
                ArrayList arrayList = new ArrayList();
                for (GameAction action : val) {
                    if (ActionBindings.indexOf(action) >= 0) arrayList.add(action);
                }
                return CollectionsKt.toList(arrayList);
            case 1:
                CompositionLocal flagKey = CompositionLocalsKt.getLocalScrollCaptureInProgress();
                return false;
            case 2:
                return CollectionsKt.emptyList();
            case 3:
                // Returns an intent to view a fixed web page; nothing is started here.
                return new Intent("android.intent.action.VIEW", Uri.parse("https://en.wikipedia.org/wiki/List_of_PlayStation_2_online_games#LAN_Games"));
            case 4:
                return new Intent("android.settings.WIFI_SETTINGS");
            case 5:
                return new GameProfile().build();
            case 6:
                return GameProfileRepository.getDefault().build();
            case 7:
                return new Ref.ObjectRef();
            case 8:
                Snapshot.Companion.sendApplyNotifications();
                return unit;
            case 9:
                // Returns the current title only for a Game with a non-empty title; otherwise it
                // returns null.
                if (AppStartup.currentKind.getValue() == GameKind.Game) {
                    String value = (String) AppStartup.currentTitle.getValue();
                    if (value != null && value.length() > 0) {
                        return value;
                    }
                }
                return null;
            case 10:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                ModeSwitcher.apply(ModeSwitcher.DEFAULT_MODE);
                return unit;
            case 12:
                AppStartup.refresh();
                return unit;
            case 13:
                AppStartup.refresh();
                return unit;
            case 14:
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                // Failures while reloading patches are swallowed, so invoke still returns Unit.
                try {
                    NativeApp.reloadPatches();
                } catch (Throwable th) {
                }
                return unit;
            case 16:
                // Finishes the stored activity only when one is set.
                Activity appContext = EmulatorApplication.instance;
                if (appContext != null) {
                    appContext.finish();
                }
                return unit;
            case 17:
                // Emulation is paused unless it is stopped, and then the save-state command is
                // dispatched; case 18 does the same for loading.
                if (EmulatorApplication.eState.getValue() != EmulatorRunState.STOPPED) {
                    AppHelper.pauseEmulation();
                }
                ComposeUiRoot.dispatch(StateCommand.SaveState);
                return unit;
            case 18:
                MutableState s = AppStartup.currentProfile;
                if (EmulatorApplication.eState.getValue() != EmulatorRunState.STOPPED) {
                    AppHelper.pauseEmulation();
                }
                ComposeUiRoot.dispatch(StateCommand.LoadState);
                return unit;
            case 19:
                TouchControlsUi.setLayoutEditorVisible(false);
                return unit;
            case 20:
                TouchControlsUi.setLayoutEditorVisible(false);
                return unit;
            case 21:
                CoroutineDispatcher pool = Dispatchers.getDefault();
                return Dispatchers.getIO();
            case 22:
                MutableState flag = TrackState.shuffle;
                // Toggles shuffle, then rebuilds the play order from the track count and the
                // current index.
                flag.setValue(!((Boolean) flag.getValue()).booleanValue());
                int tracks = ((List) TrackState.tracks.getValue()).size();
                int active = TrackState.currentIndex.getIntValue();
                TrackState.order = TrackState.buildOrder(tracks, active);
                return unit;
            case 23:
                MutableState track = TrackState.repeatMode;
                // Cycles through the first three LoopMode entries. Example: ordinal 2 gives (2 +
                // 1) % 3 = 0.
                track.setValue(RepeatMode.values()[(((RepeatMode) track.getValue()).ordinal() + 1) % 3]);
                return unit;
            case 24:
                MutableLongState secondMark = TrackState.loopEnd;
                MutableLongState firstMark = TrackState.loopStart;
                MutableLongState clock = TrackState.clock;
                MutableState status = TrackState.playback;
                long now = clock.getLongValue();
                // Runs a mark sequence with -1 meaning unset. The first call stores now in
                // firstMark. A later call stores secondMark if more than 500 has passed since
                // firstMark, and otherwise clears firstMark. With both marks set, the next call
                // clears them. Example: firstMark 1000 and now 1600 set secondMark to 1600, while
                // now 1300 clears firstMark.
                if (firstMark.getLongValue() < 0L) {
                    firstMark.setLongValue(now);
                } else if (secondMark.getLongValue() < 0L) {
                    if (now > firstMark.getLongValue() + 500L) {
                        secondMark.setLongValue(now);
                    } else {
                        firstMark.setLongValue(-1L);
                    }
                } else {
                    firstMark.setLongValue(-1L);
                    secondMark.setLongValue(-1L);
                }
                return unit;
            case 25:
                ProvidableCompositionLocal trackKey = CompositionLocalsKt.getLocalAutofillManager();
                return null;
            // Deliberately does nothing; MenuNavigator uses it for the "no" button of its leave
            // prompt.
            case 26:
                return unit;
            case 27:
                MusicController.togglePlayback();
                return unit;
            case 28:
                MusicController.showControls();
                // When the player is unlocked and present, it refreshes the stored position while
                // playing and seeks back by that amount. Example: elapsed 42000 gives
                // seekBy(-42000), which returns to the start.
                if (!((Boolean) MusicController.completed.getValue())) {
                    if (MusicController.player != null) {
                        MutableState state = MusicController.playing;
                        MutableLongState progress = MusicController.position;
                        MediaPlayer mediaPlayer = MusicController.player;
                        long elapsed;
                        if (mediaPlayer == null) {
                            elapsed = progress.getLongValue();
                        } else {
                            if (((Boolean) state.getValue()).booleanValue()) {
                                try {
                                    // A failing position read is ignored, so the last stored
                                    // position is used.
                                    progress.setLongValue(mediaPlayer.getCurrentPosition());
                                } catch (Throwable ex) {
                                }
                            }
                            elapsed = progress.getLongValue();
                        }
                        MusicController.seekBy(-(int) elapsed);
                        return unit;
                    }
                    MutableIntState index = MusicController.trackIndex;
                }
                MutableIntState currentIndex = MusicController.trackIndex;
                return unit;
            default:
                throw null;
        }
    }
}
