/*
 * Restart block of PersonaSettingsUiKt.drawSettingsPage: draws the whole page again with the
 * serial, CRC, page title, actions, paused flag, page setter and flags of the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one drawSettingsPage call so that the composer can rerun it. invoke
 * passes every stored argument back as it was, except the changed flags: these get bit 0 set, so
 * the rerun is forced and not skipped. The Integer argument of invoke is not read.
 */
public final class SettingsPageBlock implements Function2<Composer, Integer, Unit> {
    public final String serial;
    public final String crc;
    public final String page;
    public final Function0 action;
    public final Function0 back;
    public final boolean paused;
    public final Transformer onPage;
    public final int changed;
    /**
     * Handed back unchanged, so the parameters that took their default values in the first call
     * take them again in the rerun.
     */
    public final int defaults;

    public SettingsPageBlock(String serial, String crc, String page, Function0 action, Function0 back, boolean paused, Transformer onPage, int changed, int defaults) {
        this.serial = serial;
        this.crc = crc;
        this.page = page;
        this.action = action;
        this.back = back;
        this.paused = paused;
        this.onPage = onPage;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        PersonaSettingsUiKt.drawSettingsPage(serial, crc, page, action, back, paused, onPage, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
