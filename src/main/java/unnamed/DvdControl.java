/*
 * The on-screen control row of the DVD player, by ordinal: previous, rewind, forward, next, play,
 * play/pause and stop. entries lists them in that order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum DvdControl {
    PREVIOUS,
    REWIND,
    FORWARD,
    NEXT,
    PLAY,
    PLAY_PAUSE,
    STOP;

    public static final List entries = Collections.unmodifiableList(Arrays.asList(values()));
}
