/*
 * Stand-in for the listener type that FrameListener extends: told the timestamp of each frame.
 */
package unnamed;

public interface TimeListener {
    void onTimestamp(long timestamp);
}
