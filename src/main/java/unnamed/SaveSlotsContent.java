/*
 * Renders the save/load slot menu as a composable body. It shows a status line while the game is
 * not yet paused or the slots are still being read, a progress line while a save or load runs, and
 * the current save name. It then shows exactly one of three panels: a pending legacy-profile
 * warning wins over a pending overwrite confirmation, and either one replaces the ten-slot list
 * and its BACK TO GAME button. The MutableValue fields are shared state that is read on every pass
 * and handed to the slot actions. While isSaveInProgress is true, every button is disabled.
 */
package unnamed;

import java.util.List;

public final class SaveSlotsContent implements TernaryFunction {
    public final boolean paused;
    public final boolean isSaving;
    public final Settings settings;
    public final Action onBackToGame;
    public final MutableValue saveSlots;
    public final MutableValue isSaveInProgress;
    public final MutableValue saveName;
    public final MutableValue overwriteSlot;
    public final MutableValue legacyModProfile;

    public SaveSlotsContent(boolean paused, boolean isSaving, Settings settings, Action onBackToGame, MutableValue saveSlots, MutableValue isSaveInProgress, MutableValue saveName, MutableValue overwriteSlot, MutableValue legacyModProfile) {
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
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // Only one status message shows, and waiting takes precedence over reading. When the
            // game is paused and the slots are loaded, an empty group with the shared key still
            // opens, so the groups have the same shape on every pass.
            if (!this.paused) {
                composer.startReplaceGroup(-1002402197);
                ProgressDriver.text("Waiting for the game to pause...", null, PauseMenuKt.labelStyle, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                composer.end(false);
            } else if ((List) this.saveSlots.getValue() == null) {
                composer.startReplaceGroup(-1002296394);
                ProgressDriver.text("Reading save slots...", null, PauseMenuKt.labelStyle, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 262138);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1019357926);
                composer.end(false);
            }
            // isSaving picks the wording; for example, false during a load gives "Loading...".
            if ((Boolean) this.isSaveInProgress.getValue()) {
                composer.startReplaceGroup(-1002207145);
                String progressText = this.isSaving ? "Saving..." : "Loading...";
                ProgressDriver.text(progressText, null, PauseMenuKt.overlayStyle, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1019357926);
                composer.end(false);
            }
            // A blank or whitespace-only name shows nothing.
            if (!StringUtils.isBlank((String) this.saveName.getValue())) {
                composer.startReplaceGroup(-1002043310);
                ProgressDriver.text((String) this.saveName.getValue(), null, PauseMenuKt.pauseTextStyle, TextUnitUtils.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1019357926);
                composer.end(false);
            }
            // Both values are read before branching. A non-null legacy index takes priority, so an
            // overwrite index is ignored while a legacy prompt is pending.
            Integer overwriteIndex = (Integer) this.overwriteSlot.getValue();
            Integer legacyIndex = (Integer) this.legacyModProfile.getValue();
            Object empty = ComposerSentinels.empty;
            if (legacyIndex != null) {
                composer.startReplaceGroup(-1001858767);
                ProgressDriver.text("This older state has no recorded mod profile. It may be incompatible with the current game settings.", null, PauseMenuKt.pauseTextStyle, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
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
                    SlotConfirmAction action = new SlotConfirmAction(legacyIndex, this.paused, this.isSaving, this.settings, this.isSaveInProgress, this.legacyModProfile, this.overwriteSlot, this.saveName, this.onBackToGame, 0);
                    composer.updateRememberedValue(action);
                    loadAction = action;
                }
                PauseMenuKt.menuButton("LOAD LEGACY STATE", null, loadEnabled, false, (Action) loadAction, composer, 6, 10);
                boolean cancelEnabled = !(Boolean) this.isSaveInProgress.getValue();
                Object cancelAction = composer.rememberedValue();
                // The cancel action has no keys, so it is built once for this group and then
                // reused; it captures only the legacyModProfile holder.
                if (cancelAction == empty) {
                    cancelAction = new ClearStateAction(this.legacyModProfile, 22);
                    composer.updateRememberedValue(cancelAction);
                }
                PauseMenuKt.menuButton("CANCEL", null, cancelEnabled, false, (Action) cancelAction, composer, 24582, 10);
                composer.end(false);
            } else if (overwriteIndex != null) {
                composer.startReplaceGroup(-1001288398);
                // The prompt shows a one-based slot number; for example, stored index 2 reads as
                // Slot 3.
                String question = StringHelpers.joinAround("Replace existing state in Slot ", "?", overwriteIndex.intValue() + 1);
                ProgressDriver.text(question, null, PauseMenuKt.pauseTextStyle, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                boolean confirmEnabled = !(Boolean) this.isSaveInProgress.getValue();
                boolean inputsChanged = composer.changed(this.paused) | composer.changed(this.isSaving) | composer.changedInstance(this.settings) | composer.changed(this.onBackToGame) | composer.changed(overwriteIndex);
                Object confirmAction = composer.rememberedValue();
                if (inputsChanged || confirmAction == empty) {
                    SlotConfirmAction action = new SlotConfirmAction(overwriteIndex, this.paused, this.isSaving, this.settings, this.isSaveInProgress, this.legacyModProfile, this.overwriteSlot, this.saveName, this.onBackToGame, 1);
                    composer.updateRememberedValue(action);
                    confirmAction = action;
                }
                PauseMenuKt.menuButton("CONFIRM OVERWRITE", null, confirmEnabled, false, (Action) confirmAction, composer, 6, 10);
                boolean cancelEnabled = !(Boolean) this.isSaveInProgress.getValue();
                Object cancelAction = composer.rememberedValue();
                if (cancelAction == empty) {
                    cancelAction = new ClearStateAction(this.overwriteSlot, 23);
                    composer.updateRememberedValue(cancelAction);
                }
                PauseMenuKt.menuButton("CANCEL", null, cancelEnabled, false, (Action) cancelAction, composer, 24582, 10);
                composer.end(false);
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
                        PauseMenuKt.menuButton(label, null, enabled, false, (Action) selectAction, composer, 0, 10);
                        // slotNumber already equals slot + 1, so it also serves as the loop
                        // increment.
                        slot = slotNumber;
                    }
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1019357926);
                    composer.end(false);
                }
                boolean backEnabled = !(Boolean) this.isSaveInProgress.getValue();
                // The back button calls onBackToGame directly, with no remembered wrapper, and is
                // disabled during a save or load.
                PauseMenuKt.menuButton("BACK TO GAME", null, backEnabled, true, this.onBackToGame, composer, 3078, 2);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
