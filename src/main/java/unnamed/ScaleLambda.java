/*
 * The layout editor's scale slider: stores the new size factor for the selected control (placed
 * where it is drawn now, as fractions of the canvas) in a new map in the positions holder, keeps
 * its label selected and clears the status message. Without a selected control it does nothing.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleLambda implements Function1 {
    public final PadArea selected;
    public final PersonaPadRenderer layout;
    public final MutableState positions;
    public final MutableState label;
    public final MutableState message;

    public ScaleLambda(PadArea selected, PersonaPadRenderer layout, MutableState positions, MutableState label, MutableState message) {
        this.selected = selected;
        this.layout = layout;
        this.positions = positions;
        this.label = label;
        this.message = message;
    }

    @Override
    public final Object invoke(Object value) {
        PadArea area = this.selected;
        if (area == null) {
            return Unit.INSTANCE;
        }
        float scale = ((Number) value).floatValue();
        Map current = (Map) this.positions.getValue();
        Object saved = current.get(area.label);
        float x;
        float y;
        if (saved instanceof ControlPlacement) {
            x = ((ControlPlacement) saved).x;
            y = ((ControlPlacement) saved).y;
        } else {
            int width = (int) (this.layout.canvasSize >> 32);
            int height = (int) (this.layout.canvasSize & 0xffffffffL);
            x = width > 0 ? PackedPoint.x(area.center) / width : 0.5F;
            y = height > 0 ? PackedPoint.y(area.center) / height : 0.5F;
        }
        Map updated = new LinkedHashMap(current);
        updated.put(area.label, new ControlPlacement(x, y, scale));
        this.positions.setValue(updated);
        this.label.setValue(area.label);
        this.message.setValue(null);
        return Unit.INSTANCE;
    }
}
