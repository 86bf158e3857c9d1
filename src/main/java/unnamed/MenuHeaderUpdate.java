/*
 * Restart block of PauseMenuKt.MenuHeader: calls it again with the same title, subtitle, game name
 * and content, and the first call's changed flags marked as forced.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuHeaderUpdate implements Function2<Composer, Integer, Unit> {
    public final String title;
    public final String subtitle;
    public final String gameName;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public MenuHeaderUpdate(String title, String subtitle, String gameName, Function3 content, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.gameName = gameName;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        PauseMenuKt.MenuHeader(this.title, this.subtitle, this.gameName, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
