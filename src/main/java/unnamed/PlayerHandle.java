/*
 * The player a playback controller drives: the shared MediaPlayer of MusicController, read when
 * it is needed (it may be replaced or cleared between steps).
 */
package unnamed;

import android.media.MediaPlayer;

public final class PlayerHandle {

    public MediaPlayer player() {
        return MusicController.player;
    }
}
