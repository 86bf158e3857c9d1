/*
 * Gives FrameListener empty default handlers for input events and timestamps.
 */
package unnamed;

public interface FrameListener extends TimeListener, EventListener {
    default void onEvent(InputEvent inputEvent) {
    }

    @Override
    default void onTimestamp(long timestamp) {
    }
}
