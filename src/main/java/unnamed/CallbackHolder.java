/*
 * Modifier node that passes every NodeEvent it receives straight to the Transformer given at
 * construction.
 */
package unnamed;

import androidx.compose.ui.Modifier.Node;
import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusState;

public final class CallbackHolder extends Node implements FocusEventModifierNode {
    public final Transformer callback;

    public CallbackHolder(Transformer callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onFocusEvent(FocusState event) {
        this.callback.transform(event);
    }
}
