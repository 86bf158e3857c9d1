/*
 * Restart block of the argument-less touch overlays: kinds 20, 23 and 24 recompose
 * TouchControlsUi.touchControlsOverlay, kinds 21 and 22 TouchControlsUi.layoutEditorOverlay, with
 * the caller's flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartLambda implements Function2<Composer, Integer, Unit> {
    public final int flags;
    public final int kind;

    public RestartLambda(int flags, int kind) {
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The | 1 sets the force bit on the captured flags before updateChangedFlags, so the
        // restarted overlay recomposes instead of skipping.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        switch (this.kind) {
            case 21:
            case 22:
                TouchControlsUi.layoutEditorOverlay(composer, updated);
                break;
            // Every kind except 21 and 22 lands here, so any kind not listed still recomposes the
            // touch controls overlay.
            default:
                TouchControlsUi.touchControlsOverlay(composer, updated);
                break;
        }
        return Unit.INSTANCE;
    }
}
