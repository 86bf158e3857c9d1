/*
 * A node of the app's layout tree: its layout direction, its lookahead root (when it is laid out
 * ahead) and the delegate that runs its measure and layout passes.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public class LayoutTreeNode {
    public final LayoutNodeDelegate layoutDelegate = new LayoutNodeDelegate();
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public LayoutTreeNode lookaheadRoot;
}
