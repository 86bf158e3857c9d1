/*
 * Restart block of TouchControlsUi.touchOptionsMenu: recomposes it with the same title, actions,
 * flags and defaults.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures one touchOptionsMenu call, so Compose can rerun only that menu with the same title and
 * the edit-layout and back actions.
 */
public final class OptionsMenuRestart implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final Function0 onEditLayout;
    public final Function0 onBack;
    public final int flags;
    public final int defaults;

    public OptionsMenuRestart(String title, Function0 onEditLayout, Function0 onBack, int flags, int defaults) {
        this.title = title;
        this.onEditLayout = onEditLayout;
        this.onBack = onBack;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Only flags gets bit 0 set to force the rerun. defaults is passed on unchanged, because
        // only the changed-flags word is adjusted between passes.
        TouchControlsUi.touchOptionsMenu(this.title, this.onEditLayout, this.onBack, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
