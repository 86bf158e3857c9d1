/*
 * Keeps a lazily computed ResolvedTarget, built by LazyInit(10, this) through LazyFactory in
 * PUBLICATION mode. Both constructors set it up the same way after the base constructor.
 * getResolved returns that value, and forward hands receiver and value to its apply, so the target
 * is built on the first use of either.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KProperty1Impl;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;

public final class LazyDelegateHolder extends KProperty1Impl implements KMutableProperty1 {
    public final Lazy resolved;

    public LazyDelegateHolder(KDeclarationContainerImpl host, PropertyDescriptor descriptor) {
        super(host, descriptor);
        LazyInit getResolved = new LazyInit(10, this);
        this.resolved = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, getResolved);
    }

    @Override
    public final ResolvedTarget getSetter() {
        return (ResolvedTarget) this.resolved.getValue();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((ResolvedTarget) this.resolved.getValue()).call(receiver, value);
    }

    public LazyDelegateHolder(KDeclarationContainerImpl host, String name, String signature, Object receiver) {
        super(host, name, signature, receiver);
        LazyInit getResolved = new LazyInit(10, this);
        this.resolved = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, getResolved);
    }
}
