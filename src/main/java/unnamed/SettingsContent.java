/*
 * Content of the pause menu's SETTINGS header when the running game cannot be identified (id 6):
 * a notice and a BACK button that returns to the main pause screen.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SettingsContent implements Function3<Object, Object, Object, Object> {
    public final MutableState selection;
    public final int id;

    public SettingsContent(MutableState selection, int id) {
        this.selection = selection;
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        int changed = (Integer) changedArgument;
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            TextKt.Text("The running game could not be identified, so its settings cannot be shown.", null, PauseMenuKt.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            PauseMenuKt.MenuButton("BACK", null, true, false, new HolderAction(this.selection, 14), composer, 6, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
