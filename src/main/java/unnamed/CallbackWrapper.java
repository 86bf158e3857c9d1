/*
 * Decompiled-style lambda that hands a result on to a captured option; kind 22 passes the text
 * entered in an input prompt to the CallbackOption's onResult.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackWrapper implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 22:
                ((CallbackOption) this.target).onResult.invoke(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown callback kind " + this.kind);
        }
    }
}
