/*
 * Stand-in for Compose UI's applier: inserts, moves and removes LayoutNode children as the real
 * runtime tells it, and asks the host to redraw when a batch of changes ends.
 */
package composehost;

import androidx.compose.runtime.AbstractApplier;

public final class LayoutNodeApplier extends AbstractApplier<LayoutNode> {

    private final Runnable onChanged;

    public LayoutNodeApplier(LayoutNode root, Runnable onChanged) {
        super(root);
        this.onChanged = onChanged;
    }

    @Override
    public void insertTopDown(int index, LayoutNode instance) {
    }

    @Override
    public void insertBottomUp(int index, LayoutNode instance) {
        getCurrent().children.add(index, instance);
    }

    @Override
    public void remove(int index, int count) {
        remove(getCurrent().children, index, count);
    }

    @Override
    public void move(int from, int to, int count) {
        move(getCurrent().children, from, to, count);
    }

    @Override
    protected void onClear() {
        getRoot().children.clear();
    }

    @Override
    public void onEndChanges() {
        onChanged.run();
    }
}
