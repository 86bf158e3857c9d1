/*
 * Lays out the on-screen pad for one canvas size. The size is packed like a Compose IntSize (width
 * in the high 32 bits, height in the low 32 bits); with no area the renderer is not laid out and
 * holds no buttons. Each control has a default place given as fractions of the canvas and a normal
 * size in units of scale (the shorter canvas side / 360). A saved ControlPlacement for the
 * control's label moves it and multiplies its size; every centre is kept far enough from the
 * edges that the whole control stays on the canvas. The right stick is laid out only when
 * rightStick is true (otherwise that side of the screen steers the camera).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class PersonaPadRenderer {
    public final long canvasSize;
    public final boolean rightStick;
    public final Map placements;
    /** True when the canvas has an area and the buttons below were placed on it. */
    public final boolean laidOut;
    /** Size unit of the controls: the shorter canvas side divided by 360. */
    public final float scale;
    /** The laid-out controls as PadArea, in drawing order. */
    public final ArrayList<PadArea> buttons = new ArrayList<>();

    public PersonaPadRenderer(long canvasSize, boolean rightStick, Map placements) {
        this.canvasSize = canvasSize;
        this.rightStick = rightStick;
        this.placements = placements;
        int width = (int) (canvasSize >> 32);
        int height = (int) (canvasSize & 0xffffffffL);
        if (width <= 0 || height <= 0) {
            this.laidOut = false;
            this.scale = 1.0F;
            return;
        }
        this.laidOut = true;
        float scale = Math.min(width, height) / 360.0F;
        this.scale = scale;
        float w = width;
        float h = height;
        add(w, h, "D-PAD", TouchRegion.DPAD, 0, 0.12F, 0.40F, 60.0F, 60.0F, true);
        add(w, h, "LEFT", TouchRegion.LEFT, 0, 0.24F, 0.76F, 65.0F, 65.0F, true);
        if (rightStick) {
            add(w, h, "RIGHT", TouchRegion.RIGHT, 0, 0.70F, 0.78F, 48.0F, 48.0F, true);
        }
        add(w, h, "\u25b3", TouchRegion.BUTTON, 100, 0.88F, 0.30F, 28.0F, 28.0F, true);
        add(w, h, "\u25cb", TouchRegion.BUTTON, 97, 0.95F, 0.45F, 28.0F, 28.0F, true);
        add(w, h, "\u2715", TouchRegion.BUTTON, 96, 0.88F, 0.60F, 28.0F, 28.0F, true);
        add(w, h, "\u25a1", TouchRegion.BUTTON, 99, 0.81F, 0.45F, 28.0F, 28.0F, true);
        add(w, h, "L2", TouchRegion.BUTTON, 104, 0.06F, 0.08F, 30.0F, 16.0F, false);
        add(w, h, "L1", TouchRegion.BUTTON, 102, 0.17F, 0.08F, 30.0F, 16.0F, false);
        add(w, h, "R1", TouchRegion.BUTTON, 103, 0.83F, 0.08F, 30.0F, 16.0F, false);
        add(w, h, "R2", TouchRegion.BUTTON, 105, 0.94F, 0.08F, 30.0F, 16.0F, false);
        add(w, h, "SELECT", TouchRegion.BUTTON, 109, 0.42F, 0.92F, 30.0F, 14.0F, false);
        add(w, h, "START", TouchRegion.BUTTON, 108, 0.58F, 0.92F, 30.0F, 14.0F, false);
        add(w, h, "II", TouchRegion.PAUSE, 0, 0.50F, 0.08F, 22.0F, 22.0F, true);
    }

    /**
     * Places one control: the saved placement for its label (if any) gives the position and size
     * factor, else the defaults; the centre is kept inside the canvas by the control's half size.
     */
    private void add(float width, float height, String label, TouchRegion kind, int keyCode, float defaultX, float defaultY,
            float radius, float halfHeight, boolean round) {
        float x = defaultX;
        float y = defaultY;
        float sizeFactor = 1.0F;
        Object saved = placements != null ? placements.get(label) : null;
        if (saved instanceof ControlPlacement) {
            ControlPlacement placement = (ControlPlacement) saved;
            x = placement.x;
            y = placement.y;
            sizeFactor = placement.scale;
        }
        float scaledRadius = radius * scale * sizeFactor;
        float scaledHalfHeight = halfHeight * scale * sizeFactor;
        float centerX = TouchControlsUi.clampWithin(x * width, scaledRadius, width);
        float centerY = TouchControlsUi.clampWithin(y * height, scaledHalfHeight, height);
        long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
        buttons.add(new PadArea(label, kind, keyCode, center, scaledRadius, scaledHalfHeight, round));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonaPadRenderer)) {
            return false;
        }
        PersonaPadRenderer renderer = (PersonaPadRenderer) other;
        return canvasSize == renderer.canvasSize && rightStick == renderer.rightStick
                && (placements == null ? renderer.placements == null : placements.equals(renderer.placements));
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(canvasSize) * 31 + (rightStick ? 1 : 0)) * 31 + (placements == null ? 0 : placements.hashCode());
    }
}
