/*
 * An editor's state: five optional values (selection first and second, the pending edit, the
 * message and the error). copy keeps the fields whose bit is set in mask and sets the others from
 * the arguments (bit 0 first ... bit 4 error), as the decompiled copy$default did.
 */
package unnamed;

public final class EditorState {
    public final Object first;
    public final Object second;
    public final Object pending;
    public final Object message;
    public final Object error;

    public EditorState(Object first, Object second, Object pending, Object message, Object error) {
        this.first = first;
        this.second = second;
        this.pending = pending;
        this.message = message;
        this.error = error;
    }

    public static EditorState copy(EditorState state, Object first, Object second, Object pending, Object message, Object error, int mask) {
        return new EditorState((mask & 1) != 0 ? state.first : first, (mask & 2) != 0 ? state.second : second,
                (mask & 4) != 0 ? state.pending : pending, (mask & 8) != 0 ? state.message : message,
                (mask & 16) != 0 ? state.error : error);
    }
}
