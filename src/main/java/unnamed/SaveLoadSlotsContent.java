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

import java.io.File;
import java.util.List;

public final class SaveLoadSlotsContent implements TriFunction {

    // 0: slot list of the slots card, 1: content of the save / load states card
    public final int mode;
    public final String modLabel;
    /**
     * These four fields and styleOrLambda are shared by both modes: mode 0 keeps three
     * MediaPickers, a SlotConfig and a SlotStyle, while mode 1 keeps the file name, TaskScope,
     * Context, state key and ResultCallback.
     */
    public final Object pickerOrName;
    public final Object pickerOrScope;
    public final Object pickerOrContext;
    public final Object configOrText;
    public final Object styleOrLambda;
    public final Action action;
    public final MutableStateHolder errorText;
    /**
     * A null value shows the slot list; a non-null Integer shows the detail view for that slot.
     */
    public final MutableStateHolder selectedIndex;
    /**
     * A null list means the slots have not been read yet; entries may be null for empty slots.
     */
    public final MutableStateHolder slotFiles;
    /**
     * Read as a Boolean; while true, every button in mode 1 is disabled.
     */
    public final MutableStateHolder toggleState;

    /**
     * Builds the mode 0 instance; its arguments are passed on unchanged to SlotListContent in
     * invoke.
     */
    public SaveLoadSlotsContent(Action action, MediaPicker namePicker, MediaPicker scopePicker, MediaPicker contextPicker, SlotStyle slotStyle, SlotConfig slotConfig, MutableStateHolder errorText, MutableStateHolder selectedIndex, MutableStateHolder slotFiles, MutableStateHolder toggleState, String modLabel) {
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
    public SaveLoadSlotsContent(String modLabel, String fileName, TaskScope scope, Context context, String stateKey, ResultCallback callback, Action action, MutableStateHolder errorText, MutableStateHolder selectedIndex, MutableStateHolder slotFiles, MutableStateHolder toggleState) {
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
        UnitResult unit = UnitResult.INSTANCE;
        Object empty = ComposerDefaults.EMPTY;
        switch (currentMode) {
            case 0: {
                MediaPicker namePicker = (MediaPicker) this.pickerOrName;
                MediaPicker scopePicker = (MediaPicker) this.pickerOrScope;
                SlotConfig slotConfig = (SlotConfig) this.configOrText;
                SlotStyle slotStyle = (SlotStyle) this.styleOrLambda;
                MediaPicker contextPicker = (MediaPicker) this.pickerOrContext;
                UiComposer composer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                // When the composer says this group need not run, the else branch skips to the
                // group end and keeps the earlier output.
                if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                    FillElement fillWidth = SizeModifiers.FILL_MAX_WIDTH;
                    SpacedArrangement spacing = new SpacedArrangement(10.0F, new ArrangementAlignment(3));
                    ListLayoutOption layoutOption = ListLayoutOptions.create(2);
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
                    LazyListComposables.lazyColumn(24966, 490, null, spacing, null, null, (ListContent) content, composer, null, fillWidth, layoutOption, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                String fileName = (String) this.pickerOrName;
                TaskScope scope = (TaskScope) this.pickerOrScope;
                Context context = (Context) this.pickerOrContext;
                String stateKey = (String) this.configOrText;
                ResultCallback callback = (ResultCallback) this.styleOrLambda;
                UiComposer composer = (UiComposer) composerArg;
                int flags = (Integer) flagsArg;
                if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
                    TextComposables.text("SAVE / LOAD STATES", null, ArgbColors.fromArgb(4281455604L), SpUnits.sp(24), null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 24966, 0, 262122);
                    String displayName = SaveStateUtils.displayName(fileName);
                    // The subtitle joins the mod label and the display name with " / ", for
                    // example "modA / game".
                    TextComposables.text(StringJoins.concat(this.modLabel, " / ", displayName), null, ArgbColors.fromArgb(4287871958L), 0L, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, composer, 384, 0, 262138);
                    TextComposables.text("New states remember their mod configuration. Create save states while playing.", null,
                            AppColors.MUTED_TEXT, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 262138);
                    // The error line appears only when the error text is not blank; each branch
                    // opens a group with its own key, and both close at the shared endReplaceGroup
                    // below.
                    if (!StringChecks.isBlank((String) this.errorText.getValue())) {
                        composer.startReplaceGroup(-1078942163);
                        TextComposables.text((String) this.errorText.getValue(), null, ArgbColors.fromArgb(4294951781L), 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 384, 0, 262138);
                    } else {
                        composer.startReplaceGroup(-1096667219);
                    }
                    composer.endReplaceGroup(false);
                    // A selected index switches the card from the slot list to the detail view of
                    // that slot.
                    Integer index = (Integer) this.selectedIndex.getValue();
                    if (index != null) {
                        composer.startReplaceGroup(-1078723830);
                        List slots = (List) this.slotFiles.getValue();
                        // getOrNull gives null when the index is outside the list, for example
                        // index 5 with three slots, and a null list also gives null; either way
                        // only an empty group is drawn.
                        File slotFile = slots != null ? (File) ListAccess.getOrNull(index.intValue(), slots) : null;
                        if (slotFile != null) {
                            composer.startReplaceGroup(-1078646299);
                            // A slot with no metadata file beside it is treated as legacy; this
                            // choice sets both the notice text and the flag passed to the load
                            // button label.
                            boolean hasMetadata = SaveStateUtils.metadataFile(slotFile).isFile();
                            boolean legacy = !hasMetadata;
                            String notice = !hasMetadata
                                    ? "Legacy state: original mod settings are unknown. Load using the currently selected settings only."
                                    : "The saved mod profile will be checked. Supported profiles restore automatically.";
                            TextComposables.text(notice, null, ArgbColors.fromArgb(4294951781L), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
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
                            ButtonComposables.button((Action) loadAction, null, loadEnabled, false, ComposableLambdas.rememberLambda(1815303986, new FlagLabel(4, legacy), composer), composer, 24576, 10);
                            boolean backEnabled = !(Boolean) this.toggleState.getValue();
                            Object backAction = composer.rememberedValue();
                            // The back action is stored once with no keys, because it only
                            // captures the selectedIndex holder, which is the same on every run.
                            if (backAction == empty) {
                                backAction = new StateSetterAction(this.selectedIndex, 27);
                                composer.updateRememberedValue(backAction);
                            }
                            ButtonComposables.button((Action) backAction, null, backEnabled, false, ComposableLambdas.BACK_BUTTON_CONTENT, composer, 24582, 10);
                        } else {
                            composer.startReplaceGroup(-1096667219);
                        }
                        // Two group ends are needed here: the first closes the slot file group and
                        // the second closes the selected index group opened above.
                        composer.endReplaceGroup(false);
                        composer.endReplaceGroup(false);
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
                                    CollectionErrors.throwIndexOverflow();
                                    throw null;
                                }
                                File slotFile = (File) entry;
                                // Each slot is labelled EMPTY for a null entry, MOD-AWARE when its
                                // metadata file exists, and LEGACY otherwise.
                                String kind = slotFile == null ? "EMPTY" : SaveStateUtils.metadataFile(slotFile).isFile() ? "MOD-AWARE" : "LEGACY";
                                UiModifier rowModifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F);
                                // Empty slots stay disabled, so a selection can only point at a
                                // slot with a file; the toggle disables every slot.
                                boolean enabled = !(Boolean) this.toggleState.getValue() && slotFile != null;
                                // The select action is stored per row and rebuilt only when this
                                // row's index changes, so each button keeps an action bound to its
                                // own slot number.
                                boolean indexChanged = composer.changedInt(slotIndex);
                                Object selectAction = composer.rememberedValue();
                                if (indexChanged || selectAction == empty) {
                                    selectAction = new SlotSelectAction(slotIndex, this.selectedIndex, 3);
                                    composer.updateRememberedValue(selectAction);
                                }
                                ButtonComposables.button((Action) selectAction, rowModifier, enabled, false, ComposableLambdas.rememberLambda(1565611516, new SlotLabel(slotIndex, kind), composer), composer, 24624, 8);
                                slotIndex = nextIndex;
                            }
                        }
                        composer.endReplaceGroup(false);
                        // The loading message shows only while the list is still null and no error
                        // is set, so an error that occurs while reading replaces it.
                        if ((List) this.slotFiles.getValue() == null && StringChecks.isBlank((String) this.errorText.getValue())) {
                            composer.startReplaceGroup(-1075125381);
                            TextComposables.text("Reading save slots...", null, AppColors.MUTED_TEXT, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                    0, null, composer, 390, 0, 262138);
                        } else {
                            composer.startReplaceGroup(-1096667219);
                        }
                        composer.endReplaceGroup(false);
                        // Close is disabled while the toggle is true, like the other buttons, so
                        // the card cannot be left in the middle of an operation.
                        boolean closeEnabled = !(Boolean) this.toggleState.getValue();
                        // Close runs the action given to the constructor, the same one mode 0
                        // passes on to its list content.
                        ButtonComposables.button(this.action, null, closeEnabled, true, ComposableLambdas.CLOSE_BUTTON_CONTENT, composer, 27648, 2);
                        // Closes the slot list group opened when no index was selected.
                        composer.endReplaceGroup(false);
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
