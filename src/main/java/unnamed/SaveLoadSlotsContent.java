/*
 * Draws one of two parts of a save and load states screen, picked by mode: mode 0 fills a lazy
 * column from a remembered SlotListContent, and mode 1 draws the card itself, either as a list of
 * slot buttons or as the detail view for one chosen slot. Both modes share four state holders:
 * error text, selected slot index, the list of slot files, and a Boolean toggle that disables the
 * buttons while it is true. These holders are handed on to the actions built here, so a button
 * press writes to the same state this body reads on its next run. Each constructor fixes mode and
 * fills the Object fields with exactly the types that mode's branch later casts them to.
 */
package unnamed;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.TextUnitKt;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

public final class SaveLoadSlotsContent implements Function3<Object, Object, Object, Object> {

    // 0: slot list of the slots card, 1: content of the save / load states card
    public final int mode;
    public final String modLabel;
    /**
     * These four fields and styleOrLambda are shared by both modes: mode 0 keeps three
     * ManagedActivityResultLaunchers, a SlotConfig and a SlotStyle, while mode 1 keeps the file name, CoroutineScope,
     * Context, state key and Function2.
     */
    public final Object pickerOrName;
    public final Object pickerOrScope;
    public final Object pickerOrContext;
    public final Object configOrText;
    public final Object styleOrLambda;
    public final Function0 action;
    public final MutableState errorText;
    /**
     * A null value shows the slot list; a non-null Integer shows the detail view for that slot.
     */
    public final MutableState selectedIndex;
    /**
     * A null list means the slots have not been read yet; entries may be null for empty slots.
     */
    public final MutableState slotFiles;
    /**
     * Read as a Boolean; while true, every button in mode 1 is disabled.
     */
    public final MutableState toggleState;

    /**
     * Builds the mode 0 instance; its arguments are passed on unchanged to SlotListContent in
     * invoke.
     */
    public SaveLoadSlotsContent(Function0 action, ManagedActivityResultLauncher namePicker, ManagedActivityResultLauncher scopePicker, ManagedActivityResultLauncher contextPicker, SlotStyle slotStyle, SlotConfig slotConfig, MutableState errorText, MutableState selectedIndex, MutableState slotFiles, MutableState toggleState, String modLabel) {
        this.mode = 0;
        this.action = action;
        this.pickerOrName = namePicker;
        this.pickerOrScope = scopePicker;
        this.configOrText = slotConfig;
        this.styleOrLambda = slotStyle;
        this.modLabel = modLabel;
        this.pickerOrContext = contextPicker;
        this.errorText = errorText;
        this.selectedIndex = selectedIndex;
        this.slotFiles = slotFiles;
        this.toggleState = toggleState;
    }

    /**
     * Builds the mode 1 instance; the Object fields take the mode 1 types, so the default branch
     * can cast them safely.
     */
    public SaveLoadSlotsContent(String modLabel, String fileName, CoroutineScope scope, Context context, String stateKey, Function2 callback, Function0 action, MutableState errorText, MutableState selectedIndex, MutableState slotFiles, MutableState toggleState) {
        this.mode = 1;
        this.modLabel = modLabel;
        this.pickerOrName = fileName;
        this.pickerOrScope = scope;
        this.pickerOrContext = context;
        this.configOrText = stateKey;
        this.styleOrLambda = callback;
        this.action = action;
        this.errorText = errorText;
        this.selectedIndex = selectedIndex;
        this.slotFiles = slotFiles;
        this.toggleState = toggleState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        int currentMode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        switch (currentMode) {
            case 0: {
                ManagedActivityResultLauncher namePicker = (ManagedActivityResultLauncher) this.pickerOrName;
                ManagedActivityResultLauncher scopePicker = (ManagedActivityResultLauncher) this.pickerOrScope;
                SlotConfig slotConfig = (SlotConfig) this.configOrText;
                SlotStyle slotStyle = (SlotStyle) this.styleOrLambda;
                ManagedActivityResultLauncher contextPicker = (ManagedActivityResultLauncher) this.pickerOrContext;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                // When the composer says this group need not run, the else branch skips to the
                // group end and keeps the earlier output.
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                    Arrangement.Vertical spacing = Arrangement.INSTANCE.spacedBy(10.0F);
                    PaddingValues layoutOption = PaddingKt.PaddingValues(2.0F);
                    // The stored SlotListContent is rebuilt only when one of its inputs changed or
                    // nothing has been stored yet, so an unchanged list keeps the same content
                    // object between runs.
                    boolean changed = composer.changedInstance(this.action) | composer.changed(namePicker) | composer.changed(scopePicker) | composer.changed(slotConfig) | composer.changed(slotStyle);
                    boolean changedAll = changed | composer.changedInstance(this.modLabel) | composer.changed(contextPicker);
                    Object content = composer.rememberedValue();
                    if (changedAll || content == empty) {
                        SlotListContent listContent = new SlotListContent(this.action, namePicker, scopePicker, contextPicker, slotStyle, slotConfig, this.errorText, this.selectedIndex, this.slotFiles, this.toggleState, this.modLabel);
                        composer.updateRememberedValue(listContent);
                        content = listContent;
                    }
                    LazyDslKt.LazyColumn(fillWidth, null, layoutOption, false, spacing, null, null, true, (Function1) content, composer, 24966, 490);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                String fileName = (String) this.pickerOrName;
                CoroutineScope scope = (CoroutineScope) this.pickerOrScope;
                Context context = (Context) this.pickerOrContext;
                String stateKey = (String) this.configOrText;
                Function2 callback = (Function2) this.styleOrLambda;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    TextKt.Text("SAVE / LOAD STATES", null, ColorKt.Color(4281455604L), TextUnitKt.getSp(24), null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 24966, 0, 262122);
                    String displayName = StateProfileManager.normalizeCrc(fileName);
                    // The subtitle joins the mod label and the display name with " / ", for
                    // example "modA / game".
                    TextKt.Text(this.modLabel + " / " + displayName, null, ColorKt.Color(4287871958L), 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 384, 0, 262138);
                    TextKt.Text("New states remember their mod configuration. Create save states while playing.", null,
                            PauseMenuKt.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                    // The error line appears only when the error text is not blank; each branch
                    // opens a group with its own key, and both close at the shared endReplaceGroup
                    // below.
                    if (!StringsKt.isBlank((String) this.errorText.getValue())) {
                        composer.startReplaceGroup(-1078942163);
                        TextKt.Text((String) this.errorText.getValue(), null, ColorKt.Color(4294951781L), 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 384, 0, 262138);
                    } else {
                        composer.startReplaceGroup(-1096667219);
                    }
                    composer.endReplaceGroup();
                    // A selected index switches the card from the slot list to the detail view of
                    // that slot.
                    Integer index = (Integer) this.selectedIndex.getValue();
                    if (index != null) {
                        composer.startReplaceGroup(-1078723830);
                        List slots = (List) this.slotFiles.getValue();
                        // getOrNull gives null when the index is outside the list, for example
                        // index 5 with three slots, and a null list also gives null; either way
                        // only an empty group is drawn.
                        File slotFile = slots != null ? (File) CollectionsKt.getOrNull(slots, index.intValue()) : null;
                        if (slotFile != null) {
                            composer.startReplaceGroup(-1078646299);
                            // A slot with no metadata file beside it is treated as legacy; this
                            // choice sets both the notice text and the flag passed to the load
                            // button label.
                            boolean hasMetadata = StateProfileManager.getMetadataFile(slotFile).isFile();
                            boolean legacy = !hasMetadata;
                            String notice = !hasMetadata
                                    ? "Legacy state: original mod settings are unknown. Load using the currently selected settings only."
                                    : "The saved mod profile will be checked. Supported profiles restore automatically.";
                            TextKt.Text(notice, null, ColorKt.Color(4294951781L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                    composer, 384, 0, 262138);
                            boolean loadEnabled = !(Boolean) this.toggleState.getValue();
                            // The load action is keyed on the scope, the slot file, the index and
                            // every value it captures, so picking another slot or file makes a
                            // fresh StateAction rather than reusing one bound to the old slot.
                            boolean changed = composer.changed(scope) | composer.changed(slotFile) | composer.changedInstance(this.modLabel) | composer.changedInstance(fileName) | composer.changed(context) | composer.changedInstance(stateKey) | composer.changedInstance(callback)
                                    | composer.changedInstance(index);
                            Object loadAction = composer.rememberedValue();
                            if (changed || loadAction == empty) {
                                loadAction = new StateAction(scope, this.toggleState, this.errorText, this.modLabel, fileName, context, stateKey, callback, index, slotFile);
                                composer.updateRememberedValue(loadAction);
                            }
                            PauseMenuKt.ActionButton((Function0) loadAction, null, loadEnabled, false, ComposableLambdaKt.rememberComposableLambda(1815303986, true, new FlagLabel(4, legacy), composer, 54), composer, 24576, 10);
                            boolean backEnabled = !(Boolean) this.toggleState.getValue();
                            Object backAction = composer.rememberedValue();
                            // The back action is stored once with no keys, because it only
                            // captures the selectedIndex holder, which is the same on every run.
                            if (backAction == empty) {
                                backAction = new HolderAction(this.selectedIndex, 27);
                                composer.updateRememberedValue(backAction);
                            }
                            PauseMenuKt.ActionButton((Function0) backAction, null, backEnabled, false, new ButtonLabel("BACK", 3), composer, 24582, 10);
                        } else {
                            composer.startReplaceGroup(-1096667219);
                        }
                        // Two group ends are needed here: the first closes the slot file group and
                        // the second closes the selected index group opened above.
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1075704182);
                        List slots = (List) this.slotFiles.getValue();
                        // The null list and the filled list open groups with different keys, so
                        // the composer does not mix up their contents when the list arrives.
                        if (slots == null) {
                            composer.startReplaceGroup(-1075694666);
                        } else {
                            composer.startReplaceGroup(-1075694665);
                            int slotIndex = 0;
                            for (Object entry : slots) {
                                int nextIndex = slotIndex + 1;
                                // A negative counter means the index went past the largest int,
                                // and the loop throws instead of going on with a wrong index.
                                if (slotIndex < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                File slotFile = (File) entry;
                                // Each slot is labelled EMPTY for a null entry, MOD-AWARE when its
                                // metadata file exists, and LEGACY otherwise.
                                String kind = slotFile == null ? "EMPTY" : StateProfileManager.getMetadataFile(slotFile).isFile() ? "MOD-AWARE" : "LEGACY";
                                Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                                // Empty slots stay disabled, so a selection can only point at a
                                // slot with a file; the toggle disables every slot.
                                boolean enabled = !(Boolean) this.toggleState.getValue() && slotFile != null;
                                // The select action is stored per row and rebuilt only when this
                                // row's index changes, so each button keeps an action bound to its
                                // own slot number.
                                boolean indexChanged = composer.changed(slotIndex);
                                Object selectAction = composer.rememberedValue();
                                if (indexChanged || selectAction == empty) {
                                    selectAction = new SlotSelectAction(slotIndex, this.selectedIndex, 3);
                                    composer.updateRememberedValue(selectAction);
                                }
                                PauseMenuKt.ActionButton((Function0) selectAction, rowModifier, enabled, false, ComposableLambdaKt.rememberComposableLambda(1565611516, true, new SlotLabel(slotIndex, kind), composer, 54), composer, 24624, 8);
                                slotIndex = nextIndex;
                            }
                        }
                        composer.endReplaceGroup();
                        // The loading message shows only while the list is still null and no error
                        // is set, so an error that occurs while reading replaces it.
                        if ((List) this.slotFiles.getValue() == null && StringsKt.isBlank((String) this.errorText.getValue())) {
                            composer.startReplaceGroup(-1075125381);
                            TextKt.Text("Reading save slots...", null, PauseMenuKt.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                    0, null, composer, 390, 0, 262138);
                        } else {
                            composer.startReplaceGroup(-1096667219);
                        }
                        composer.endReplaceGroup();
                        // Close is disabled while the toggle is true, like the other buttons, so
                        // the card cannot be left in the middle of an operation.
                        boolean closeEnabled = !(Boolean) this.toggleState.getValue();
                        // Close runs the action given to the constructor, the same one mode 0
                        // passes on to its list content.
                        PauseMenuKt.ActionButton(this.action, null, closeEnabled, true, new ButtonLabel("CLOSE", 3), composer, 27648, 2);
                        // Closes the slot list group opened when no index was selected.
                        composer.endReplaceGroup();
                    }
                } else {
                    // Skipping keeps everything this branch drew before, including the buttons and
                    // the actions stored for them.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
