/*
 * Renders the save/load slot menu as a composable body. It shows a status line while the game is
 * not yet paused or the slots are still being read, a progress line while a save or load runs, and
 * the current save name. It then shows exactly one of three panels: a pending legacy-profile
 * warning wins over a pending overwrite confirmation, and either one replaces the ten-slot list
 * and its BACK TO GAME button. The MutableState fields are shared state that is read on every pass
 * and handed to the slot actions. While isSaveInProgress is true, every button is disabled.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class SaveSlotsContent implements Function3<Object, Object, Object, Object> {
    public final boolean paused;
    public final boolean isSaving;
    public final CoroutineScope settings;
    public final Function0 onBackToGame;
    public final MutableState saveSlots;
    public final MutableState isSaveInProgress;
    public final MutableState saveName;
    public final MutableState overwriteSlot;
    public final MutableState legacyModProfile;

    public SaveSlotsContent(boolean paused, boolean isSaving, CoroutineScope settings, Function0 onBackToGame, MutableState saveSlots, MutableState isSaveInProgress, MutableState saveName, MutableState overwriteSlot, MutableState legacyModProfile) {
        this.paused = paused;
        this.isSaving = isSaving;
        this.settings = settings;
        this.onBackToGame = onBackToGame;
        this.saveSlots = saveSlots;
        this.isSaveInProgress = isSaveInProgress;
        this.saveName = saveName;
        this.overwriteSlot = overwriteSlot;
        this.legacyModProfile = legacyModProfile;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The whole body runs unless the composer reports that the inputs are unchanged and
        // skipping is allowed. In that case the else branch skips to the group end and the
        // previous output stays.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Only one status message shows, and waiting takes precedence over reading. When the
            // game is paused and the slots are loaded, an empty group with the shared key still
            // opens, so the groups have the same shape on every pass.
            if (!this.paused) {
                composer.startReplaceGroup(-1002402197);
                TextKt.Text("Waiting for the game to pause...", null, PauseMenuKt.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                composer.endReplaceGroup();
            } else if ((List) this.saveSlots.getValue() == null) {
                composer.startReplaceGroup(-1002296394);
                TextKt.Text("Reading save slots...", null, PauseMenuKt.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1019357926);
                composer.endReplaceGroup();
            }
            // isSaving picks the wording; for example, false during a load gives "Loading...".
            if ((Boolean) this.isSaveInProgress.getValue()) {
                composer.startReplaceGroup(-1002207145);
                String progressText = this.isSaving ? "Saving..." : "Loading...";
                TextKt.Text(progressText, null, PauseMenuKt.highlightColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1019357926);
                composer.endReplaceGroup();
            }
            // A blank or whitespace-only name shows nothing.
            if (!StringsKt.isBlank((String) this.saveName.getValue())) {
                composer.startReplaceGroup(-1002043310);
                TextKt.Text((String) this.saveName.getValue(), null, PauseMenuKt.textColor, TextUnitKt.getSp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1019357926);
                composer.endReplaceGroup();
            }
            // Both values are read before branching. A non-null legacy index takes priority, so an
            // overwrite index is ignored while a legacy prompt is pending.
            Integer overwriteIndex = (Integer) this.overwriteSlot.getValue();
            Integer legacyIndex = (Integer) this.legacyModProfile.getValue();
            Object empty = Composer.Companion.getEmpty();
            if (legacyIndex != null) {
                composer.startReplaceGroup(-1001858767);
                TextKt.Text("This older state has no recorded mod profile. It may be incompatible with the current game settings.", null, PauseMenuKt.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                boolean loadEnabled = !(Boolean) this.isSaveInProgress.getValue();
                // The callback is rebuilt only when one of its inputs changed
                boolean inputsChanged = composer.changed(this.paused) | composer.changed(this.isSaving) | composer.changedInstance(this.settings) | composer.changed(this.onBackToGame) | composer.changed(legacyIndex);
                // rememberedValue returns the empty sentinel on the first pass. The action is
                // rebuilt then, or when any captured input changed, so it never acts on a stale
                // paused, isSaving, settings or index value. The non-short-circuit | makes every
                // changed call run on each pass, which keeps each stored comparison value current.
                Object loadAction = composer.rememberedValue();
                if (inputsChanged || loadAction == empty) {
                    // The final argument is 0 here and 1 in the overwrite branch; otherwise both
                    // prompts build the action from the same inputs.
                    PersonaActionCallback action = new PersonaActionCallback(legacyIndex, this.paused, this.isSaving, this.settings, this.isSaveInProgress, this.legacyModProfile, this.overwriteSlot, this.saveName, this.onBackToGame, 0);
                    composer.updateRememberedValue(action);
                    loadAction = action;
                }
                PauseMenuKt.MenuButton("LOAD LEGACY STATE", null, loadEnabled, false, (Function0) loadAction, composer, 6, 10);
                boolean cancelEnabled = !(Boolean) this.isSaveInProgress.getValue();
                Object cancelAction = composer.rememberedValue();
                // The cancel action has no keys, so it is built once for this group and then
                // reused; it captures only the legacyModProfile holder.
                if (cancelAction == empty) {
                    cancelAction = new HolderAction(this.legacyModProfile, 22);
                    composer.updateRememberedValue(cancelAction);
                }
                PauseMenuKt.MenuButton("CANCEL", null, cancelEnabled, false, (Function0) cancelAction, composer, 24582, 10);
                composer.endReplaceGroup();
            } else if (overwriteIndex != null) {
                composer.startReplaceGroup(-1001288398);
                // The prompt shows a one-based slot number; for example, stored index 2 reads as
                // Slot 3.
                String question = "Replace existing state in Slot " + (overwriteIndex.intValue() + 1) + "?";
                TextKt.Text(question, null, PauseMenuKt.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                boolean confirmEnabled = !(Boolean) this.isSaveInProgress.getValue();
                boolean inputsChanged = composer.changed(this.paused) | composer.changed(this.isSaving) | composer.changedInstance(this.settings) | composer.changed(this.onBackToGame) | composer.changed(overwriteIndex);
                Object confirmAction = composer.rememberedValue();
                if (inputsChanged || confirmAction == empty) {
                    PersonaActionCallback action = new PersonaActionCallback(overwriteIndex, this.paused, this.isSaving, this.settings, this.isSaveInProgress, this.legacyModProfile, this.overwriteSlot, this.saveName, this.onBackToGame, 1);
                    composer.updateRememberedValue(action);
                    confirmAction = action;
                }
                PauseMenuKt.MenuButton("CONFIRM OVERWRITE", null, confirmEnabled, false, (Function0) confirmAction, composer, 6, 10);
                boolean cancelEnabled = !(Boolean) this.isSaveInProgress.getValue();
                Object cancelAction = composer.rememberedValue();
                if (cancelAction == empty) {
                    cancelAction = new HolderAction(this.overwriteSlot, 23);
                    composer.updateRememberedValue(cancelAction);
                }
                PauseMenuKt.MenuButton("CANCEL", null, cancelEnabled, false, (Function0) cancelAction, composer, 24582, 10);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1000911345);
                // The list is read again here; while it is null, only the back button shows.
                List slots = (List) this.saveSlots.getValue();
                if (slots != null) {
                    composer.startReplaceGroup(-1000852600);
                    int slot = 0;
                    // The loop expects the list to have at least ten entries, because slots.get
                    // throws IndexOutOfBoundsException on a shorter list.
                    while (slot < 10) {
                        boolean occupied = (Boolean) slots.get(slot);
                        int slotNumber = slot + 1;
                        // For example, index 3 with occupied false gives "SLOT 4     EMPTY".
                        String label = "SLOT " + slotNumber + "     " + (occupied ? "OCCUPIED" : "EMPTY");
                        // A slot is clickable only when the game is paused, no save or load is
                        // running, and either a save is being made (any slot) or a load targets an
                        // occupied slot. So while loading, an EMPTY slot stays disabled.
                        boolean enabled = this.paused && !(Boolean) this.isSaveInProgress.getValue() && (this.isSaving || occupied);
                        // Each slot's action is remembered at its own position in the loop, keyed
                        // on the slot index and occupancy as well as the shared inputs.
                        boolean inputsChanged = composer.changed(this.isSaving) | composer.changed(occupied) | composer.changed(slot) | composer.changed(this.paused) | composer.changedInstance(this.settings) | composer.changed(this.onBackToGame);
                        Object selectAction = composer.rememberedValue();
                        if (inputsChanged || selectAction == empty) {
                            SlotSelectAction action = new SlotSelectAction(slot, this.settings, this.onBackToGame, this.overwriteSlot, this.isSaveInProgress, this.legacyModProfile, this.saveName, this.isSaving, occupied, this.paused);
                            composer.updateRememberedValue(action);
                            selectAction = action;
                        }
                        PauseMenuKt.MenuButton(label, null, enabled, false, (Function0) selectAction, composer, 0, 10);
                        // slotNumber already equals slot + 1, so it also serves as the loop
                        // increment.
                        slot = slotNumber;
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1019357926);
                    composer.endReplaceGroup();
                }
                boolean backEnabled = !(Boolean) this.isSaveInProgress.getValue();
                // The back button calls onBackToGame directly, with no remembered wrapper, and is
                // disabled during a save or load.
                PauseMenuKt.MenuButton("BACK TO GAME", null, backEnabled, true, this.onBackToGame, composer, 3078, 2);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
