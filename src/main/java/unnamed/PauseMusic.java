/*
 * The music of the pause menu. customName is the name of the user's own track (stored in the
 * app's files as pause_music_custom and its name under the preference pauseMusic.customName), or
 * null for the bundled track (asset music/pause.ogg). play starts the track in a loop, stop ends
 * and releases it; player is the playing MediaPlayer, or null.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.io.File;

public final class PauseMusic {
    public static final String CUSTOM_FILE = "pause_music_custom";
    public static final String BUNDLED_ASSET = "music/pause.ogg";

    public static final MutableState customName = SnapshotStateKt.mutableStateOf(storedName(), SnapshotStateKt.structuralEqualityPolicy());

    public static MediaPlayer player;

    private PauseMusic() {
    }

    private static String storedName() {
        try {
            return AppHelper.prefs().getString("pauseMusic.customName", null);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static File customFile(Context context) {
        return new File(context.getFilesDir(), CUSTOM_FILE);
    }

    public static synchronized void play(Context context) {
        stop();
        MediaPlayer next = new MediaPlayer();
        try {
            LibraryMusic.setSource(next, context, customName.getValue(), customFile(context), BUNDLED_ASSET);
            next.setLooping(true);
            next.prepare();
            next.start();
            player = next;
        } catch (Exception e) {
            Log.w("PauseMusic", "pause music unavailable: " + e.getMessage());
            next.release();
        }
    }

    public static synchronized void stop() {
        MediaPlayer current = player;
        player = null;
        LibraryMusic.release(current);
    }
}
