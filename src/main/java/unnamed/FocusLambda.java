/*
 * Decompiled lambda class whose variant selects the body; the bodies are blocks run under
 * ObserverModifierNodeKt.observeReads by modifier nodes.
 * Variant 3 (CanvasDrawNode, first = the node, second = its DrawHolder): runs the node's builder
 * (painter) on the holder and stores the DrawResult it returns in the holder.
 * Other variants belong to other nodes (FocusStateListenerNode passes 4); their owners add them.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.PinnableContainerKt;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class FocusLambda implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public FocusLambda(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 3: {
                CanvasDrawNode node = (CanvasDrawNode) this.first;
                DrawHolder holder = (DrawHolder) this.second;
                holder.result = (DrawResult) node.painter.transform(holder);
                return Unit.INSTANCE;
            }
            case 4: {
                // FocusStateListenerNode (first = the Ref.ObjectRef to fill, second = the node):
                // reads the node's current LocalPinnableContainer into the ref.
                Ref.ObjectRef ref = (Ref.ObjectRef) this.first;
                FocusStateListenerNode node = (FocusStateListenerNode) this.second;
                ref.element = CompositionLocalConsumerModifierNodeKt.currentValueOf(node, PinnableContainerKt.getLocalPinnableContainer());
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
