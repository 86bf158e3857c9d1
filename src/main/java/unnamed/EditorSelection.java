/*
 * A pair of editor values to select (first, second).
 */
package unnamed;

public final class EditorSelection {
    public final Object first;
    public final Object second;

    public EditorSelection(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
