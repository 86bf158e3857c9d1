/*
 * Restart block of PersonaSettingsUiKt.drawActionButton: runs the button again with the arguments
 * and flags of the call that drew it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonBlock implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 action;
    /**
     * The changed flags of the first call; invoke sets their lowest bit before every redraw.
     */
    public final int changed;
    public final int defaults;

    public ActionButtonBlock(String label, boolean enabled, boolean selected, Function0 action, int changed, int defaults) {
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The composer's Integer argument is ignored, so only the stored flags decide how the button
     * redraws.
     */
    @Override
    public Unit invoke(Composer composer, Integer force) {
        // OR-ing 1 sets the bit Compose reads as a forced recomposition, and updateChangedFlags
        // adapts the stored flags for a restart. Defaults go through unchanged.
        PersonaSettingsUiKt.drawActionButton(label, enabled, selected, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
