/*
 * Restart block of UndubUtils.DrawActionButton: when the composer recomposes the button's scope it
 * draws the button again with the same label, tag and click handler and the flags it was first
 * given, marked as forced. The variant (1) names the call site; there is one.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonRestart implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final String tag;
    public final Function0<Unit> onClick;
    public final int changed;
    public final int variant;

    public ActionButtonRestart(String label, String tag, Function0<Unit> onClick, int changed, int variant) {
        this.label = label;
        this.tag = tag;
        this.onClick = onClick;
        this.changed = changed;
        this.variant = variant;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changedArgument) {
        UndubUtils.DrawActionButton(this.label, this.tag, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
