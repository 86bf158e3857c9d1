/*
 * Restart block of UndubUtils.SkinsScreen: redraws the skins screen for the same state with the
 * flags it was first given, marked as forced. The variant (19) names the call site; there is one.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SkinsScreenRestart implements Function2<Composer, Integer, Unit> {
    public final MutableState<Object> state;
    public final int changed;
    public final int variant;

    public SkinsScreenRestart(MutableState<Object> state, int changed, int variant) {
        this.state = state;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArgument) {
        UndubUtils.SkinsScreen(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
