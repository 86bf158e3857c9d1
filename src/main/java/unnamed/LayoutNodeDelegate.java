/*
 * Runs the measure and layout passes of a LayoutTreeNode; lookaheadPassDelegate is the lookahead
 * pass, present only while the node is laid out ahead.
 */
package unnamed;

public final class LayoutNodeDelegate {
    public LookaheadPass lookaheadPassDelegate;
}
