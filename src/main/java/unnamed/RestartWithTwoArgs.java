/*
 * Restart block of TouchControlsUi.layoutEditor (kind 8): recomposes it with the same settings,
 * close action and the caller's flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RestartWithTwoArgs implements Function2<Composer, Integer, Unit> {
    public final int flags;
    public final int kind;
    /**
     * settings and onClose must be the arguments the first call received, because the restart
     * repeats that call with them.
     */
    public final TouchSettings settings;
    public final Function0 onClose;

    public RestartWithTwoArgs(int flags, int kind, TouchSettings settings, Function0 onClose) {
        this.flags = flags;
        this.kind = kind;
        this.settings = settings;
        this.onClose = onClose;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The changed value passed in is not used. The captured settings and close action go back
        // in unchanged, and flags | 1 forces the recomposition through updateChangedFlags.
        TouchControlsUi.layoutEditor(this.settings, this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
