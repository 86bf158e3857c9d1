/*
 * Restart block of StateProfileManager.SaveLoadScreen: when the composition asks the screen's
 * scope to run again, it calls SaveLoadScreen with the same arguments and the changed flags of
 * the first call, marked as forced.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2<Composer, Integer, Unit> {
    public final String serial;
    public final String crc;
    public final String gameTitle;
    public final Function2 launcher;
    public final Function0 action;
    public final int changed;

    public RecomposeAction(String serial, String crc, String gameTitle, Function2 launcher, Function0 action, int changed) {
        this.serial = serial;
        this.crc = crc;
        this.gameTitle = gameTitle;
        this.launcher = launcher;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        StateProfileManager.SaveLoadScreen(serial, crc, gameTitle, launcher, action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
