/*
 * Stand-in for the library's default event sink.
 */
package unnamed;

public final class EventSinks {
    public static final EventSink DEFAULT = new EventSink() {
    };

    private EventSinks() {
    }
}
