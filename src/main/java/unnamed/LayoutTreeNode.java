/*
 * A node of the app's layout tree: its layout direction, its lookahead root (when it is laid out
 * ahead) and the delegate that runs its measure and layout passes.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;

public class LayoutTreeNode {
    public final LayoutNodeDelegate layoutDelegate = new LayoutNodeDelegate();
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public LayoutTreeNode lookaheadRoot;
    /** The density its coordinators measure with. */
    public Density density = DensityKt.Density(1.0f, 1.0f);
    /** The view that owns the tree, once the node is attached (null before). */
    public SemanticsOwnerHost owner;
}
