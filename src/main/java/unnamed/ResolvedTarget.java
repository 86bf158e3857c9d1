/*
 * The setter of a LazyDelegateHolder property: invoking it with a receiver and a value sets the
 * property on that receiver.
 */
package unnamed;

import kotlin.Unit;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.jvm.internal.KPropertyImpl;

public final class ResolvedTarget extends KPropertyImpl.Setter implements KMutableProperty1.Setter {
    public final LazyDelegateHolder property;

    public ResolvedTarget(LazyDelegateHolder property) {
        this.property = property;
    }

    @Override
    public LazyDelegateHolder getProperty() {
        return property;
    }

    @Override
    public Object invoke(Object receiver, Object value) {
        property.set(receiver, value);
        return Unit.INSTANCE;
    }
}
