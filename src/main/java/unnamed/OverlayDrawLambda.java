/*
 * Draw block of the touch overlay (kind 7): draws the laid-out pad with the controller's current
 * visual state (held keys and stick offsets).
 */
package unnamed;

import android.graphics.Paint;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OverlayDrawLambda implements Function1 {
    public final PersonaPadRenderer layout;
    public final TouchSettings settings;
    public final PersonaTouchController controller;
    public final Paint paint;
    public final int kind;

    public OverlayDrawLambda(PersonaPadRenderer layout, TouchSettings settings, PersonaTouchController controller, Paint paint, int kind) {
        this.layout = layout;
        this.settings = settings;
        this.controller = controller;
        this.paint = paint;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object drawTarget) {
        PadPainter painter = PadPainter.of(drawTarget);
        if (painter != null) {
            TouchControlsUi.drawTouchControls(painter, this.layout, this.settings, (PersonaPadVisual) this.controller.stateFlow.getValue(), this.paint);
        }
        return Unit.INSTANCE;
    }
}
