/*
 * Restart block of PauseMenuKt.PauseMenu (id 15 after a settings page, 16 after the main screen):
 * both run the pause menu again with the first call's changed flags marked as forced.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PauseMenuUpdate implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int id;

    public PauseMenuUpdate(int changed, int id) {
        this.changed = changed;
        this.id = id;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        PauseMenuKt.PauseMenu(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
