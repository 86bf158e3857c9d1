/*
 * Restart block of TouchControlsUi.layoutEditorScreen (kind 7): recomposes it with the same close
 * action and the caller's flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RestartWithCallback implements Function2<Composer, Integer, Unit> {
    public final int flags;
    public final int kind;
    public final Function0 onClose;

    public RestartWithCallback(int flags, int kind, Function0 onClose) {
        this.flags = flags;
        this.kind = kind;
        this.onClose = onClose;
    }

    /**
     * The changed argument is not used; the restart repeats the first call exactly.
     */
    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The close action captured at construction is passed again, and flags | 1 sets the force
        // bit before updateChangedFlags so the restarted screen cannot be skipped.
        TouchControlsUi.layoutEditorScreen(this.onClose, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
