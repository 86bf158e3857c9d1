/*
 * Composable callback that draws one of two settings panels chosen by mode: 0 draws the
 * import/restore panel, and any other value draws the memory cards panel. Both calls get the same
 * profile, enabled flag and pair of transformers, together with the forwarded composer and a fixed
 * changed-flags value built from 3457.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PairedToggleAction implements Function2 {
    public final int mode;
    public final GameProfile state;
    public final boolean enabled;
    public final Transformer onPress;
    public final Transformer onRelease;

    public PairedToggleAction(GameProfile state, boolean enabled, Transformer onPress, Transformer onRelease, int flags, int mode) {
        this.mode = mode;
        this.state = state;
        this.enabled = enabled;
        this.onPress = onPress;
        this.onRelease = onRelease;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                PersonaSettingsUiKt.drawImportRestorePanel(this.state, this.enabled, this.onPress, this.onRelease, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(3457));
                break;
            default:
                PersonaSettingsUiKt.drawMemoryCardsPanel(this.state, this.enabled, this.onPress, this.onRelease, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(3457));
                break;
        }
        return Unit.INSTANCE;
    }
}
