/*
 * Restart block of the settings page's text rows: kind 0 runs drawHeading again, any other kind
 * drawBodyText, with the same text and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRecomposeBlock implements Function2<Composer, Integer, Unit> {
    public final String text;
    public final int changed;
    public final int kind;

    public TextRecomposeBlock(String text, int changed, int kind) {
        this.text = text;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 0) {
            PersonaSettingsUiKt.drawHeading(flags, composer, text);
        } else {
            PersonaSettingsUiKt.drawBodyText(flags, composer, text);
        }
        return Unit.INSTANCE;
    }
}
