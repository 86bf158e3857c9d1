/*
 * Pointer input of the touch overlay (kind 1): runs the controller's touch loop over the pointer
 * events of the overlay.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

public final class ControllerPointerLambda implements PointerInputEventHandler {
    public final int kind;
    public final PersonaTouchController controller;

    public ControllerPointerLambda(int kind, PersonaTouchController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        return scope.awaitPointerEventScope(new PointerLoopBlock(0, this.controller, null), continuation);
    }
}
