/*
 * Holds a session host reference, which can be replaced later, alongside the default event sink,
 * which is fixed when the object is built.
 */
package unnamed;

public final class SessionHolder {
    public final EventSink sink;
    public SessionHost hostRef;

    public SessionHolder(SessionHost host) {
        this.sink = EventSinks.DEFAULT;
        this.hostRef = host;
    }
}
