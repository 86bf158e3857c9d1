/*
 * The click on one save-state slot button. Save / load menu form (SaveSlotsContent): saving over
 * an occupied slot first asks (the slot goes into the overwrite holder); anything else goes to
 * PauseMenuKt.validateSaveFile, which asks about a legacy state on load or starts the save or
 * load. Slot-list form (SaveLoadSlotsContent, id 3): the slot's index goes into the selection
 * holder, which opens that slot's detail view.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SlotSelectAction implements Function0<Unit> {
    public final int id;
    public final int slot;
    public final CoroutineScope scope;
    public final Function0 onBackToGame;
    public final MutableState overwriteSlot;
    public final MutableState isSaveInProgress;
    public final MutableState legacyModProfile;
    public final MutableState saveName;
    public final boolean isSaving;
    public final boolean occupied;
    public final boolean paused;
    /** The selection holder of the slot-list form. */
    public final MutableState selectedIndex;

    public SlotSelectAction(int slot, CoroutineScope scope, Function0 onBackToGame, MutableState overwriteSlot, MutableState isSaveInProgress, MutableState legacyModProfile, MutableState saveName, boolean isSaving, boolean occupied, boolean paused) {
        this.id = -1;
        this.slot = slot;
        this.scope = scope;
        this.onBackToGame = onBackToGame;
        this.overwriteSlot = overwriteSlot;
        this.isSaveInProgress = isSaveInProgress;
        this.legacyModProfile = legacyModProfile;
        this.saveName = saveName;
        this.isSaving = isSaving;
        this.occupied = occupied;
        this.paused = paused;
        this.selectedIndex = null;
    }

    public SlotSelectAction(int slot, MutableState selectedIndex, int id) {
        this.id = id;
        this.slot = slot;
        this.selectedIndex = selectedIndex;
        this.scope = null;
        this.onBackToGame = null;
        this.overwriteSlot = null;
        this.isSaveInProgress = null;
        this.legacyModProfile = null;
        this.saveName = null;
        this.isSaving = false;
        this.occupied = false;
        this.paused = false;
    }

    @Override
    public Unit invoke() {
        if (this.selectedIndex != null) {
            this.selectedIndex.setValue(Integer.valueOf(this.slot));
            return Unit.INSTANCE;
        }
        if (this.isSaving && this.occupied) {
            this.overwriteSlot.setValue(Integer.valueOf(this.slot));
            return Unit.INSTANCE;
        }
        PauseMenuKt.validateSaveFile(this.slot, this.scope, this.onBackToGame, this.isSaveInProgress, this.legacyModProfile, this.overwriteSlot, this.saveName, this.paused, this.isSaving, false);
        return Unit.INSTANCE;
    }
}
