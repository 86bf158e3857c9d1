/*
 * The progress of the upload bar: uploaded bytes over total bytes as a fraction from 0 to 1.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProgressSupplier implements Function0<Float> {
    public final long uploaded;
    public final long total;

    public ProgressSupplier(long uploaded, long total) {
        this.uploaded = uploaded;
        this.total = total;
    }

    @Override
    public Float invoke() {
        if (this.total <= 0L) {
            return 0.0f;
        }
        return Math.max(0.0f, Math.min(1.0f, (float) this.uploaded / (float) this.total));
    }
}
