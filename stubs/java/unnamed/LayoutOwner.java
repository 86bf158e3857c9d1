/*
 * Stand-in of the owner's deferred layout pass (DispatchRunnable 2): the owner to measure and lay
 * out, the semantics check that follows, and the flag that a pass is pending.
 */
package unnamed;

public abstract class LayoutOwner {
    public final SemanticsOwnerHost layoutNode;
    public boolean pendingLayout;

    protected LayoutOwner(SemanticsOwnerHost layoutNode) {
        this.layoutNode = layoutNode;
    }

    /** Compares the semantics tree with the last one and reports changes. */
    public abstract void checkSemantics();
}
