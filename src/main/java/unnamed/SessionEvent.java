/*
 * Events of an emulator session: it started, or it was shut down.
 */
package unnamed;

public enum SessionEvent {
    Started,
    ShutDown
}
