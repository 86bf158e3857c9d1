/*
 * The music of the game library screen. customName is the name of the user's own track (the file
 * customFile, its name under the preference ui.libraryMusic.customName), or null for the bundled
 * track (asset music/library.ogg). play starts it in a loop (fromStart restarts a playing track),
 * stop ends and releases it.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.io.File;
import java.io.IOException;

public final class LibraryMusic {
    public static final String BUNDLED_ASSET = "music/library.ogg";

    public static final MutableState customName = SnapshotStateKt.mutableStateOf(storedName(), SnapshotStateKt.structuralEqualityPolicy());

    private static MediaPlayer player;

    private LibraryMusic() {
    }

    private static String storedName() {
        try {
            return AppHelper.prefs().getString("ui.libraryMusic.customName", null);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static File customFile(Context context) {
        return new File(context.getFilesDir(), "library_music_custom");
    }

    public static synchronized void play(Context context, boolean fromStart) {
        if (player != null) {
            if (fromStart) {
                player.seekTo(0);
            }
            return;
        }
        MediaPlayer next = new MediaPlayer();
        try {
            setSource(next, context, customName.getValue(), customFile(context), BUNDLED_ASSET);
            next.setLooping(true);
            next.prepare();
            next.start();
            player = next;
        } catch (Exception e) {
            Log.w("LibraryMusic", "library music unavailable: " + e.getMessage());
            next.release();
        }
    }

    public static synchronized void stop(Context context) {
        MediaPlayer current = player;
        player = null;
        release(current);
    }

    /**
     * Sets the source of a player to a track the app keeps: the user's own file custom while it
     * has a name and exists, else the bundled asset (this and PauseMusic share it).
     */
    static void setSource(MediaPlayer next, Context context, Object name, File custom, String asset) throws IOException {
        if (name != null && custom.isFile()) {
            next.setDataSource(custom.getAbsolutePath());
        } else {
            try (AssetFileDescriptor descriptor = context.getAssets().openFd(asset)) {
                next.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            }
        }
    }

    /** Stops (when it started) and releases a player, if there is one. */
    static void release(MediaPlayer current) {
        if (current != null) {
            try {
                current.stop();
            } catch (IllegalStateException ignored) {
                // A player that never started cannot stop; releasing it is enough.
            }
            current.release();
        }
    }
}
