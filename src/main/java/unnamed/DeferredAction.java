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

import kr.co.iefriends.pcsx2.NativeApp;

public final class DeferredAction implements Action {
    /**
     * Cases 0 through 28 are handled in invoke; any other value reaches the default branch.
     */
    public final int kind;

    public DeferredAction(StateFactory factory) {
        this.kind = 29;
    }

    public DeferredAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        switch (this.kind) {
            case 0:
                // Keeps only the ActionType values that ActionBindings finds, in enum order.
                ActionType[] val = ActionType.values();
                ArrayList arrayList = new ArrayList();
                for (ActionType action : val) {
                    if (ActionBindings.indexOf(action) >= 0) arrayList.add(action);
                }
                return CollectionUtils.toList(arrayList);
            case 1:
                LocalKey flagKey = FlagLocals.key;
                return false;
            case 2:
                return SharedDefaults.value;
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
                return new DefaultHolder();
            case 8:
                PendingWork.flush();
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
                return StateFactory.create(false);
            case 11:
                ModeSwitcher.apply(ModeDefaults.value);
                return unit;
            case 12:
                AppStartup.refresh();
                return unit;
            case 13:
                AppStartup.refresh();
                return unit;
            case 14:
                return StateFactory.create(true);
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
                MutableState s1 = AppStartup.state;
                // Emulation is paused unless it is stopped, and then the save-state command is
                // dispatched; case 18 does the same for loading.
                if (EmulatorApplication.eState.getValue() != EmulatorRunState.STOPPED) {
                    AppHelper.pauseEmulation();
                }
                ComposeUiRoot uiRootSave = ComposeUiRoot.instance;
                ComposeUiRoot.dispatch(StateCommand.SaveState);
                return unit;
            case 18:
                MutableState s = AppStartup.state;
                if (EmulatorApplication.eState.getValue() != EmulatorRunState.STOPPED) {
                    AppHelper.pauseEmulation();
                }
                ComposeUiRoot uiRootLoad = ComposeUiRoot.instance;
                ComposeUiRoot.dispatch(StateCommand.LoadState);
                return unit;
            case 19:
                TouchControlsUi.setShowOptions(false);
                return unit;
            case 20:
                TouchControlsUi.setShowOptions(false);
                return unit;
            case 21:
                TaskDispatcher pool = TaskDispatchers.standard;
                return DispatcherPool.shared;
            case 22:
                MutableState flag = TrackState.shuffleEnabled;
                // Toggles shuffle, then rebuilds the play order from the track count and the
                // current index.
                flag.setValue(!((Boolean) flag.getValue()).booleanValue());
                int tracks = ((List) TrackState.tracks.getValue()).size();
                int active = TrackState.currentIndex.get();
                TrackState.playOrder = TrackState.buildOrder(tracks, active);
                return unit;
            case 23:
                MutableState track = TrackState.loopMode;
                // Cycles through the first three LoopMode entries. Example: ordinal 2 gives (2 +
                // 1) % 3 = 0.
                track.setValue(LoopMode.entries.get((((LoopMode) track.getValue()).ordinal() + 1) % 3));
                return unit;
            case 24:
                LongCell secondMark = TrackState.secondMark;
                LongCell firstMark = TrackState.firstMark;
                LongCell clock = TrackState.clock;
                MutableState status = TrackState.status;
                long now = clock.get();
                // Runs a mark sequence with -1 meaning unset. The first call stores now in
                // firstMark. A later call stores secondMark if more than 500 has passed since
                // firstMark, and otherwise clears firstMark. With both marks set, the next call
                // clears them. Example: firstMark 1000 and now 1600 set secondMark to 1600, while
                // now 1300 clears firstMark.
                if (firstMark.get() < 0L) {
                    firstMark.set(now);
                } else if (secondMark.get() < 0L) {
                    if (now > firstMark.get() + 500L) {
                        secondMark.set(now);
                    } else {
                        firstMark.set(-1L);
                    }
                } else {
                    firstMark.set(-1L);
                    secondMark.set(-1L);
                }
                return unit;
            case 25:
                LocalKey trackKey = TrackLocals.key;
                return null;
            // Deliberately does nothing; MenuNavigator uses it for the "no" button of its leave
            // prompt.
            case 26:
                return unit;
            case 27:
                MusicController.togglePlayback();
                return unit;
            case 28:
                MusicController.refresh();
                // When the player is unlocked and present, it refreshes the stored position while
                // playing and seeks back by that amount. Example: elapsed 42000 gives
                // seekBy(-42000), which returns to the start.
                if (!((Boolean) MusicController.isLocked.getValue())) {
                    if (MusicController.player != null) {
                        MutableState state = MusicController.isPlaying;
                        LongCell progress = MusicController.position;
                        MediaPlayer mediaPlayer = MusicController.player;
                        long elapsed;
                        if (mediaPlayer == null) {
                            elapsed = progress.get();
                        } else {
                            if (((Boolean) state.getValue()).booleanValue()) {
                                try {
                                    // A failing position read is ignored, so the last stored
                                    // position is used.
                                    progress.set(mediaPlayer.getCurrentPosition());
                                } catch (Throwable ex) {
                                }
                            }
                            elapsed = progress.get();
                        }
                        MusicController.seekBy(-(int) elapsed);
                        return unit;
                    }
                    IntCursor index = MusicController.cursorIndex;
                }
                IntCursor currentIndex = MusicController.cursorIndex;
                return unit;
            default:
                throw null;
        }
    }
}
