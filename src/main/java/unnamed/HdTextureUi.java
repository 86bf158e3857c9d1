/*
 * The MODS page's HD textures section: tells whether the HD Overhaul texture pack is in place
 * (HdOverhaulManager) and offers Off and On for the profile's HD textures setting; the choice
 * goes to the page's setting setter. Without the pack the choice is locked. An instance is the
 * section's restart block.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * Fields hold the last call's arguments so that invoke can run section again with the same values.
 */
public final class HdTextureUi implements Function2<Composer, Integer, Unit> {
    public final String serial;
    public final String crc;
    public final boolean hdTextures;
    public final boolean editable;
    public final Transformer onChange;
    public final int changed;

    public HdTextureUi(String serial, String crc, boolean hdTextures, boolean editable, Transformer onChange, int changed) {
        this.serial = serial;
        this.crc = crc;
        this.hdTextures = hdTextures;
        this.editable = editable;
        this.onChange = onChange;
        this.changed = changed;
    }

    public static void section(String serial, String crc, boolean hdTextures, boolean editable, Transformer onChange, Composer composer, int changed) {
        // The constant is this group's key; Compose matches it against the previous composition to
        // find this section's slot.
        composer.startRestartGroup(-1093552150);
        // The low bit of changed, which invoke sets, forces the body to run; otherwise Compose may
        // skip the section and keep what it drew before.
        if (composer.shouldExecute(true, changed & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Checked on every composition, so a pack that is installed while the page is open
            // shows up on the next redraw.
            boolean installed = HdOverhaulManager.isInstalled(context);
            PersonaSettingsUiKt.drawBodyText(0, composer, installed ? "HD Overhaul texture pack: installed." : "HD Overhaul texture pack: not installed.");
            // Off maps to false and On to true, and onChange receives that Boolean; the chooser is
            // locked when the page is not editable or the pack is missing.
            PersonaSettingsUiKt.drawOptionChooser("HD Overhaul textures",
                    CollectionsKt.listOf(new Pair[]{new Pair("Off", Boolean.FALSE), new Pair("On", Boolean.TRUE)}),
                    hdTextures, editable && installed, onChange, composer, 0);
            PersonaSettingsUiKt.drawBodyText(0, composer, "HD textures load when the game starts.");
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the group can trigger a redraw, so then no
        // restart block is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new HdTextureUi(serial, crc, hdTextures, editable, onChange, changed));
        }
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        // Setting bit 1 marks the run as forced, and updateChangedFlags adapts the stored flags
        // before section is called again.
        section(serial, crc, hdTextures, editable, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
