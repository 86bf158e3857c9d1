/*
 * Starts a game from the launcher: prepares the stopped emulator for the disc through
 * StateProfileManager.preparePersonaLaunch (which gives the path to boot, or null after reporting
 * why) and opens the boot splash (BootSplashActivity, which hands its extras on to the emulator
 * activity) with that path and, when a save state is to be loaded after boot, its slot. Gives null
 * when the game was started, or the notice to show.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.selritix.BootSplashActivity;

public final class GameLaunch {
    /** Intent extras the emulator activity reads: the path to boot and the state slot to load. */
    public static final String EXTRA_BOOT_PATH = "bootPath";
    public static final String EXTRA_STATE_SLOT = "stateSlot";

    private GameLaunch() {
    }

    public static String start(Context context, DiscImage disc, Integer slot) {
        GameEntry game = disc.game;
        String bootPath;
        try {
            bootPath = StateProfileManager.preparePersonaLaunch(context, game.serial, disc.detail, game.uri.toString());
        } catch (Exception refused) {
            // preparePersonaLaunch reports why it refuses by throwing; its message is the notice.
            return refused.getMessage() != null ? refused.getMessage() : "The game could not be started.";
        }
        if (bootPath == null) {
            return "The game could not be started.";
        }
        // The launched game's settings become the active ones (those the paused settings page edits).
        AppStartup.currentSerial.setValue(game.serial);
        AppStartup.currentKind.setValue(GameKind.Game);
        AppStartup.currentTitle.setValue(game.title);
        AppStartup.refresh();
        Intent intent = new Intent(context, BootSplashActivity.class).putExtra(EXTRA_BOOT_PATH, bootPath);
        if (slot != null) {
            intent.putExtra(EXTRA_STATE_SLOT, slot.intValue());
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return null;
    }
}
