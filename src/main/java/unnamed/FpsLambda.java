/*
 * Restart block of ModManagerUtils.FpsSection (both of its exits use it): runs the section again
 * with the same arguments and the first call's changed flags, marked as forced.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FpsLambda implements Function2<Composer, Integer, Unit> {
    public final String serial;
    public final String crc;
    public final boolean enabled;
    public final int lastRate;
    public final Transformer onRate;
    public final int changed;
    public final int kind;

    public FpsLambda(String serial, String crc, boolean enabled, int lastRate, Transformer onRate, int changed, int kind) {
        this.serial = serial;
        this.crc = crc;
        this.enabled = enabled;
        this.lastRate = lastRate;
        this.onRate = onRate;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        ModManagerUtils.FpsSection(serial, crc, enabled, lastRate, onRate, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
