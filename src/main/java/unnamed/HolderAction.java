/*
 * A button or back action over one state holder of the pause and save-state menus. Ids 14, 24, 25 and
 * 26 (leaving a pause-menu page), 22 and 23 (cancelling the legacy-load and overwrite prompts) and
 * 27 (back from a slot's detail view) clear the holder to null; id 40 sets a Boolean holder to
 * true and id 41 sets it to false (opening and closing the pause menu's sub-screens).
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HolderAction implements Function0<Unit> {
    public final MutableState holder;
    public final int id;

    public HolderAction(MutableState holder, int id) {
        this.holder = holder;
        this.id = id;
    }

    @Override
    public Unit invoke() {
        switch (this.id) {
            case 40:
                this.holder.setValue(Boolean.TRUE);
                break;
            case 41:
                this.holder.setValue(Boolean.FALSE);
                break;
            default:
                this.holder.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
