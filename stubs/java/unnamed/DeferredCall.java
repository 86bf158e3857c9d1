/*
 * Stand-in for a library's decompiled lambda class (a Function0 whose kind selects the body).
 * Kind 11: the details of a LazyDetails, computed on first access.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredCall implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredCall(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                return new DetailsImpl((LazyDetails) target);
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
