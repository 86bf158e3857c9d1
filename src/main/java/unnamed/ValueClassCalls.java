/*
 * Compose UI members whose compiled names carry a value-class suffix (IntOffset.box-impl,
 * IntSize.box-impl, LayoutCoordinates.getSize-YbymL2g) and so cannot be written in Java source:
 * each is looked up by its compiled name and invoked. Also converts a packed IntSize to a packed
 * Size (IntSize.toSize()). Also Paint.color and Paint.style (setColor-8_81llA, setStyle-k9PVt8s).
 */
package unnamed;

import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ValueClassCalls {

    private ValueClassCalls() {
    }

    private static Object call(Class<?> owner, String name, Object target, Class<?>[] parameters, Object... arguments) {
        try {
            Method method = owner.getMethod(name, parameters);
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The boxed IntOffset of a packed value (x in the high 32 bits, y in the low 32 bits). */
    public static IntOffset intOffset(long packed) {
        return (IntOffset) call(IntOffset.class, "box-impl", null, new Class<?>[] {long.class}, packed);
    }

    /** The boxed IntSize of a packed value (width in the high 32 bits, height in the low 32 bits). */
    public static IntSize intSize(long packed) {
        return (IntSize) call(IntSize.class, "box-impl", null, new Class<?>[] {long.class}, packed);
    }

    /** LayoutCoordinates.size as a packed IntSize. */
    public static long sizeOf(LayoutCoordinates coordinates) {
        return (Long) call(LayoutCoordinates.class, "getSize-YbymL2g", coordinates, new Class<?>[0]);
    }

    /** paint.color = color (a packed Color). */
    public static void setColor(Paint paint, long color) {
        call(Paint.class, "setColor-8_81llA", paint, new Class<?>[] {long.class}, color);
    }

    /** paint.style = style (PaintingStyle: 0 fill, 1 stroke). */
    public static void setStyle(Paint paint, int style) {
        call(Paint.class, "setStyle-k9PVt8s", paint, new Class<?>[] {int.class}, style);
    }

    /** IntSize.toSize(): the packed Size (float bits) of a packed IntSize. */
    public static long toSize(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
