/*
 * Content of the pause menu's main header (id 1). With the save or load slots open it shows
 * SaveStateMenu in that mode; on the controls page it offers the touch layout editor and BACK;
 * otherwise it lists the pause actions: RESUME GAME, SAVE STATE and LOAD STATE (only while the
 * emulator is PAUSED), SETTINGS, MEMORY CARDS, MODS, CONTROLS and EXIT GAME. A non-blank message
 * from the message holder shows above the buttons.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * A composable lambda that Compose calls with a scope, the Composer and the changed flags; the
 * MutableState fields are shared with whoever built it, so the button actions and this content
 * read and write the same flags.
 */
public final class GameControlsContent implements Function3<Object, Object, Object, Object> {
    public final EmulatorRunState state;
    public final MutableState saveSlotsOpen;
    public final MutableState loadSlotsOpen;
    public final MutableState controlsPage;
    public final MutableState selection;
    public final MutableState message;
    public final int id;

    public GameControlsContent(EmulatorRunState state, MutableState saveSlotsOpen, MutableState loadSlotsOpen, MutableState controlsPage, MutableState selection, MutableState message, int id) {
        this.state = state;
        this.saveSlotsOpen = saveSlotsOpen;
        this.loadSlotsOpen = loadSlotsOpen;
        this.controlsPage = controlsPage;
        this.selection = selection;
        this.message = message;
        this.id = id;
    }

    @Override
    public Object invoke(Object scope, Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        int changed = (Integer) changedArgument;
        // When the changed flags and the composer agree that nothing needs redrawing, the whole
        // group is skipped and the previous output stays.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Computed once per pass and passed as the third MenuButton argument for RESUME GAME, SAVE
        // STATE and LOAD STATE; every other button gets true.
        boolean paused = this.state == EmulatorRunState.PAUSED;
        // The flags are checked in order: save slots, then load slots, then the controls page. If
        // more than one is true, only the first is shown.
        if (((Boolean) this.saveSlotsOpen.getValue()).booleanValue()) {
            // Each branch opens its own replace group with a distinct key, so switching branches
            // replaces the remembered content instead of reusing it.
            composer.startReplaceGroup(1420510001);
            PauseMenuKt.SaveStateMenu(true, new HolderAction(this.saveSlotsOpen, 41), composer, 6);
            composer.endReplaceGroup();
        } else if (((Boolean) this.loadSlotsOpen.getValue()).booleanValue()) {
            composer.startReplaceGroup(1420510002);
            PauseMenuKt.SaveStateMenu(false, new HolderAction(this.loadSlotsOpen, 41), composer, 6);
            composer.endReplaceGroup();
        } else if (((Boolean) this.controlsPage.getValue()).booleanValue()) {
            composer.startReplaceGroup(1420510003);
            TextKt.Text("Touch controls can be moved and resized in the layout editor.", null, PauseMenuKt.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            PauseMenuKt.MenuButton("EDIT TOUCH LAYOUT", null, true, false, new SessionAction(2), composer, 6, 12);
            // BACK gets a HolderAction on the same controlsPage flag as the CONTROLS button, so
            // the page is opened and closed through that one state.
            PauseMenuKt.MenuButton("BACK", null, true, false, new HolderAction(this.controlsPage, 41), composer, 6, 12);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1420510004);
            String text = (String) this.message.getValue();
            // A null or blank message draws nothing, but still opens an empty group, so both
            // outcomes keep the same group structure.
            if (text != null && !StringsKt.isBlank(text)) {
                composer.startReplaceGroup(1420510005);
                TextKt.Text(text, null, PauseMenuKt.highlightColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1420510006);
                composer.endReplaceGroup();
            }
            // RESUME GAME is the only button whose fourth argument is true.
            PauseMenuKt.MenuButton("RESUME GAME", null, paused, true, new SessionAction(0), composer, 6, 0);
            PauseMenuKt.MenuButton("SAVE STATE", null, paused, false, new HolderAction(this.saveSlotsOpen, 40), composer, 6, 8);
            PauseMenuKt.MenuButton("LOAD STATE", null, paused, false, new HolderAction(this.loadSlotsOpen, 40), composer, 6, 8);
            // SETTINGS, MEMORY CARDS and MODS each hand their own label and the shared selection
            // state to PauseAction.
            PauseMenuKt.MenuButton("SETTINGS", null, true, false, new PauseAction("SETTINGS", this.selection, 2), composer, 6, 12);
            PauseMenuKt.MenuButton("MEMORY CARDS", null, true, false, new PauseAction("MEMORY CARDS", this.selection, 2), composer, 6, 12);
            PauseMenuKt.MenuButton("MODS", null, true, false, new PauseAction("MODS", this.selection, 2), composer, 6, 12);
            PauseMenuKt.MenuButton("CONTROLS", null, true, false, new HolderAction(this.controlsPage, 40), composer, 6, 12);
            PauseMenuKt.MenuButton("EXIT GAME", null, true, false, new SessionAction(1), composer, 6, 12);
            composer.endReplaceGroup();
        }
        // Compose ignores the result; Unit is returned to satisfy Function3.
        return Unit.INSTANCE;
    }
}
