/*
 * Restart block of GameLauncherUi.MenuButton: repeats the call with the label, the enabled value
 * as it stood after defaulting, the click action and the original flag words (changed marked as
 * forced).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuButtonRestart implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;
    public final int variant;

    public MenuButtonRestart(String label, boolean enabled, Function0 onClick, int changed, int defaults, int variant) {
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
        this.variant = variant;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArgument) {
        GameLauncherUi.MenuButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults, this.onClick, composer, this.label, this.enabled);
        return Unit.INSTANCE;
    }
}
