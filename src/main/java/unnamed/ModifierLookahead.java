/*
 * The lookahead delegate (x42) of a layout-modifier coordinator (BoundsDrawingLayoutNode), as
 * Compose's LookaheadDelegate for a layout modifier node: it measures and places ahead on behalf
 * of that coordinator.
 */
package unnamed;

public final class ModifierLookahead extends x42 {
    public ModifierLookahead(LayoutCoordinator coordinator) {
        super(coordinator);
    }
}
