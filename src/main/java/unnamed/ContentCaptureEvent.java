/*
 * A content-capture event for a semantics node: its id, the snapshot time, appear or disappear,
 * and the node data for an appear event.
 */
package unnamed;

public final class ContentCaptureEvent {
    public final int id;
    public final long timestamp;
    public final EventType type;
    public final Object data;

    public ContentCaptureEvent(int id, long timestamp, EventType type, Object data) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.data = data;
    }

    public enum EventType {
        VIEW_APPEAR,
        VIEW_DISAPPEAR
    }
}
