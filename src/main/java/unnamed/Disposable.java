/*
 * Scoped node interface adding a single notifyChanged callback.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public interface Disposable extends DelegatableNode {
    void notifyChanged();
}
