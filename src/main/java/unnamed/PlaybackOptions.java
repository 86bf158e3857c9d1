/*
 * Options of a playback controller: whether its steps run in reverse order of the input.
 */
package unnamed;

public final class PlaybackOptions {
    public final boolean reverse;

    public PlaybackOptions(boolean reverse) {
        this.reverse = reverse;
    }
}
