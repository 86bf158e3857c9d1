/*
 * What the emulator activity shows and runs around its session: the in-game menu
 * (PauseMenuKt.PauseMenu, with the app-wide error dialog) as its Compose content, and
 * NativeAppCoroutine's session jobs (the driver status record after boot, surface focus on
 * resume, the pad release on pause). The launcher installs it into MainActivity, so that the
 * activity itself depends only on the app's core.
 */
package unnamed;

import composehost.ComposeHost;

import kotlin.Unit;

import kr.co.iefriends.pcsx2.MainActivity;

public final class EmulatorScreen implements MainActivity.Screen {
    public static final EmulatorScreen INSTANCE = new EmulatorScreen();

    private EmulatorScreen() {
    }

    /** Makes this the emulator activity's screen. */
    public static void install() {
        MainActivity.screen = INSTANCE;
    }

    @Override
    public void onCreated(MainActivity activity) {
        ComposeHost.setContent(activity, (composer, changed) -> {
            PauseMenuKt.PauseMenu(composer, changed);
            ErrorDialogHolder.INSTANCE.Content(composer, 0);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBooted(MainActivity activity) {
        // Records the custom GPU driver status of this session in the background.
        AppHelper.runAsync(new NativeAppCoroutine(2, null, 0));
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
}
