/*
 * The launcher's page switches, each bound to the screen's page state; the variant picks the
 * target. 2 (back from the legal notices), 3 (close of the save states page) and 6 (BACK TO
 * LAUNCHER) go to "HOME"; 4 (back from the touch layout editor) goes to the "CONTROLS" settings
 * page it is opened from; 5 (EDIT BUTTON LAYOUT of that page: the settings page's edit-layout
 * callback) opens the editor, "LAYOUT"; 8, 9, 10 and 11 open "STATES", "SETTINGS", "MODS" and
 * "LEGAL_NOTICES".
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageAction implements Function0<Object> {
    public final MutableState pageState;
    public final int variant;

    public PageAction(MutableState pageState, int variant) {
        this.pageState = pageState;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        MutableState pageState = this.pageState;
        switch (this.variant) {
            case 4:
                pageState.setValue("CONTROLS");
                return Unit.INSTANCE;
            case 5:
                pageState.setValue("LAYOUT");
                return Unit.INSTANCE;
            case 8:
                pageState.setValue("STATES");
                return Unit.INSTANCE;
            case 9:
                pageState.setValue("SETTINGS");
                return Unit.INSTANCE;
            case 10:
                pageState.setValue("MODS");
                return Unit.INSTANCE;
            case 11:
                pageState.setValue("LEGAL_NOTICES");
                return Unit.INSTANCE;
            default:
                pageState.setValue("HOME");
                return Unit.INSTANCE;
        }
    }
}
