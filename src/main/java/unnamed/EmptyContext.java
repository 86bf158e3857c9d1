/*
 * Empty context: no lookup finds an element, removing a key changes nothing, folding returns the
 * initial value untouched, and adding another context yields that context.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements Resource, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Object fold(Operation operation, Object initial) { return initial; }

    @Override
    public final ContextElement get(Key key) {
        // getClass rejects a null key with NullPointerException even though the key is not
        // otherwise used.
        key.getClass();
        return null;
    }

    @Override
    public final Resource minusKey(Key key) {
        key.getClass();
        return this;
    }

    @Override
    public final Resource plus(Resource context) {
        context.getClass();
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
