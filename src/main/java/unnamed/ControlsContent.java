/*
 * Back action of the pause menu's main screen (id 0): closes the open sub-screen, first the save
 * slots, then the load slots, then the controls page; with none open it resumes the game.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControlsContent implements Function0<Unit> {
    public final MutableState saveSlotsOpen;
    public final MutableState loadSlotsOpen;
    public final MutableState controlsPage;
    public final int id;

    public ControlsContent(MutableState saveSlotsOpen, MutableState loadSlotsOpen, MutableState controlsPage, int id) {
        this.saveSlotsOpen = saveSlotsOpen;
        this.loadSlotsOpen = loadSlotsOpen;
        this.controlsPage = controlsPage;
        this.id = id;
    }

    @Override
    public Unit invoke() {
        if (((Boolean) this.saveSlotsOpen.getValue()).booleanValue()) {
            this.saveSlotsOpen.setValue(Boolean.FALSE);
        } else if (((Boolean) this.loadSlotsOpen.getValue()).booleanValue()) {
            this.loadSlotsOpen.setValue(Boolean.FALSE);
        } else if (((Boolean) this.controlsPage.getValue()).booleanValue()) {
            this.controlsPage.setValue(Boolean.FALSE);
        } else {
            AppHelper.resumeEmulation();
        }
        return Unit.INSTANCE;
    }
}
