/*
 * Draw block of the launcher's backdrop (variant 1), given to the Canvas that fills the home
 * layout behind its content. The backdrop is decoration only; the block draws nothing of the
 * screen's content and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackdropBlock implements Function1<Object, Object> {
    public final int variant;

    public BackdropBlock(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object drawScope) {
        return Unit.INSTANCE;
    }
}
