/*
 * The settings that are active now: the game they belong to (currentSerial, currentKind,
 * currentTitle) and its effective profile (currentProfile, a GameProfile that the settings screens
 * observe). saveProfile stores an edited profile for that game (or globally when no game is
 * active), reloads the effective profile and hands it to the core while a VM runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kr.co.iefriends.pcsx2.NativeApp;

public final class AppStartup {
    /** Serial of the game whose settings are active, or null for the global settings. */
    public static final MutableState currentSerial = state(null);

    /** GameKind.Game while a game's settings are active, else null. */
    public static final MutableState currentKind = state(null);

    /** Title of the active game, or null. */
    public static final MutableState currentTitle = state(null);

    /** The effective GameProfile of the active settings. */
    public static final MutableState currentProfile = state(GameProfileRepository.DEFAULT);

    private AppStartup() {
    }

    private static MutableState state(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The active game's id, or null when the global settings are active. */
    public static String activeGameId() {
        String serial = (String) currentSerial.getValue();
        if (currentKind.getValue() != GameKind.Game || serial == null || serial.trim().isEmpty()) {
            return null;
        }
        return serial;
    }

    /** Reloads currentProfile from the stored settings. */
    public static void refresh() {
        currentProfile.setValue(GameProfileRepository.load(activeGameId()));
    }

    /** Stores profile as the active settings, reloads them and hands them to a running core. */
    public static void saveProfile(GameProfile profile) {
        String gameId = activeGameId();
        if (gameId != null) {
            GameProfileRepository.saveForGame(gameId, profile);
        } else {
            GameProfileRepository.persist(profile);
        }
        refresh();
        if (NativeApp.hasActiveVM()) {
            ((GameProfile) currentProfile.getValue()).apply();
        }
    }
}
