/*
 * Restart block of PersonaSettingsUiKt.drawGpuDriverSection. The section ends its group at three
 * places (no usable GPU, no compatible pack, full controls); each registers one of these with its
 * place as kind, and every kind draws the section again with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GpuDriverBlock implements Function2<Composer, Integer, Unit> {
    public final String driverId;
    public final boolean enabled;
    public final Transformer onSelect;
    public final int changed;
    public final int kind;

    public GpuDriverBlock(String driverId, boolean enabled, Transformer onSelect, int changed, int kind) {
        this.driverId = driverId;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        PersonaSettingsUiKt.drawGpuDriverSection(driverId, enabled, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
