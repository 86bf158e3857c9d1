/*
 * Restart block of PauseMenuKt.SaveStateMenu: runs the save or load slot menu again with the same
 * mode and close action and the first call's changed flags marked as forced.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveStateUpdate implements Function2<Composer, Integer, Unit> {
    public final boolean isSaveMode;
    public final Function0 onClose;
    public final int changed;
    public final int id;

    public SaveStateUpdate(boolean isSaveMode, Function0 onClose, int changed, int id) {
        this.isSaveMode = isSaveMode;
        this.onClose = onClose;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        PauseMenuKt.SaveStateMenu(this.isSaveMode, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
