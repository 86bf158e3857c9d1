/*
 * The view that owns a Compose layout tree (Compose UI's owner), as far as the app's code calls it:
 * measure and lay out pending nodes, the semantics owner (its root node), and whether layout
 * bounds are shown.
 */
package unnamed;

public interface SemanticsOwnerHost {
    void measureAndLayout(boolean sendPointerUpdate);

    Owner getSemanticsOwner();

    boolean getShowLayoutBounds();

    /** Owner of the semantics tree. */
    interface Owner {
        Object root();
    }
}
