/*
 * Restart block of the mod manager's sections: when the composition runs a section's scope
 * again, it calls the section with the same serial and CRC and the first call's changed flags,
 * marked as forced. Kinds 1 and 4 belong to ModManagerUtils.ExternalPnachSection, kinds 2 and 3
 * to ModManagerUtils.BuiltInModsSection.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeBlock implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int kind;
    public final String serial;
    public final String crc;

    public RecomposeBlock(int changed, int kind, String serial, String crc) {
        this.changed = changed;
        this.kind = kind;
        this.serial = serial;
        this.crc = crc;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 2:
            case 3:
                ModManagerUtils.BuiltInModsSection(serial, crc, composer, flags);
                break;
            default:
                ModManagerUtils.ExternalPnachSection(serial, crc, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
