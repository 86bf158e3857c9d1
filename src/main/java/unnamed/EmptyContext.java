/*
 * Empty context: no lookup finds an element, removing a key changes nothing, folding returns the
 * initial value untouched, and adding another context yields that context.
 */
package unnamed;

import java.io.Serializable;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) { return initial; }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        // getClass rejects a null key with NullPointerException even though the key is not
        // otherwise used.
        key.getClass();
        return null;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        key.getClass();
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        context.getClass();
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
