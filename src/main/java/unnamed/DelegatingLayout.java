/*
 * Node whose dispatch hands each observed state pass straight to the Transformer in its public
 * delegate field.
 */
package unnamed;

import androidx.compose.ui.Modifier.Node;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.GlobalPositionAwareModifierNode;

public final class DelegatingLayout extends Node implements GlobalPositionAwareModifierNode {

    public Transformer delegate;

    @Override
    public final void onGloballyPositioned(LayoutCoordinates pass) {
        delegate.transform(pass);
    }
}
