package unnamed;

public final class LazyDetails extends DescriptorBase implements Described {

    /**
     * The getClass calls throw NullPointerException for a null package or module before the base
     * constructor runs.
     */
    public LazyDetails(final PackageRef samePackage, final ModuleRef module) {
        samePackage.getClass();
        module.getClass();
        super(samePackage, module);
        DeferredCall callable5 = new DeferredCall(11, this);
        // Details are computed on first access by a DeferredCall bound to this instance, using the
        // PUBLICATION thread-safety mode.
        lazy = Lazies.create(ThreadSafety.PUBLICATION, callable5);
    }

    public final LazyValue lazy;

    @Override
    public final Details details() {
        return (DetailsImpl) lazy.getValue();
    }
}
