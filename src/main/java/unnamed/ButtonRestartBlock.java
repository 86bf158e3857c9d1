/*
 * Restart block of the pause menu's buttons: when the composition runs a button's scope again, it
 * calls PauseMenuKt.MenuButton (label form) or PauseMenuKt.ActionButton (content form) with the
 * arguments of the first call and its changed flags, marked as forced.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonRestartBlock implements Function2<Composer, Integer, Unit> {
    public final String label;
    public final Function3 content;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    /** MenuButton's restart: the label names the button. */
    public ButtonRestartBlock(String label, Modifier modifier, boolean enabled, boolean selected, Function0 onClick, int changed, int defaults) {
        this.label = label;
        this.content = null;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /** ActionButton's restart: the caller's content is the label. */
    public ButtonRestartBlock(Function0 onClick, Modifier modifier, boolean enabled, boolean selected, Function3 content, int changed, int defaults) {
        this.label = null;
        this.content = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        if (this.content == null) {
            PauseMenuKt.MenuButton(this.label, this.modifier, this.enabled, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        } else {
            PauseMenuKt.ActionButton(this.onClick, this.modifier, this.enabled, this.selected, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        }
        return Unit.INSTANCE;
    }
}
