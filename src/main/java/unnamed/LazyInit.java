/*
 * A lazily run initializer whose kind selects what it builds. Kind 10 builds the setter of a
 * LazyDelegateHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyInit implements Function0 {
    public final int kind;
    public final Object target;

    public LazyInit(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            default:
                return new ResolvedTarget((LazyDelegateHolder) target);
        }
    }
}
