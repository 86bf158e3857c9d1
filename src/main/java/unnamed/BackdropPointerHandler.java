/*
 * Pointer input of the layout editor's backdrop: consumes every touch, so that nothing behind the
 * editor (the game's touch pad) receives it.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

public final class BackdropPointerHandler implements PointerInputEventHandler {
    public static final BackdropPointerHandler INSTANCE = new BackdropPointerHandler();

    private BackdropPointerHandler() {
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        return scope.awaitPointerEventScope(new PointerLoopBlock(1, null, null), continuation);
    }
}
