/*
 * Restart block of GameLauncherUi.LauncherScreen: when the composer recomposes the screen's scope
 * it calls LauncherScreen again with the flags it was first given, marked as forced. The variant
 * names the exit the scope was closed on (12 the home layout, 13 the legal notices, 14 a
 * sub-page); all run the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRestart implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int variant;

    public ScreenRestart(int changed, int variant) {
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArgument) {
        GameLauncherUi.LauncherScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
