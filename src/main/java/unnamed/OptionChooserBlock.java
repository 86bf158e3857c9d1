/*
 * Restart block of PersonaSettingsUiKt.drawOptionChooser: draws the chooser again with the same
 * title, options, selected value, enabled flag, setter and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of one drawOptionChooser call, so that Compose can redraw just that chooser
 * when state it read changes.
 */
public final class OptionChooserBlock implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final List options;
    public final Object value;
    public final boolean enabled;
    public final Transformer onSelect;
    public final int changed;
    public final int kind;

    public OptionChooserBlock(String title, List options, Object value, boolean enabled, Transformer onSelect, int changed, int kind) {
        this.title = title;
        this.options = options;
        this.value = value;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // ORing in 1 sets the force bit so the chooser body runs again on restart, and
        // updateChangedFlags turns the saved change bits into the form a new pass expects.
        PersonaSettingsUiKt.drawOptionChooser(title, options, value, enabled, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
