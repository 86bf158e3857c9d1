/*
 * Function reference bound to ArrayUtils.min(int, int); render unboxes two Numbers and returns the
 * smaller as an Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.math.MathKt;

public final class MinFunction extends FunctionReferenceImpl implements Function2 {
    public static final MinFunction MIN = new MinFunction(2, MathKt.class, "min", "min(II)I", 1);

    public MinFunction(int arity, Class owner, String name, String signature, int flag) {
        super(arity, owner, name, signature, flag);
    }

    @Override
    public final Object invoke(Object arg1, Object a2) {
        // For example, 3 and -2 give -2; arguments that are not Numbers throw ClassCastException.
        return Integer.valueOf(Math.min(((Number) arg1).intValue(), ((Number) a2).intValue()));
    }
}
