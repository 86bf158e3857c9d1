/*
 * Draw block of the layout editor's canvas: draws the pad as laid out for editing (nothing
 * pressed) and outlines the selected control in the accent colour.
 */
package unnamed;

import android.graphics.Paint;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws the pad for the layout editor. drawTouchControls first paints the controls from the layout
 * and settings with a fresh PersonaPadVisual. Then, when a control is selected, an accent-coloured
 * outline is drawn over it: a circle for a round area, a rounded rectangle otherwise.
 */
public final class DragLambda implements Function1 {
    public final PersonaPadRenderer layout;
    public final TouchSettings settings;
    public final Paint paint;
    public final PadArea selected;
    public final long accentColor;

    public DragLambda(PersonaPadRenderer layout, TouchSettings settings, Paint paint, PadArea selected, long accentColor) {
        this.layout = layout;
        this.settings = settings;
        this.paint = paint;
        this.selected = selected;
        this.accentColor = accentColor;
    }

    @Override
    public final Object invoke(Object drawTarget) {
        PadPainter painter = PadPainter.of(drawTarget);
        // A draw target that PadPainter cannot wrap ends the block without drawing anything.
        if (painter == null) {
            return Unit.INSTANCE;
        }
        TouchControlsUi.drawTouchControls(painter, this.layout, this.settings, new PersonaPadVisual(), this.paint);
        PadArea area = this.selected;
        if (area != null) {
            PadStroke outline = new PadStroke(3.0F * this.layout.scale, 0.0F, 0, 0, 30);
            if (area.round) {
                PadPainter.drawCircle(painter, this.accentColor, area.radius, area.center, outline, 104);
            } else {
                // The rectangle is centred on the area: with center (100, 50), radius 40 and
                // halfHeight 20, topLeft is (60, 30) and the size is 80 by 40.
                long topLeft = PackedPoint.subtract(area.center, PackedPoint.of(area.radius, area.halfHeight));
                PadPainter.drawRoundRect(painter, this.accentColor, topLeft, PackedPoint.of(area.radius * 2.0F, area.halfHeight * 2.0F),
                        PackedPoint.of(7.0F * this.layout.scale, 7.0F * this.layout.scale), outline, 224);
            }
        }
        return Unit.INSTANCE;
    }
}
