/*
 * Supplies one of the owner's two integer metrics as a Float, chosen by a mode that is fixed at
 * construction and read again on every invoke call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScaleSupplier implements Function0 {
    public final int mode;
    public final ScaleHost owner;

    public ScaleSupplier(ScaleHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Mode 0 reads the first metric; every other value, not only 1, reads the second.
        switch (this.mode) {
            case 0:
                return Float.valueOf(this.owner.metrics.first.getIntValue());
            default:
                return Float.valueOf(this.owner.metrics.second.getIntValue());
        }
    }
}
