/*
 * The lookahead pass of a layout node: its alignment lines and whether children that read
 * lookahead coordinates while placing must be placed again.
 */
package unnamed;

public final class LookaheadPass {
    public final AlignmentLinesState alignmentLines = new AlignmentLinesState();
    public boolean childrenNeedPlacement;

    /** Children that used this node's lookahead coordinates while placing must be placed again. */
    public void notifyChildrenUsingLookaheadCoordinatesWhilePlacing() {
        childrenNeedPlacement = true;
    }
}
