/*
 * Draws the touch pad onto an android.graphics.Canvas: circles and rounded rectangles filled or
 * outlined in a Compose packed colour (sRGB, ARGB in the high 32 bits), with positions and sizes
 * packed as two floats (x or width in the high 32 bits). Also converts packed colours: withAlpha
 * replaces the alpha and argb gives the Android colour int.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class PadPainter {
    public final Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PadPainter(Canvas canvas) {
        this.canvas = canvas;
    }

    /**
     * A painter for a draw target: an android.graphics.Canvas, a PadPainter, or a Compose DrawScope
     * whose canvas is backed by an Android canvas (found through the Android ui's
     * AndroidCanvas_androidKt.getNativeCanvas). Null when the target has no Android canvas.
     */
    public static PadPainter of(Object target) {
        if (target instanceof PadPainter) {
            return (PadPainter) target;
        }
        if (target instanceof Canvas) {
            return new PadPainter((Canvas) target);
        }
        if (target instanceof androidx.compose.ui.graphics.drawscope.DrawScope) {
            try {
                Object composeCanvas = ((androidx.compose.ui.graphics.drawscope.DrawScope) target).getDrawContext().getCanvas();
                Class<?> bridge = Class.forName("androidx.compose.ui.graphics.AndroidCanvas_androidKt");
                Object nativeCanvas = bridge.getMethod("getNativeCanvas", androidx.compose.ui.graphics.Canvas.class).invoke(null, composeCanvas);
                if (nativeCanvas instanceof Canvas) {
                    return new PadPainter((Canvas) nativeCanvas);
                }
            } catch (ReflectiveOperationException | RuntimeException | LinkageError failure) {
                return null;
            }
        }
        return null;
    }

    public static Canvas nativeCanvas(PadPainter painter) {
        return painter.canvas;
    }

    /** The Android ARGB int of a packed sRGB Compose colour. */
    public static int argb(long color) {
        return (int) (color >>> 32);
    }

    /** The packed colour with its alpha replaced (alpha from 0 to 1). */
    public static long withAlpha(float alpha, long color) {
        float clamped = alpha < 0.0F ? 0.0F : Math.min(alpha, 1.0F);
        int argb = argb(color) & 0x00ffffff | Math.round(clamped * 255.0F) << 24;
        return ((long) argb) << 32;
    }

    private Paint paintFor(long color, PadStroke style) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(argb(color));
        if (style != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(style.width);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        return paint;
    }

    public static void drawCircle(PadPainter painter, long color, float radius, long center, PadStroke style, int defaults) {
        painter.canvas.drawCircle(PackedPoint.x(center), PackedPoint.y(center), radius, painter.paintFor(color, style));
    }

    public static void drawRoundRect(PadPainter painter, long color, long topLeft, long size, long cornerRadius, PadStroke style, int defaults) {
        float left = PackedPoint.x(topLeft);
        float top = PackedPoint.y(topLeft);
        painter.canvas.drawRoundRect(left, top, left + PackedPoint.x(size), top + PackedPoint.y(size), PackedPoint.x(cornerRadius),
                PackedPoint.y(cornerRadius), painter.paintFor(color, style));
    }
}
