/*
 * Stand-in for Compose runtime's slot table writer as a recorded operation uses it: an insert is
 * bracketed by beginInsert and endInsert, and set stores a value at an anchor.
 */
package unnamed;

public interface SlotEditor {
    void beginInsert();

    void set(SlotAnchor anchor, Object value);

    void endInsert();
}
