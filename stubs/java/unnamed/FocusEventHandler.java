/*
 * Stand-in for Compose's focus target node (its real constructor takes a value class, so Java
 * cannot call it): a modifier node built from a focusability, a defaults mask and the callback
 * told of focus changes, with the current focus state. The stand-in's node is never focused.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.focus.FocusStateImpl;

import kotlin.jvm.functions.Function2;

public final class FocusEventHandler extends Modifier.Node {
    public final int focusability;
    public final Function2 onFocusChange;
    public FocusState focusState = FocusStateImpl.Inactive;

    public FocusEventHandler(int focusability, int defaults, Function2 onFocusChange) {
        this.focusability = focusability;
        this.onFocusChange = onFocusChange;
    }

    public FocusState getFocusState() {
        return focusState;
    }
}
