package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyDetails extends DescriptorBase implements Described {

    /**
     * The getClass calls throw NullPointerException for a null package or module before the base
     * constructor runs.
     */
    public LazyDetails(final PackageRef samePackage, final ModuleRef module) {
        super(samePackage, module);
        samePackage.getClass();
        module.getClass();
        DeferredCall callable5 = new DeferredCall(11, this);
        // Details are computed on first access by a DeferredCall bound to this instance, using the
        // PUBLICATION thread-safety mode.
        lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, callable5);
    }

    public final Lazy lazy;

    @Override
    public final Details details() {
        return (DetailsImpl) lazy.getValue();
    }
}
