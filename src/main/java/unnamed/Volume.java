/*
 * The music player's volume (0..1): kept in an observable holder and applied to the shared
 * MediaPlayer of MusicController when one is playing.
 */
package unnamed;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class Volume {
    public static final MutableState level = SnapshotStateKt.mutableStateOf(1.0f, SnapshotStateKt.structuralEqualityPolicy());

    private Volume() {
    }

    public static void setLevel(float value) {
        float clamped = Math.max(0.0f, Math.min(1.0f, value));
        level.setValue(clamped);
        MediaPlayer player = MusicController.player;
        if (player != null) {
            try {
                player.setVolume(clamped, clamped);
            } catch (Throwable ignored) {
            }
        }
    }
}
