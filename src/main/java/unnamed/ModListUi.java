/*
 * The MODS page's mod list: the game's built-in mods and, when showExternal is set, its external
 * patch files, both drawn by ModManagerUtils for the serial and CRC. An instance is the section's
 * restart block.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws the mod list as a Compose restart group. section always draws the built-in mods, and draws
 * the external patch section only when showExternal is true. It then registers an instance holding
 * the same serial, CRC, flag and change bits, so Compose can rerun just this section through
 * invoke.
 */
public final class ModListUi implements Function2<Composer, Integer, Unit> {
    public final String serial;
    public final String crc;
    public final boolean showExternal;
    public final int changed;

    public ModListUi(String serial, String crc, boolean showExternal, int changed) {
        this.serial = serial;
        this.crc = crc;
        this.showExternal = showExternal;
        this.changed = changed;
    }

    public static void section(String serial, String crc, boolean showExternal, Composer composer, int changed) {
        composer.startRestartGroup(-1420739627);
        // Compose decides here whether to run the body or skip to the group's end; bit 0 of
        // changed is the force flag that invoke sets.
        if (composer.shouldExecute(true, changed & 1)) {
            ModManagerUtils.BuiltInModsSection(serial, crc, composer, 0);
            // The group key changes with showExternal, so switching the external section on or off
            // replaces this group rather than reusing its old slots.
            composer.startReplaceableGroup(showExternal ? -1420739001 : -1420739002);
            if (showExternal) {
                ModManagerUtils.ExternalPnachSection(serial, crc, composer, 0);
            }
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // endRestartGroup gives a scope only when the body read state, so this restart block
            // is registered only then.
            scope.updateScope(new ModListUi(serial, crc, showExternal, changed));
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Setting bit 0 forces the body to run on restart, and updateChangedFlags turns the saved
        // change bits into what a fresh pass expects.
        section(serial, crc, showExternal, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
