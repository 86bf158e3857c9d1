/*
 * Pointer input of the layout editor's canvas: a finger that lands on a control selects it (its
 * label goes to the label holder) and drags it; every move stores the control's centre as a
 * ControlPlacement (fractions of the canvas, the control's saved scale kept) in a new map in the
 * positions holder and clears the status message. A finger that lands on no control moves nothing.
 * The controls are hit-tested on a renderer laid out for the canvas size in the size holder (a
 * PackedSize) with the current positions and the right stick shown, as the editor draws them.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final MutableState sizeHolder;
    public final MutableState positions;
    public final MutableState label;
    public final MutableState message;

    public PointerDragHandler(MutableState sizeHolder, MutableState positions, MutableState label, MutableState message) {
        this.sizeHolder = sizeHolder;
        this.positions = positions;
        this.label = label;
        this.message = message;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        PadInputCollector collector = new PadInputCollector(new DragFollower());
        return scope.awaitPointerEventScope(new PointerLoopBlock(2, collector, null), continuation);
    }

    /** Follows the collector: a new pointer id starts a drag, later values move the control. */
    private final class DragFollower implements Function1 {
        private long gestureId = -1L;
        private String dragged;

        @Override
        public Object invoke(Object value) {
            PadInputCollector collector = (PadInputCollector) value;
            long id = collector.getLastId();
            long position = collector.getLastValue();
            Object sizeValue = sizeHolder.getValue();
            long size = sizeValue instanceof PackedSize ? ((PackedSize) sizeValue).value : 0L;
            int width = (int) (size >> 32);
            int height = (int) (size & 0xffffffffL);
            if (width <= 0 || height <= 0) {
                return Unit.INSTANCE;
            }
            Map current = (Map) positions.getValue();
            if (id != gestureId) {
                gestureId = id;
                dragged = null;
                PersonaPadRenderer renderer = new PersonaPadRenderer(size, true, current);
                for (PadArea area : renderer.buttons) {
                    if (area.contains(position)) {
                        dragged = area.label;
                        label.setValue(area.label);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            if (dragged == null) {
                return Unit.INSTANCE;
            }
            float x = Math.max(0.0F, Math.min(1.0F, PackedPoint.x(position) / width));
            float y = Math.max(0.0F, Math.min(1.0F, PackedPoint.y(position) / height));
            Object saved = current.get(dragged);
            float scale = saved instanceof ControlPlacement ? ((ControlPlacement) saved).scale : 1.0F;
            Map moved = new LinkedHashMap(current);
            moved.put(dragged, new ControlPlacement(x, y, scale));
            positions.setValue(moved);
            message.setValue(null);
            return Unit.INSTANCE;
        }
    }
}
