/*
 * Composable callback that forwards its stored arguments to one of two renderers, chosen by kind,
 * which each constructor fixes. payload and subject are stored as supertypes and cast back in
 * invoke to the types the matching constructor took.
 */
package unnamed;

public final class DispatchCallback implements ComposableLambda {
    public final int kind;
    public final ComponentHost owner;
    public final Object payload;
    public final boolean flag;
    public final ActionSubject subject;
    public final int mask;
    public final int index;

    public DispatchCallback(ComponentHost owner, String payload, int mask, int index, boolean flag, Transformer subject, int flags) {
        this.kind = 1;
        this.owner = owner;
        this.payload = payload;
        this.mask = mask;
        this.index = index;
        this.flag = flag;
        this.subject = subject;
    }

    public DispatchCallback(ComponentHost owner, ActionBody payload, boolean flag, ActionOwner subject, int mask, int index) {
        this.kind = 0;
        this.owner = owner;
        this.payload = payload;
        this.flag = flag;
        this.subject = subject;
        this.mask = mask;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            // Kind 0 adds bit 1 to mask to build the changed flags; kind 1 builds them from 1
            // alone and passes mask through as an ordinary argument.
            case 0:
                FactoryRenderer.renderFactory(this.owner, (ActionBody) this.payload, this.flag, (ActionOwner) this.subject, (Composer) composer, StateFactory.updateChangedFlags(this.mask | 1), this.index);
                break;
            default:
                NavigationHost.render(this.owner, (String) this.payload, this.mask, this.index, this.flag, (Transformer) this.subject, (Composer) composer, StateFactory.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
