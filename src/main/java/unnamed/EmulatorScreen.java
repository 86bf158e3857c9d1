/*
 * What the emulator activity shows and runs around its session. Its content is the in-game menu
 * (PauseMenuKt.PauseMenu) while the VM is paused and the touch layout editor is closed; otherwise
 * the touch controls and the layout editor overlays (TouchControlsUi), with back pausing a
 * running game; the app-wide error dialog (ErrorDialogHolder) is over both. It keeps the overlay
 * flags (OverlayFlags: a session is on screen, the menu is open) and runs the session's jobs:
 * NativeAppCoroutine's driver status record after boot, surface focus on resume and pad release
 * on pause, and the performance monitor (PerfMonitor, into perfSample) while the session runs,
 * whose reading shows as a plain text over the running game. Boot starts the game's play time
 * (PlaytimeTracker).
 * The launcher installs it into MainActivity, so that the activity itself depends only on the
 * app's core.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import composehost.ComposeHost;

import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kr.co.iefriends.pcsx2.MainActivity;
import kr.co.iefriends.pcsx2.NativeApp;

public final class EmulatorScreen implements MainActivity.Screen {
    public static final EmulatorScreen INSTANCE = new EmulatorScreen();

    /** The latest performance reading of the running session (a PerfSample), or null. */
    public static final MutableState perfSample = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /** Back while the game runs pauses it, which opens the in-game menu. */
    private static final Function0<Unit> pauseOnBack = () -> {
        AppHelper.pauseEmulation();
        return Unit.INSTANCE;
    };

    /** The main-thread scope of the running session's jobs, or null. */
    private CoroutineScope sessionScope;

    private EmulatorScreen() {
    }

    /** Makes this the emulator activity's screen. */
    public static void install() {
        MainActivity.screen = INSTANCE;
    }

    @Override
    public void onCreated(MainActivity activity) {
        // A composable lambda gives the content its own restart scope, so that a change of the run
        // state recomposes it.
        ComposeHost.setContent(activity, (Function2) ComposableLambdaKt.composableLambdaInstance(-1400000, true, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            EmulatorRunState state = (EmulatorRunState) EmulatorApplication.eState.getValue();
            boolean showMenu = state == EmulatorRunState.PAUSED && !(Boolean) TouchControlsUi.layoutEditorVisible.getValue();
            if (showMenu) {
                composer.startReplaceGroup(-1400001);
                PauseMenuKt.PauseMenu(composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1400002);
                BackHandlerKt.BackHandler(state == EmulatorRunState.RUNNING, pauseOnBack, composer, 0, 0);
                TouchControlsUi.touchControlsOverlay(composer, 0);
                TextKt.Text(perfText((PerfSample) perfSample.getValue()), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                composer.endReplaceGroup();
            }
            // Composed under the pause menu too: its visibility effect (keyed on that visibility)
            // must not start afresh when EDIT TOUCH LAYOUT closes the menu, or it hides the editor.
            TouchControlsUi.layoutEditorOverlay(composer, 0);
            ErrorDialogHolder.INSTANCE.Content(composer, 0);
            EffectsKt.SideEffect(() -> {
                OverlayFlags.menuOpen.setValue(showMenu);
                return Unit.INSTANCE;
            }, composer, 0);
            return Unit.INSTANCE;
        }));
    }

    /** PerfMonitor's reading as the game's screen shows it: the frame rate and, when read, the battery temperature. */
    static String perfText(PerfSample sample) {
        if (sample == null) {
            return "";
        }
        String text = "FPS " + (sample.fps == null ? "--" : String.format(Locale.US, "%.0f", sample.fps));
        return sample.battery == null ? text : text + String.format(Locale.US, "  %.1f \u00b0C", sample.battery);
    }

    @Override
    public void onBooted(MainActivity activity) {
        OverlayFlags.sessionActive.setValue(Boolean.TRUE);
        PlaytimeTracker.started(NativeApp.getGameSerial());
        // Records the custom GPU driver status of this session in the background.
        AppHelper.runAsync(new NativeAppCoroutine(2, null, 0));
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        sessionScope = scope;
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PerfMonitor(activity.getApplicationContext(), perfSample));
    }

    @Override
    public void onResumed(MainActivity activity) {
        // Gives the emulator surface focus while the game runs.
        new NativeAppCoroutine(2, null, 1).invoke(null, null);
    }

    @Override
    public void onPaused(MainActivity activity) {
        // No pad button stays held while the activity is away.
        new NativeAppCoroutine(2, null, 6).invoke(null, null);
    }

    @Override
    public void onDestroyed(MainActivity activity) {
        CoroutineScope scope = sessionScope;
        sessionScope = null;
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
        if (EmulatorApplication.eState.getValue() == EmulatorRunState.STOPPED) {
            OverlayFlags.sessionActive.setValue(Boolean.FALSE);
            OverlayFlags.menuOpen.setValue(Boolean.FALSE);
        }
    }
}
