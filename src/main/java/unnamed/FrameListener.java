/*
 * Gives FrameListener empty default handlers for input events and timestamps.
 */
package unnamed;

import android.view.InputEvent;
import java.util.EventListener;

public interface FrameListener extends TimeListener, EventListener {
    default void onEvent(InputEvent inputEvent) {
    }

    @Override
    default void onTimestamp(long timestamp) {
    }
}
