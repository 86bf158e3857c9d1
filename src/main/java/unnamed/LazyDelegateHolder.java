/*
 * Keeps a lazily computed ResolvedTarget, built by LazyInit(10, this) through LazyFactory in
 * PUBLICATION mode. Both constructors set it up the same way after the base constructor.
 * getResolved returns that value, and forward hands receiver and value to its apply, so the target
 * is built on the first use of either.
 */
package unnamed;

public final class LazyDelegateHolder extends BaseDelegate implements DelegateContract {
    public final LazyValue resolved;

    public LazyDelegateHolder(HostContext host, Descriptor descriptor) {
        super(host, descriptor);
        LazyInit getResolved = new LazyInit(10, this);
        this.resolved = LazyFactory.create(LazyMode.PUBLICATION, getResolved);
    }

    @Override
    public final ResolvedTarget getResolved() {
        return (ResolvedTarget) this.resolved.getValue();
    }

    @Override
    public final void forward(Object receiver, Object value) {
        ((ResolvedTarget) this.resolved.getValue()).apply(receiver, value);
    }

    public LazyDelegateHolder(HostContext host, String name, String signature, Object receiver) {
        super(host, name, signature, receiver);
        LazyInit getResolved = new LazyInit(10, this);
        this.resolved = LazyFactory.create(LazyMode.PUBLICATION, getResolved);
    }
}
