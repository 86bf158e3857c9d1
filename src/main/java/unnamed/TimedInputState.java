/*
 * What LayoutHelpers.resetAndSetTime works on: an input record whose state can be reset and whose
 * time can be set. (The decompiled helper names it InputConnectionInfo, a name DispatchRunnable
 * uses for a different class, the input-method side of a text input session.)
 */
package unnamed;

public interface TimedInputState {
    State state();

    void setTime(long time);

    /** The resettable part of the record. */
    interface State {
        void reset();
    }
}
