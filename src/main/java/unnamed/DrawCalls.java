/*
 * Calls into Compose UI's drawing and semantics API whose compiled names carry a value-class
 * suffix (getSize-NH-jbRc, toPx-0680j_4, drawCircle-VaOC9Bg, drawLine-NGM6Ib0, the Stroke
 * constructor, Role.box-impl) and so cannot be written in Java source: each one is looked up once
 * by its compiled name and invoked. Packed Offset and Size values are handled as their longs
 * (x or width in the high 32 bits, y or height in the low 32 bits, as float bits).
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.unit.Density;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DrawCalls {

    private DrawCalls() {
    }

    private static Object call(Method method, Object target, Object... arguments) {
        try {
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
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method method(Class<?> owner, String name, Class<?>... parameters) {
        try {
            return owner.getMethod(name, parameters);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /** DrawScope.size as a packed Size. */
    public static long getSize(DrawScope scope) {
        return (Long) call(method(DrawScope.class, "getSize-NH-jbRc"), scope);
    }

    /** Density.toPx for a dp value. */
    public static float toPx(DrawScope scope, float dp) {
        return (Float) call(method(Density.class, "toPx-0680j_4", float.class), scope, dp);
    }

    /** drawCircle(color, radius, center, alpha 1, style) with no colour filter and the default blend mode (SrcOver). */
    public static void drawCircle(DrawScope scope, long color, float radius, long center, DrawStyle style) {
        Method draw = method(DrawScope.class, "drawCircle-VaOC9Bg", long.class, float.class, long.class, float.class, DrawStyle.class, androidx.compose.ui.graphics.ColorFilter.class, int.class);
        call(draw, scope, color, radius, center, 1.0f, style, null, 3);
    }

    /** drawLine(color, start, end, strokeWidth) with butt caps, alpha 1 and the default blend mode. */
    public static void drawLine(DrawScope scope, long color, long start, long end, float strokeWidth) {
        Method draw = method(DrawScope.class, "drawLine-NGM6Ib0", long.class, long.class, long.class, float.class, int.class, androidx.compose.ui.graphics.PathEffect.class, float.class, androidx.compose.ui.graphics.ColorFilter.class, int.class);
        call(draw, scope, color, start, end, strokeWidth, 0, null, 1.0f, null, 3);
    }

    /** A Stroke of the given width with the default miter (4), butt cap and miter join. */
    public static Stroke stroke(float width) {
        try {
            Constructor<Stroke> constructor = Stroke.class.getConstructor(float.class, float.class, int.class, int.class, androidx.compose.ui.graphics.PathEffect.class, kotlin.jvm.internal.DefaultConstructorMarker.class);
            return constructor.newInstance(width, 4.0f, 0, 0, null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The boxed Role named by its Companion getter, for example "getButton-o7Vup1c". */
    public static Role role(String companionGetter) {
        int value = (Integer) call(method(Role.Companion.getClass(), companionGetter), Role.Companion);
        return (Role) call(method(Role.class, "box-impl", int.class), null, value);
    }

    /** Offset a + Offset b, both packed. */
    public static long plus(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) (a & 0xffffffffL)) + Float.intBitsToFloat((int) (b & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
