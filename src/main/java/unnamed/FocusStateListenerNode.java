/*
 * A modifier node that watches focus through a delegated FocusEventHandler. While the node is
 * focused it keeps at most one pinned Disposable2 handle.
 */
package unnamed;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.ObserverModifierNode;
import androidx.compose.ui.node.ObserverModifierNodeKt;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class FocusStateListenerNode extends DelegatingNode implements ObserverModifierNode, CompositionLocalConsumerModifierNode {

    public Disposable2 pendingHandle;

    public final FocusEventHandler focusHandler;

    public FocusStateListenerNode() {
        // Binds onFocusStateChange on this node as a two-argument callback; the handler is passed
        // to delegate before being stored in focusHandler.
        BoundFunctionReference focusChangeReference = new BoundFunctionReference(
                2,
                this,
                FocusStateListenerNode.class,
                "onFocusStateChange",
                "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V",
                0,
                0,
                1);
        FocusEventHandler handler = new FocusEventHandler(0, 9, focusChangeReference);
        delegate(handler);
        this.focusHandler = handler;
    }

    @Override
    public final void onObservedReadsChanged() {
        // The lambda run by CloseableUtils.observeFocus may store a handle in ref, and handle is
        // null if it stores none.
        ObjectRef ref = new ObjectRef();
        FocusLambda lambda = new FocusLambda(4, ref, this);
        ObserverModifierNodeKt.observeReads(this, lambda);

        Disposable2 handle = (Disposable2) ref.element;
        // While focused, the previous handle is released and the newly observed one is kept
        if (focusHandler.getFocusState().isFocused()) {
            Disposable2 pendingHandle = this.pendingHandle;
            if (pendingHandle != null) {
                pendingHandle.release();
            }
            if (handle != null) {
                handle.pin();
            } else {
                handle = null;
            }
            this.pendingHandle = handle;
        } else {
            releasePendingHandle();
        }
    }

    @Override
    public void onDetach() {
        releasePendingHandle();
    }

    private void releasePendingHandle() {
        Disposable2 pendingHandle = this.pendingHandle;
        if (pendingHandle != null) {
            pendingHandle.release();
            this.pendingHandle = null;
        }
    }
}
