/*
 * Content of the lazy slot list of the save / load states card (SaveLoadSlotsContent mode 0): one
 * item that shows the read error (if any), a button per slot (EMPTY, MOD-AWARE or LEGACY; a
 * selected slot goes into the selection holder, empty slots and a busy card are disabled) and
 * CLOSE, which runs the card's action.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Builds the save / load states card's slot list as a single lazy item, reading the card's shared
 * state on each draw: the error text, the busy flag in toggleState, the list of slot files and the
 * selection holder that slot buttons write to. Each draw shows the error, then one button per
 * entry of the slot list, then CLOSE, in that order.
 */
public final class SlotListContent implements Function1<Object, Object> {
    public final Function0 action;
    public final ManagedActivityResultLauncher namePicker;
    public final ManagedActivityResultLauncher scopePicker;
    public final ManagedActivityResultLauncher contextPicker;
    public final SlotStyle slotStyle;
    public final SlotConfig slotConfig;
    public final MutableState errorText;
    public final MutableState selectedIndex;
    public final MutableState slotFiles;
    public final MutableState toggleState;
    public final String modLabel;

    public SlotListContent(Function0 action, ManagedActivityResultLauncher namePicker, ManagedActivityResultLauncher scopePicker, ManagedActivityResultLauncher contextPicker, SlotStyle slotStyle, SlotConfig slotConfig, MutableState errorText, MutableState selectedIndex, MutableState slotFiles, MutableState toggleState, String modLabel) {
        this.action = action;
        this.namePicker = namePicker;
        this.scopePicker = scopePicker;
        this.contextPicker = contextPicker;
        this.slotStyle = slotStyle;
        this.slotConfig = slotConfig;
        this.errorText = errorText;
        this.selectedIndex = selectedIndex;
        this.slotFiles = slotFiles;
        this.toggleState = toggleState;
        this.modLabel = modLabel;
    }

    @Override
    public Object invoke(Object scope) {
        // The item ignores its own scope and changed flags and draws everything through drawSlots
        // whenever the lazy list composes it.
        Function3<Object, Object, Object, Object> item = (itemScope, composerArgument, changedArgument) -> {
            drawSlots((Composer) composerArgument);
            return Unit.INSTANCE;
        };
        ((LazyListScope) scope).item(null, null, item);
        return Unit.INSTANCE;
    }

    private void drawSlots(Composer composer) {
        String error = (String) this.errorText.getValue();
        // A null or blank error shows nothing; the empty group in the else branch gives each
        // branch its own group key, so Compose can tell the two apart when the error appears or
        // clears.
        if (error != null && !StringsKt.isBlank(error)) {
            composer.startReplaceGroup(-1181290001);
            TextKt.Text(error, null, ColorKt.Color(4294951781L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1181290002);
            composer.endReplaceGroup();
        }
        // toggleState must hold a non-null Boolean; true marks the card as busy and disables every
        // button below.
        boolean busy = ((Boolean) this.toggleState.getValue()).booleanValue();
        List slots = (List) this.slotFiles.getValue();
        composer.startReplaceGroup(-1181290003);
        // With no slot list, no slot buttons are drawn, but CLOSE still is.
        if (slots != null) {
            for (int slotIndex = 0; slotIndex < slots.size(); slotIndex++) {
                File slotFile = (File) slots.get(slotIndex);
                // A null entry is EMPTY; a file whose metadata file exists as a regular file is
                // MOD-AWARE; any other file is LEGACY.
                String kind = slotFile == null ? "EMPTY" : StateProfileManager.getMetadataFile(slotFile).isFile() ? "MOD-AWARE" : "LEGACY";
                Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                // A slot can be picked only when the card is idle and the slot has a file. The
                // label is one-based, so index 2 shows as "SLOT 3".
                PauseMenuKt.ActionButton(new SlotSelectAction(slotIndex, this.selectedIndex, 3), rowModifier, !busy && slotFile != null, false, new SlotLabel(slotIndex, kind), composer, 0, 8);
            }
        }
        composer.endReplaceGroup();
        // CLOSE stays enabled even when every slot is empty, and is disabled only while busy.
        PauseMenuKt.ActionButton(this.action, null, !busy, true, new ButtonLabel("CLOSE", 3), composer, 0, 2);
    }
}
