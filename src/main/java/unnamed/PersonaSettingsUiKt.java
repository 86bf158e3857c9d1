/*
 * Builds a game's per-game settings screens as composable UI, and runs the memory-card backup,
 * import and restore behind them as file operations that check themselves. drawSettingsPage is the
 * entry point. It holds the profile, message and busy states, draws a left info column, and fills
 * the right column according to the page title. It passes those states to the section drawers,
 * option choosers and buttons. Settings edits go through applySetting, which changes the live
 * profile when the game is paused and saves the stored profile when it is stopped. Card operations
 * copy whole images through temporary files, compare hashes or bytes before and after, and require
 * isGameStopped both before and after the file work.
 */
package unnamed;

import android.content.Context;
import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

import kr.co.iefriends.pcsx2.NativeApp;

/**
 * Every draw method follows one pattern. It opens a restart group under a fixed key and merges the
 * change bits for each parameter. It runs the body only when some input changed or a run is
 * forced, and otherwise skips to the group's end. At the end it gives the restart scope a block
 * that calls the method again with the same arguments. Remembered values are read back by
 * position, so the order of rememberedValue calls inside a body must stay the same from one run to
 * the next.
 */
public abstract class PersonaSettingsUiKt {
    public static final int NO_FLAGS = 0;

    /**
     * Default fill of every action button. A selected option button uses a separate fixed color
     * instead, and colorAccent supplies the button content color.
     */
    public static final long colorPrimary = CoroutineLauncher.color(4279252567L);

    /**
     * Color of headings and of the fixed top title line. At 35% alpha it is also the color of
     * every horizontal divider on the page.
     */
    public static final long colorSecondary = CoroutineLauncher.color(4281455604L);

    /**
     * Text color of body text and of the page title, and the content color passed to buttonColors.
     */
    public static final long colorAccent = CoroutineLauncher.color(4293260799L);

    /**
     * Used only for the status message under the left column of drawSettingsPage.
     */
    public static final long colorMuted = CoroutineLauncher.color(4294951781L);

    /**
     * Draws one full-width rounded button labelled str, enabled by z, and drawn in the selected
     * color when z2 is true. i carries the caller's change bits, three per parameter starting at
     * bit 1. i2 marks omitted arguments: bit 2 makes z fall back to true, and bit 4 makes z2 fall
     * back to false. Most callers pass 4, so only the selected state takes its default. The page
     * navigation buttons pass 6, so the false they pass for enabled is replaced by true.
     */
    public static final void drawActionButton(String str, boolean z, boolean z2, Action action, UiComposer composer, int i, int i2) {
        composer.startRestartGroup(1536630864);
        int i3;
        // Bits 1 and 2 describe str: 2 means unchanged, 4 means changed, and both together mean a
        // static value declared by the caller. When the caller supplied neither bit, the composer
        // compares str with its last value. For example, i = 0 with a new label gives i3 = 4,
        // while i = 6 keeps i3 = 6 and does no comparison.
        if ((i & 6) == 0) {
            i3 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int enabledDefault = i2 & 2;
        if (enabledDefault != 0) {
            // An omitted z gets 0x30, both bits of its field, which is the static marker. An
            // omitted z therefore never counts as changed.
            i3 |= 0x30;
        } else if ((i & 0x30) == 0) {
            i3 |= composer.changed(z) ? 32 : 16;
        }
        int selectedDefault = i2 & 4;
        if (selectedDefault != 0) {
            i3 |= 0x180;
        } else if ((i & 0x180) == 0) {
            i3 |= composer.changed(z2) ? 256 : 128;
        }
        // The action's field sits at bits 10 to 12 and is compared by instance: 2048 means a
        // different object and 1024 means the same one.
        int flags = (i & 0xc00) == 0 ? i3 | (composer.changedInstance(action) ? 2048 : 1024) : i3;
        // 0x493 selects the force bit 0 plus the unchanged bit of each of the four fields (2 + 16
        // + 128 + 1024 = 1170). The body is skipped only when all four report unchanged or static
        // and no run is forced. A changed label, for instance, leaves bit 1 clear, which makes
        // this test true.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            // Defaults are substituted only on the executing path, after the change bits were
            // computed from the raw arguments.
            z = enabledDefault != 0 ? true : z;
            if (selectedDefault != 0) {
                z2 = false;
            }
            // The button spans the full width with corners rounded by 5. drawOptionChooser wraps
            // it in a weighted box, so there it fills only its share of the row.
            UiModifier modifier = SizeModifiers.fillMaxWidth(Palette.INSTANCE, 1.0F);
            CornerShape shape = CornerShapeFactory.rounded(5.0F);
            ButtonPalette colors = ButtonStyles.colors;
            // The last flag expression moves the action's field (bits 10 to 12) down to bits 1 to
            // 3. It moves z's field (bits 4 to 6) up to bits 7 to 9, where button takes its first
            // and third arguments. The label reaches button as composable content through
            // ContentLambda.
            ActivityLauncherHelpers.button(action, modifier, z, shape,
                    ButtonStyles.buttonColors(z2 ? CoroutineLauncher.color(4278746054L) : colorPrimary, colorAccent, 0L, 0L, composer, 12),
                    null, null, null,
                    KotlinLambdas.composableLambda(1851680352, new ContentLambda(str, 4), composer), composer,
                    flags >> 9 & 0xe | 0x30000030 | flags << 3 & 0x380, 480);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, the stored ActionButtonBlock calls this method again with the
        // original arguments and flags. Those arguments still include the defaults before
        // substitution, so the defaults are applied again on rerun.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionButtonBlock(str, z, z2, action, i, i2);
        }
    }

    /**
     * Shows both memory-card slots from gameProfile, each with a backup button, then up to 30
     * backup files, each with an export button. z is the page's busy flag. transformer and
     * transformer2 are the setters drawSettingsPage builds over its busy and message states, and
     * they are handed to every action built here.
     */
    public static final void drawMemoryCardsPanel(GameProfile gameProfile, boolean z, Transformer transformer, Transformer transformer2, UiComposer composer, int i) {
        composer.startRestartGroup(-638522425);
        // Unlike drawActionButton, this method does not check whether the caller already supplied
        // bits for gameProfile and z: both are always compared. The two setter fields come only
        // from i. drawSettingsPage passes 3456 (0x180 | 0xC00), which marks both setters as
        // static.
        int i3 = i | (composer.changedInstance(gameProfile) ? 4 : 2) | (composer.changed(z) ? 32 : 16);
        // With both setters static, the 1170 test reduces to three conditions: gameProfile is the
        // same instance, z is unchanged, and no run is forced.
        if (composer.shouldExecute(i3 & 1, (i3 & 0x493) != 1170)) {
            Context context = (Context) composer.consume(LocalContextKey.localContext);
            // Four values are remembered in this fixed order on every run: the coroutine scope,
            // the refresh counter starting at 0, the backup file list starting empty, and the
            // pending export starting null. Each is created only while its slot still holds the
            // Empty sentinel.
            Object remembered = composer.rememberedValue();
            EmptySentinel empty = ComposerCompanion.Empty;
            if (remembered == empty) {
                remembered = ComposeUtils.rememberCoroutineScope(composer);
                composer.updateRememberedValue(remembered);
            }
            LaunchScope launchScope = (LaunchScope) remembered;
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = StateFactory.mutableStateOf(0);
                composer.updateRememberedValue(remembered1);
            }
            LazyHolder refreshCounter = (LazyHolder) remembered1;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = StateFactory.mutableStateOf(EmptyLists.INSTANCE);
                composer.updateRememberedValue(remembered2);
            }
            ReadableState backupFiles = (LazyHolder) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(remembered3);
            }
            LazyHolder pendingExport = (LazyHolder) remembered3;
            // Reading the counter here subscribes this group to it, and its value becomes the
            // effect key. Any change to the counter therefore relaunches the effect below.
            // MemoryCardSlotAction is the only action here that receives refreshCounter.
            Integer refreshKey = ((Number) refreshCounter.getValue()).intValue();
            boolean contextChanged = composer.changedInstance(context);
            Object remembered4 = composer.rememberedValue();
            // BackupRunAction captures the context, so it is rebuilt whenever the local context
            // instance changes, as well as on first composition.
            if (contextChanged || remembered4 == empty) {
                remembered4 = new BackupRunAction(context, backupFiles, null, 19);
                composer.updateRememberedValue(remembered4);
            }
            // Reloads the backup list whenever the refresh counter changes.
            ComposeUtils.launchedEffect((ComposableLambda) remembered4, composer, refreshKey);
            // The launcher asks the system for a new document of type application/octet-stream.
            // Its result goes to the ImportSlotAction built next, which receives the same
            // pendingExport state that ExportBackupAction gets.
            CreateDocumentContract contract = new CreateDocumentContract("application/octet-stream");
            // The result handler captures the scope and the context, so a change to either
            // instance rebuilds it. The setters are not compared because this caller declares them
            // static.
            boolean scopeChanged = composer.changedInstance(launchScope) | composer.changedInstance(context);
            Object remembered5 = composer.rememberedValue();
            if (scopeChanged || remembered5 == empty) {
                remembered5 = new ImportSlotAction(transformer, transformer2, launchScope, pendingExport, context);
                composer.updateRememberedValue(remembered5);
            }
            MediaPickerApi33 launcher = ActivityLauncherHelpers.rememberLauncher(contract, (Transformer) remembered5, composer);
            MemoryCardSlots slots = gameProfile.memoryCards;
            // One entry per slot, holding the slot number, whether the slot is enabled, and its
            // card file name.
            List list = CollectionFactory2.listOf(new SlotEntry[]{new SlotEntry(1, slots.slot1Enabled, slots.slot1Name),
                    new SlotEntry(2, slots.slot2Enabled, slots.slot2Name)});
            // The loop runs inside its own replaceable group, so the actions remembered inside it
            // keep positions separate from the values that follow.
            composer.startReplaceableGroup(560354410);
            for (SlotEntry entry : (List<SlotEntry>) list) {
                int slot = ((Number) entry.first).intValue();
                boolean enabled = (Boolean) entry.second;
                String fileName = (String) entry.third;
                drawHeading(0, composer, "Memory card slot " + slot);
                drawBodyText(0, composer, enabled ? fileName : "Disabled");
                String label = "BACK UP SLOT " + slot;
                // Backup is offered only when the slot is enabled, its file name ends in .ps2 in
                // any case, and nothing is busy. For example, slot 1 enabled with CARD.PS2 and z
                // false gives true. A disabled slot, or a name without that suffix, gives false.
                boolean canBackUp = enabled && !z && StringMatching.endsWith(fileName, ".ps2", true);
                // (i3 & 0x70) == 32 means z arrived as changed. The action is also rebuilt for a
                // new scope, context, slot number or file name, since it captures all of them.
                boolean changed = (i3 & 0x70) == 32 | composer.changedInstance(launchScope) | composer.changedInstance(context)
                        | composer.changed(slot) | composer.changed(fileName);
                Object onBackUp = composer.rememberedValue();
                if (changed || onBackUp == empty) {
                    onBackUp = new MemoryCardSlotAction(slot, fileName, z, transformer, launchScope, transformer2, context, refreshCounter);
                    composer.updateRememberedValue(onBackUp);
                }
                // Flags 0 leave the label to be compared, and mask 4 keeps the selected flag at
                // its default of false.
                drawActionButton(label, canBackUp, false, (Action) onBackUp, composer, 0, 4);
            }
            composer.endReplaceableGroup(false);
            Dividers.horizontalDivider(null, 0.0F, Brushes.copyWithAlpha(0.35F, colorSecondary), composer, 384);
            drawHeading(6, composer, "Verified backup files");
            // The two branches open groups under different keys, so the empty-list text and its
            // absence never share a group. Both branches close through the single
            // endReplaceableGroup below.
            if (((List) backupFiles.getValue()).isEmpty()) {
                composer.startReplaceableGroup(191629214);
                drawBodyText(6, composer, "No Persona backup files yet.");
            } else {
                composer.startReplaceableGroup(159308955);
            }
            composer.endReplaceableGroup(false);
            composer.startReplaceableGroup(560373558);
            // At most the first 30 entries of the current list are drawn, in the order the list
            // holds them.
            for (File file : (List<File>) ListOps.take((List) backupFiles.getValue(), 30)) {
                String name = file.getName();
                drawBodyText(0, composer, name);
                drawBodyText(0, composer, file.length() + " bytes");
                // Export is blocked only while busy. Unlike backup and restore, it does not check
                // whether the game is stopped.
                boolean canExport = !z;
                boolean changed = composer.changedInstance(file) | composer.changedInstance(launcher);
                Object onExport = composer.rememberedValue();
                if (changed || onExport == empty) {
                    onExport = new ExportBackupAction(file, transformer, launcher, transformer2, pendingExport);
                    composer.updateRememberedValue(onExport);
                }
                // Flags 6 declare the literal label static, so it is never compared.
                drawActionButton("EXPORT THIS BACKUP", canExport, false, (Action) onExport, composer, 6, 4);
            }
            composer.endReplaceableGroup(false);
            drawBodyText(0, composer, "Memory cards can only be restored after exiting gameplay. Exported backups can be kept in Downloads or other locations outside app storage.");
            drawBodyText(0, composer, "Formatting and folder-card management are not enabled in this version.");
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block runs this panel again with the original profile, busy flag,
            // setters and flags.
            scope.block = new PairedToggleAction(gameProfile, z, transformer, transformer2, i, 1);
        }
    }

    /**
     * Lets the user pick a destination slot, choose a card image or an existing backup, review it,
     * and confirm or cancel the restore. The picked data lives in remembered states: selectedSlot
     * (starting at 1), pendingImage (starting null), pendingName and statusMessage. The
     * confirmation block appears only while pendingImage is non-null. Every choosing action
     * requires both not busy and isGameStopped.
     */
    public static final void drawImportRestorePanel(GameProfile gameProfile, boolean z, Transformer transformer, Transformer transformer2, UiComposer composer, int i) {
        // The same boxed 1 seeds selectedSlot and serves as the Slot 1 option value. The chooser's
        // equality test therefore marks Slot 1 as selected on first display.
        Integer slotOne = 1;
        composer.startRestartGroup(-1221129688);
        int i3 = i | (composer.changedInstance(gameProfile) ? 4 : 2) | (composer.changed(z) ? 32 : 16);
        if (composer.shouldExecute(i3 & 1, (i3 & 0x493) != 1170)) {
            Context context = (Context) composer.consume(LocalContextKey.localContext);
            Object remembered = composer.rememberedValue();
            EmptySentinel empty = ComposerCompanion.Empty;
            if (remembered == empty) {
                remembered = ComposeUtils.rememberCoroutineScope(composer);
                composer.updateRememberedValue(remembered);
            }
            LaunchScope launchScope = (LaunchScope) remembered;
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = StateFactory.mutableStateOf(slotOne);
                composer.updateRememberedValue(remembered1);
            }
            LazyHolder selectedSlot = (LazyHolder) remembered1;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(remembered2);
            }
            LazyHolder pendingImage = (LazyHolder) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(remembered3);
            }
            LazyHolder pendingName = (LazyHolder) remembered3;
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(remembered4);
            }
            LazyHolder statusMessage = (LazyHolder) remembered4;
            String destination;
            // destination follows the selected slot. With selectedSlot equal to 1 it is the
            // profile's slot1Name; with any other value, such as 2, it is slot2Name.
            if (((Number) selectedSlot.getValue()).intValue() == 1) {
                destination = gameProfile.memoryCards.slot1Name;
            } else {
                destination = gameProfile.memoryCards.slot2Name;
            }
            FileRequest request = new FileRequest(0, false);
            // busyBits equal to 32 means z arrived as changed. It is reused below to rebuild every
            // action that captures z.
            int busyBits = i3 & 0x70;
            boolean pickerChanged = busyBits == 32 | composer.changedInstance(launchScope) | composer.changedInstance(context);
            Object remembered5 = composer.rememberedValue();
            if (pickerChanged || remembered5 == empty) {
                // The picker result handler captures z and both setters. It is also given
                // pendingImage, pendingName, selectedSlot and statusMessage, the same states the
                // confirmation block reads.
                remembered5 = new ImportPickAction(context, z, pendingImage, transformer, launchScope, pendingName, selectedSlot, statusMessage, transformer2);
                composer.updateRememberedValue(remembered5);
            }
            MediaPickerApi33 launcher = ActivityLauncherHelpers.rememberLauncher(request, (Transformer) remembered5, composer);
            drawHeading(6, composer, "Import / Restore Memory Card");
            drawBodyText(0, composer, "Import a formatted or blank raw 8 MiB .ps2 memory card. Empty slots are supported. Existing cards are backed up first.");
            ActionPair[] slotOptions = new ActionPair[2];
            slotOptions[0] = new ActionPair("Slot 1", slotOne);
            Integer slotTwo = 2;
            slotOptions[1] = new ActionPair("Slot 2", slotTwo);
            List options = CollectionFactory2.listOf(slotOptions);
            Object value = selectedSlot.getValue();
            // Slot choice, import, confirm and restore each require not busy and isGameStopped.
            // isGameStopped reads the engine state directly whenever this panel composes.
            boolean canChoose = !z && isGameStopped();
            Object onSlot = composer.rememberedValue();
            // Created once with no keys, because selectedSlot and pendingImage are remembered
            // states whose instances never change for this group.
            if (onSlot == empty) {
                onSlot = new SlotSelectAction(selectedSlot, pendingImage, 1);
                composer.updateRememberedValue(onSlot);
            }
            // 24630 is 0x6000 | 0x30 | 0x6, which marks the title, the options list and the setter
            // as static. Only the selected value and the enabled flag are compared.
            drawOptionChooser("Destination memory card", options, value, canChoose, (Transformer) onSlot, composer, 24630);
            drawBodyText(0, composer, "Destination: ".concat(destination));
            boolean canImport = !z && isGameStopped();
            boolean launcherChanged = composer.changedInstance(launcher);
            Object onImport = composer.rememberedValue();
            if (launcherChanged || onImport == empty) {
                onImport = new LaunchPickerAction(launcher, 18);
                composer.updateRememberedValue(onImport);
            }
            drawActionButton("IMPORT MEMORY CARD", canImport, false, (Action) onImport, composer, 6, 4);
            // Non-blank text is shown. The empty string the state starts with shows nothing.
            if (!StringChecks.isBlank((CharSequence) statusMessage.getValue())) {
                composer.startReplaceableGroup(-298765880);
                drawBodyText(0, composer, (String) statusMessage.getValue());
            } else {
                composer.startReplaceableGroup(-338830342);
            }
            composer.endReplaceableGroup(false);
            // A non-null image means a file or backup was picked and is waiting for confirmation.
            byte[] image = (byte[]) pendingImage.getValue();
            if (image != null) {
                composer.startReplaceableGroup(-298622536);
                drawHeading(6, composer, "Confirm memory card restoration");
                Object pickedName = pendingName.getValue();
                Object slotValue = selectedSlot.getValue();
                drawBodyText(0, composer, pickedName + " will replace slot " + slotValue + ". A recovery backup will be created first.");
                String label = "CONFIRM RESTORE SLOT " + selectedSlot.getValue();
                boolean canConfirm;
                if (!z && isGameStopped()) {
                    canConfirm = true;
                } else {
                    canConfirm = false;
                }
                // The confirm action captures destination and the image, so it is rebuilt whenever
                // either changes.
                boolean confirmChanged = composer.changedInstance(context) | composer.changed(destination) | composer.changedInstance(image);
                Object onConfirm = composer.rememberedValue();
                if (confirmChanged || onConfirm == empty) {
                    onConfirm = new ConfirmRestoreAction(transformer, context, destination, selectedSlot, image, pendingImage, statusMessage, transformer2);
                    composer.updateRememberedValue(onConfirm);
                }
                drawActionButton(label, canConfirm, false, (Action) onConfirm, composer, 0, 4);
                // Cancel only requires not busy, so a pending restore can be dropped even while a
                // game is running.
                boolean canCancel = !z;
                Object onCancel = composer.rememberedValue();
                if (onCancel == empty) {
                    onCancel = new CancelRestoreAction(pendingImage, 12);
                    composer.updateRememberedValue(onCancel);
                }
                // 3078 is 0xC06, which declares both the literal label and the action created once
                // as static.
                drawActionButton("CANCEL RESTORE", canCancel, false, (Action) onCancel, composer, 3078, 4);
            } else {
                composer.startReplaceableGroup(-338830342);
            }
            composer.endReplaceableGroup(false);
            // The backup directory is listed every time this panel runs, so a backup made
            // elsewhere appears the next time the panel recomposes.
            List backups = listBackupFiles(context);
            if (!backups.isEmpty()) {
                composer.startReplaceableGroup(-297472064);
                drawHeading(6, composer, "Restore an existing backup");
                for (File file : (List<File>) backups) {
                    String label = KotlinHelpers.concat("RESTORE: ", file.getName());
                    boolean canRestore = !z && isGameStopped();
                    boolean restoreChanged = busyBits == 32 | composer.changedInstance(launchScope) | composer.changedInstance(file)
                            | composer.changedInstance(context);
                    Object onRestore = composer.rememberedValue();
                    if (restoreChanged || onRestore == empty) {
                        // Restoring from a backup file gets the same states and setters as the
                        // picker result handler, plus the chosen file.
                        onRestore = new RestoreBackupAction(file, context, z, pendingImage, transformer, launchScope, pendingName,
                                selectedSlot, statusMessage, transformer2);
                        composer.updateRememberedValue(onRestore);
                    }
                    drawActionButton(label, canRestore, false, (Action) onRestore, composer, 0, 4);
                }
            } else {
                composer.startReplaceableGroup(-338830342);
            }
            composer.endReplaceableGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PairedToggleAction(gameProfile, z, transformer, transformer2, i, 0);
        }
    }

    /**
     * Starts a background task only if z is false and isGameStopped holds; otherwise it returns
     * without any message. Before launching, it clears lazyHolder and reports busy through
     * transformer. BackupTaskBlock then receives all four states, both setters, str and action.
     */
    public static final void launchBackupTask(boolean z, LazyHolder lazyHolder, Transformer transformer, LaunchScope launchScope, LazyHolder lazyHolder2, LazyHolder lazyHolder3, LazyHolder lazyHolder4, Transformer transformer2, String str, Action action) {
        if (!z && isGameStopped()) {
            lazyHolder.setValue(null);
            transformer.transform(Boolean.TRUE);
            CoroutineLauncher.launch(launchScope, null,
                    new BackupTaskBlock(lazyHolder2, str, lazyHolder, lazyHolder3, transformer, action, lazyHolder4, transformer2, null), 3);
        }
    }

    /**
     * Draws a whole settings page. str is the game serial that loads the profile, and str2 is
     * passed on to the sections. str3 is the page title that selects the right column's content,
     * and action2 is the back action. z selects paused mode, which edits the live profile and
     * locks options that need a restart. transformer is captured by the navigation actions on the
     * SETTINGS page.
     */
    public static final void drawSettingsPage(String str, String str2, String str3, Action action, Action action2, boolean z, Transformer transformer, UiComposer composer, int i, int i2) {
        // These boxed values are shared as option values across choosers. Whether they equal the
        // profile's values decides which option is highlighted.
        Integer twentyFive = 25;
        Integer two = 2;
        Integer one = 1;
        Integer zero = 0;
        composer.startRestartGroup(1353430448);
        // str, str2 and str3 are always compared. The back action's field (bits 13 to 15) is
        // compared only when the caller left it unset. z's field sits at bits 16 to 18.
        int i3 = (composer.changed(str) ? 4 : 2) | i | (composer.changed(str2) ? 32 : 16) | (composer.changed(str3) ? 256 : 128);
        if ((i & 0x6000) == 0) {
            i3 |= composer.changedInstance(action2) ? 16384 : 8192;
        }
        // Bit 5 of i2 marks z as omitted. It then counts as static and is replaced by false on the
        // executing path.
        int pausedDefault = i2 & 0x20;
        if (pausedDefault != 0) {
            i3 |= 0x30000;
        } else if ((i & 0x30000) == 0) {
            i3 |= composer.changed(z) ? 131072 : 65536;
        }
        // 0x92493 selects the force bit and the unchanged bit of seven fields. 599186 is the value
        // with all seven unchanged bits set, so the page body is skipped only when every parameter
        // reports unchanged or static.
        if (composer.shouldExecute(i3 & 1, (i3 & 0x92493) != 599186)) {
            if (pausedDefault != 0) {
                z = false;
            }
            int serialBits = i3 & 0xe;
            int pageBits = i3 & 0x380;
            int pausedBits = 0x70000 & i3;
            // keyChanged is 1 when the serial, the page title or z arrived as changed (values 4,
            // 256 or 131072). For example, switching from AUDIO to GRAPHICS sets pageBits to 256.
            // The profile state below is then rebuilt from its source instead of the old one being
            // reused.
            int keyChanged = (serialBits == 4 ? 1 : 0) | (pageBits == 256 ? 1 : 0) | (pausedBits == 131072 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            EmptySentinel empty = ComposerCompanion.Empty;
            if (keyChanged != 0 || remembered == empty) {
                // In paused mode the state starts from the profile active in the running game.
                // Otherwise it loads the saved profile for the serial.
                remembered = StateFactory.mutableStateOf(z ? (GameProfile) ActiveGameSettings.profile.getValue() : GameProfileRepository.load(str));
                composer.updateRememberedValue(remembered);
            }
            LazyHolder profileState = (LazyHolder) remembered;
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(remembered1);
            }
            LazyHolder messageState = (LazyHolder) remembered1;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered2);
            }
            LazyHolder busyState = (LazyHolder) remembered2;
            boolean editable;
            // Editing needs the engine flag set and no file work in progress. The engine must also
            // be PAUSED in paused mode, or STOPPED otherwise. For example, a paused game with z
            // false is not editable, because PAUSED is not STOPPED.
            if ((Boolean) KotlinHelpers.readFlag(EngineState.Companion) && !isBusy(busyState)
                    && (z ? EngineState.eState.getValue() == EmulatorRunState.PAUSED : EngineState.eState.getValue() == EmulatorRunState.STOPPED)) {
                editable = true;
            } else {
                editable = false;
            }
            // 16384 in the back action's field means it arrived as a different instance, which
            // rebuilds the back handler's action.
            int backChanged = (0xe000 & i3) == 16384 ? 1 : 0;
            Object onBack = composer.rememberedValue();
            if (backChanged != 0 || onBack == empty) {
                onBack = new DispatchAction(6, action2, busyState);
                composer.updateRememberedValue(onBack);
            }
            // The system back gesture goes to the same DispatchAction that was built from action2
            // and busyState.
            ComposableFactory.backHandler(false, (Action) onBack, composer, 0, 1);
            UiModifier fillModifier = SizeModifiers.fillMaxSize(Palette.INSTANCE);
            List gradientColors = CollectionFactory2.listOf(new Brushes[]{Brushes.wrap(CoroutineLauncher.color(4278393395L)),
                    Brushes.wrap(CoroutineLauncher.color(4278993511L))});
            UiModifier backgroundModifier = ComposableFactory.background(fillModifier, new Gradient(gradientColors, null, 0L, 9187343241974906880L));
            WeakHashMap insetsCache = WindowInsetsHolder.cache;
            // Safe-drawing insets are applied before the 22 and 12 padding, which keeps the
            // content inside the safe-drawing area.
            UiModifier pagePadding = ComposeUtils.padding(EqualityKt.insetsPadding(backgroundModifier, SystemInsets.current(composer).safeDrawing), 22.0F, 12.0F);
            // The page is a row with 18 spacing whose children align to the top.
            SizeSpec rowPolicy = RowLayout.rowMeasurePolicy(new Spacing(18.0F, new ComposeHelper(3)), GameProfileRepository.top, composer, 6);
            int hashCode = Long.hashCode(KotlinLambdas.currentCompositeKeyHash(composer));
            LocalMap localMap = composer.getCurrentCompositionLocalMap();
            UiModifier rowModifier = CoroutineLauncher.materializeModifier(composer, pagePadding);
            ComposeNodeFactory rowFactory = ComposeNode.constructor();
            // A layout node is created the first time it is inserted and reused on later runs. The
            // setters that follow then apply the measure policy, composition locals, key hash and
            // modifier to whichever node is current. Both columns and every chooser row repeat
            // this sequence.
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNode.measurePolicySetter(), composer, rowPolicy);
            NodeUpdater.set(ComposeNode.localMapSetter(), composer, localMap);
            Integer rowHash = hashCode;
            NodeUpdater.set(ComposeNode.keyHashSetter(), composer, rowHash);
            NodeUpdater.applyReuse(composer, ComposeNode.reuseHook());
            NodeUpdater.set(ComposeNode.modifierSetter(), composer, rowModifier);
            // The left column has weight 0.8 and the right column 1.3. In a row with 2100 free
            // after spacing, the left column gets 800 and the right gets 1300. Each column scrolls
            // on its own.
            UiModifier leftScroll = KotlinLambdas.verticalScroll(WeightModifiers.weight(0.8F), KotlinLambdas.rememberScrollState(0, composer, 1));
            Spacing leftSpacing = new Spacing(8.0F, new ComposeHelper(3));
            ColumnAlign start = GameProfileRepository.start;
            Measure leftPolicy = ColumnLayout.columnMeasurePolicy(leftSpacing, start, composer, 6);
            int hashCode1 = Long.hashCode(KotlinLambdas.currentCompositeKeyHash(composer));
            LocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            UiModifier leftModifier = CoroutineLauncher.materializeModifier(composer, leftScroll);
            ComposeNodeFactory leftFactory = ComposeNode.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(leftFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNode.measurePolicySetter(), composer, leftPolicy);
            NodeUpdater.set(ComposeNode.localMapSetter(), composer, localMap1);
            Integer leftHash = hashCode1;
            NodeUpdater.set(ComposeNode.keyHashSetter(), composer, leftHash);
            NodeUpdater.applyReuse(composer, ComposeNode.reuseHook());
            NodeUpdater.set(ComposeNode.modifierSetter(), composer, leftModifier);
            long titleSize = TextUnitUtils.sp(17);
            FontWeights bold = FontWeights.bold;
            long secondary = colorSecondary;
            TextComposables.text("PERSONA 3 FES", null, secondary, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            long pageTitleSize = TextUnitUtils.sp(28);
            int shifted = i3 >> 6;
            // The page title shows str3. shifted & 0xe moves str3's field from bits 7 to 9 down to
            // the text's first field, so the title text is re-compared only when the page changes.
            TextComposables.text(str3, null, colorAccent, pageTitleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, shifted & 0xe | 0x186180, 0, 262058);
            drawBodyText(0, composer, str.concat(" // ANDROID PORT"));
            drawBodyText(6, composer, "Per-game configuration");
            Dividers.horizontalDivider(null, 0.0F, Brushes.copyWithAlpha(0.35F, secondary), composer, 384);
            // The subtitle depends only on whether str3 is exactly MEMORY CARDS.
            drawBodyText(0, composer, ComposableFactory.areEqual(str3, "MEMORY CARDS") ? "Back up, export, import and restore PS2 memory cards."
                    : "Changes apply when the game starts.");
            // While busyState is true, the left column shows the progress note and the back button
            // below is disabled.
            if (isBusy(busyState)) {
                composer.startReplaceableGroup(922999532);
                drawBodyText(6, composer, "File operation in progress.");
            } else {
                composer.startReplaceableGroup(913771576);
            }
            composer.endNode();
            // messageState starts null and is set by applySetting and by the panels' message
            // setters. While it is null, nothing is shown here.
            String message = (String) messageState.getValue();
            if (message == null) {
                composer.startReplaceableGroup(923097987);
                composer.endNode();
            } else {
                composer.startReplaceableGroup(923097988);
                long messageSize = TextUnitUtils.sp(12);
                TextComposables.text(message, null, colorMuted, messageSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                composer.endNode();
            }
            // i3 >> 3 & 0x1c00 moves action2's field from bits 13 to 15 to bits 10 to 12, the
            // action field of drawActionButton. A stable back action therefore keeps the button
            // skippable.
            drawActionButton(z ? "BACK TO PAUSE MENU" : "BACK TO LAUNCHER", !isBusy(busyState), false, action2, composer, i3 >> 3 & 0x1c00, 4);
            composer.endGroup();
            UiModifier rightScroll = KotlinLambdas.verticalScroll(WeightModifiers.weight(1.3F), KotlinLambdas.rememberScrollState(0, composer, 1));
            Measure rightPolicy = ColumnLayout.columnMeasurePolicy(new Spacing(7.0F, new ComposeHelper(3)), start, composer, 6);
            int hashCode2 = Long.hashCode(KotlinLambdas.currentCompositeKeyHash(composer));
            LocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            UiModifier rightModifier = CoroutineLauncher.materializeModifier(composer, rightScroll);
            ComposeNodeFactory rightFactory = ComposeNode.constructor();
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(rightFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(ComposeNode.measurePolicySetter(), composer, rightPolicy);
            NodeUpdater.set(ComposeNode.localMapSetter(), composer, localMap2);
            Integer rightHash = hashCode2;
            NodeUpdater.set(ComposeNode.keyHashSetter(), composer, rightHash);
            NodeUpdater.applyReuse(composer, ComposeNode.reuseHook());
            NodeUpdater.set(ComposeNode.modifierSetter(), composer, rightModifier);
            // Paused mode adds a notice at the top of the right column.
            if (z) {
                composer.startReplaceableGroup(-1685082330);
                drawBodyText(0, composer, "PAUSED GAME: supported settings apply immediately. Renderer and boot-dependent changes require restart.");
            } else {
                composer.startReplaceableGroup(-1694908927);
            }
            composer.endNode();
            // Dispatches on str3. Each case first checks the exact string, because a different
            // title could share the hash; on a mismatch it falls back to an empty group. Unknown
            // titles likewise leave the right column empty apart from the paused notice.
            switch (str3.hashCode()) {
                case -2077709277:
                    {
                        if (!str3.equals("SETTINGS")) {
                            composer.startReplaceableGroup(-1694908927);
                            composer.endNode();
                            break;
                        }
                        composer.startReplaceableGroup(-1684791581);
                        drawHeading(6, composer, "Game settings");
                        // Navigation actions are remembered once with no keys. Each one pairs
                        // transformer with a fixed code from 7 to 11.
                        Object onGraphics = composer.rememberedValue();
                        if (onGraphics == empty) {
                            onGraphics = new SettingsNavAction(transformer, 7);
                            composer.updateRememberedValue(onGraphics);
                        }
                        // Flags 6 mark the label static. Mask 6 replaces both false arguments with
                        // their defaults, so the button is enabled and unselected even though
                        // false is passed.
                        drawActionButton("GRAPHICS", false, false, (Action) onGraphics, composer, 6, 6);
                        Object onAudio = composer.rememberedValue();
                        if (onAudio == empty) {
                            onAudio = new SettingsNavAction(transformer, 8);
                            composer.updateRememberedValue(onAudio);
                        }
                        drawActionButton("AUDIO", false, false, (Action) onAudio, composer, 6, 6);
                        Object onControls = composer.rememberedValue();
                        if (onControls == empty) {
                            onControls = new SettingsNavAction(transformer, 9);
                            composer.updateRememberedValue(onControls);
                        }
                        drawActionButton("CONTROLS", false, false, (Action) onControls, composer, 6, 6);
                        Object onSystem = composer.rememberedValue();
                        if (onSystem == empty) {
                            onSystem = new SettingsNavAction(transformer, 10);
                            composer.updateRememberedValue(onSystem);
                        }
                        drawActionButton("SYSTEM", false, false, (Action) onSystem, composer, 6, 6);
                        // The MEMORY CARDS entry is offered only outside paused mode. The card
                        // operations themselves also demand isGameStopped.
                        if (!z) {
                            composer.startReplaceableGroup(-1684259745);
                            Object onMemoryCards = composer.rememberedValue();
                            if (onMemoryCards == empty) {
                                onMemoryCards = new SettingsNavAction(transformer, 11);
                                composer.updateRememberedValue(onMemoryCards);
                            }
                            drawActionButton("MEMORY CARDS", false, false, (Action) onMemoryCards, composer, 6, 6);
                        } else {
                            composer.startReplaceableGroup(-1694908927);
                        }
                        composer.endNode();
                        composer.endNode();
                        break;
                    }
                case -1847775388:
                    {
                        if (!str3.equals("MEMORY CARDS")) {
                            composer.startReplaceableGroup(-1694908927);
                            composer.endNode();
                            break;
                        }
                        composer.startReplaceableGroup(-1670728028);
                        // Both panels read the current profile and busy flag. Their setters are
                        // remembered once and wrap busyState and messageState. The 3456 flags tell
                        // each panel that these setters are static.
                        GameProfile profile = unwrapSettings(profileState);
                        boolean busy = isBusy(busyState);
                        Object setBusy = composer.rememberedValue();
                        if (setBusy == empty) {
                            setBusy = new PropertyAction(busyState, 27);
                            composer.updateRememberedValue(setBusy);
                        }
                        Transformer busySetter = (Transformer) setBusy;
                        Object setMessage = composer.rememberedValue();
                        if (setMessage == empty) {
                            setMessage = new PropertyAction(messageState, 28);
                            composer.updateRememberedValue(setMessage);
                        }
                        drawMemoryCardsPanel(profile, busy, busySetter, (Transformer) setMessage, composer, 3456);
                        Dividers.horizontalDivider(null, 0.0F, Brushes.copyWithAlpha(0.35F, secondary), composer, 384);
                        GameProfile profile1 = unwrapSettings(profileState);
                        boolean busy1 = isBusy(busyState);
                        Object setBusy1 = composer.rememberedValue();
                        if (setBusy1 == empty) {
                            setBusy1 = new PropertyAction(busyState, 29);
                            composer.updateRememberedValue(setBusy1);
                        }
                        Transformer busySetter1 = (Transformer) setBusy1;
                        Object setMessage1 = composer.rememberedValue();
                        if (setMessage1 == empty) {
                            setMessage1 = new ImportStateAction(messageState, 0);
                            composer.updateRememberedValue(setMessage1);
                        }
                        drawImportRestorePanel(profile1, busy1, busySetter1, (Transformer) setMessage1, composer, 3456);
                        composer.endNode();
                        break;
                    }
                case -1833998801:
                    {
                        boolean always = true;
                        if (!str3.equals("SYSTEM")) {
                            composer.startReplaceableGroup(-1694908927);
                            composer.endNode();
                            break;
                        }
                        composer.startReplaceableGroup(-1677223830);
                        // The CPU mode chooser is hidden in paused mode, and its label marks it as
                        // requiring a restart.
                        if (!z) {
                            composer.startReplaceableGroup(-1677293332);
                            Context context = (Context) composer.consume(LocalContextKey.localContext);
                            List modes = CollectionFactory2.listOf(new ActionPair[]{ConfigHolder.option(Boolean.FALSE, "Inline"),
                                    ConfigHolder.option(Boolean.TRUE, "Threaded")});
                            Boolean threaded = unwrapSettings(profileState).cpu().isThreaded();
                            // Like the other setting actions on this page, it is rebuilt when z,
                            // the profile state, the page or the serial arrived as changed, since
                            // it captures all of them.
                            boolean modeChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4
                                    | composer.changedInstance(context);
                            Object onMode = composer.rememberedValue();
                            if (modeChanged || onMode == empty) {
                                onMode = new LauncherSettingAction(str, context, profileState, z, str3, busyState, messageState);
                                composer.updateRememberedValue(onMode);
                            }
                            // 54 is 0x36, which marks the fixed label and the options list as
                            // static.
                            drawOptionChooser("CPU performance mode (restart required)", modes, threaded, editable, (Transformer) onMode, composer, 54);
                            drawBodyText(6, composer, "Try Inline or Threaded to find the smoother mode for your device.");
                            Dividers.horizontalDivider(null, 0.0F, Brushes.copyWithAlpha(0.35F, secondary), composer, 384);
                        } else {
                            composer.startReplaceableGroup(-1694908927);
                        }
                        composer.endNode();
                        drawHeading(6, composer, "Game speed");
                        // Speed and frame limiter are only displayed here; the reset button below
                        // is the only control for them.
                        drawBodyText(0, composer, "Game speed: " + unwrapSettings(profileState).speed().getSpeedPercent() + "%");
                        drawBodyText(0, composer, "Frame limiter: ".concat(unwrapSettings(profileState).speed().isFrameLimiterEnabled() ? "Enabled" : "Disabled"));
                        boolean resetChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4
                                | (i3 & 0x70) == 32;
                        Object onReset = composer.rememberedValue();
                        if (resetChanged || onReset == empty) {
                            // Unlike the other setting actions, this one also captures str2, which
                            // is why the extra (i3 & 0x70) == 32 test is needed.
                            onReset = new SpeedResetAction(str, str2, profileState, z, str3, busyState, messageState);
                            composer.updateRememberedValue(onReset);
                        }
                        drawActionButton("RESTORE NORMAL GAME SPEED", editable, false, (Action) onReset, composer, 6, 4);
                        // The frame-rate section replaces the plain FPS chooser only when the
                        // serial is exactly SLUS-21621 and str2 matches 94A82AAA. Any other game
                        // gets the chooser with Off, 25, 30 and 60.
                        if (ComposableFactory.areEqual(str, "SLUS-21621") && StringMatching.matches(str2, "94A82AAA")) {
                            composer.startReplaceableGroup(-1674277683);
                            boolean modEditable = editable && !z;
                            int fpsLimit = unwrapSettings(profileState).speed().getFpsLimit();
                            boolean fpsChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                            Object onFps = composer.rememberedValue();
                            if (fpsChanged || onFps == empty) {
                                onFps = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 8);
                                composer.updateRememberedValue(onFps);
                            }
                            // i3 & 0x7e passes str's and str2's fields through unchanged as the
                            // section's first two parameters.
                            FrameRateModUi.section(str, str2, modEditable, fpsLimit, (Transformer) onFps, composer, i3 & 0x7e);
                            composer.endNode();
                        } else {
                            composer.startReplaceableGroup(-1673485261);
                            List limits = CollectionFactory2.listOf(new ActionPair[]{ConfigHolder.option(zero, "Off"), ConfigHolder.option(twentyFive, "25 FPS"),
                                    ConfigHolder.option(30, "30 FPS"), ConfigHolder.option(60, "60 FPS")});
                            Integer limit = unwrapSettings(profileState).speed().getFpsLimit();
                            // The conditional is simply serialBits == 4.
                            boolean limitChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | (serialBits != 4 ? false : always);
                            Object onLimit = composer.rememberedValue();
                            if (limitChanged || onLimit == empty) {
                                onLimit = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 9);
                                composer.updateRememberedValue(onLimit);
                            }
                            drawOptionChooser("Display FPS limit", limits, limit, editable, (Transformer) onLimit, composer, 54);
                            drawBodyText(0, composer, "The display cap does not increase the game's native frame rate. The PAL version can have different timing from NTSC.");
                            composer.endNode();
                        }
                        Dividers.horizontalDivider(null, 0.0F, Brushes.copyWithAlpha(0.35F, secondary), composer, 384);
                        composer.endNode();
                        break;
                    }
                case 2372017:
                    {
                        if (!str3.equals("MODS")) {
                            composer.startReplaceableGroup(-1694908927);
                            composer.endNode();
                            break;
                        }
                        composer.startReplaceableGroup(-1672356644);
                        drawHeading(6, composer, "Voice language");
                        int crcBits = i3 & 0x70;
                        int idBits = i3 & 0x7e;
                        // Voice language is editable only outside paused mode.
                        VoiceLanguageUi.section(str, str2, editable && !z, composer, idBits);
                        Dividers.horizontalDivider(null, 0.0F, Brushes.copyWithAlpha(0.35F, secondary), composer, 384);
                        Dividers.horizontalDivider(null, 0.0F, Brushes.copyWithAlpha(0.35F, secondary), composer, 384);
                        drawHeading(6, composer, "HD textures");
                        boolean hdTextures = unwrapSettings(profileState).rendering().isHdTextures();
                        boolean hdChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onHd = composer.rememberedValue();
                        if (hdChanged || onHd == empty) {
                            onHd = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 1);
                            composer.updateRememberedValue(onHd);
                        }
                        HdTextureUi.section(str, str2, hdTextures, editable, (Transformer) onHd, composer, idBits);
                        // The fixed true argument is marked static with 0x180, while the serial
                        // and str2 keep their own bits.
                        ModListUi.section(str, str2, true, composer, serialBits | 0x180 | crcBits);
                        composer.endNode();
                        break;
                    }
                case 62628790:
                    {
                        if (!str3.equals("AUDIO")) {
                            composer.startReplaceableGroup(-1694908927);
                            composer.endNode();
                            break;
                        }
                        composer.startReplaceableGroup(-1679661422);
                        drawBodyText(6, composer, "Japanese voices are available in Mod Manager.");
                        List volumes = CollectionFactory2.listOf(new ActionPair[]{ConfigHolder.option(zero, "0%"), ConfigHolder.option(twentyFive, "25%"),
                                ConfigHolder.option(50, "50%"), ConfigHolder.option(75, "75%"), ConfigHolder.option(100, "100%")});
                        // The current volume is highlighted only if it exactly equals one of 0,
                        // 25, 50, 75 or 100.
                        Integer volume = unwrapSettings(profileState).audio().getVolume();
                        boolean volumeChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onVolume = composer.rememberedValue();
                        if (volumeChanged || onVolume == empty) {
                            onVolume = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 7);
                            composer.updateRememberedValue(onVolume);
                        }
                        drawOptionChooser("Volume", volumes, volume, editable, (Transformer) onVolume, composer, 54);
                        // The label shows the current mute state. Pressing the button runs
                        // AudioSettingAction with code 0; the time-stretch button below uses code
                        // 1.
                        String muteLabel = unwrapSettings(profileState).audio().isMuted() ? "AUDIO MUTED" : "AUDIO ENABLED";
                        boolean muteChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onMute = composer.rememberedValue();
                        if (muteChanged || onMute == empty) {
                            onMute = new AudioSettingAction(profileState, z, str3, str, busyState, messageState, 0);
                            composer.updateRememberedValue(onMute);
                        }
                        drawActionButton(muteLabel, editable, false, (Action) onMute, composer, 0, 4);
                        String stretchLabel = "TIME STRETCH: ".concat(unwrapSettings(profileState).audio().isTimeStretch() ? "ON" : "OFF");
                        boolean stretchChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onStretch = composer.rememberedValue();
                        if (stretchChanged || onStretch == empty) {
                            onStretch = new AudioSettingAction(profileState, z, str3, str, busyState, messageState, 1);
                            composer.updateRememberedValue(onStretch);
                        }
                        drawActionButton(stretchLabel, editable, false, (Action) onStretch, composer, 0, 4);
                        drawBodyText(0, composer, "Time stretch helps maintain audio pitch during temporary performance drops.");
                        composer.endNode();
                        break;
                    }
                case 215692982:
                    if (!str3.equals("CONTROLS")) {
                        composer.startReplaceableGroup(-1694908927);
                        composer.endNode();
                        break;
                    }
                    composer.startReplaceableGroup(-1677669455);
                    // The CONTROLS page hands off to TouchControlsUi. shifted & 0x3f0 moves
                    // action's and action2's fields (bits 10 to 15) to bits 4 to 9.
                    TouchControlsUi.screen(z ? "BACK TO PAUSE MENU" : "BACK TO LAUNCHER", action, action2, composer, shifted & 0x3f0, 0);
                    composer.endNode();
                    break;
                case 883333771:
                    {
                        if (!str3.equals("GRAPHICS")) {
                            composer.startReplaceableGroup(-1694908927);
                            composer.endNode();
                            break;
                        }
                        composer.startReplaceableGroup(-1683920047);
                        // The scale options are Floats, so an option is highlighted only if the
                        // profile's scale exactly equals 1.0, 1.5, 2.0, 2.5 or 3.0.
                        List scales = CollectionFactory2.listOf(new ActionPair[]{ConfigHolder.option(1.0F, "1x"), ConfigHolder.option(1.5F, "1.5x"),
                                ConfigHolder.option(2.0F, "2x"), ConfigHolder.option(2.5F, "2.5x"), ConfigHolder.option(3.0F, "3x")});
                        Float scale = unwrapSettings(profileState).graphics().getResolutionScale();
                        boolean scaleChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onScale = composer.rememberedValue();
                        if (scaleChanged || onScale == empty) {
                            onScale = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 3);
                            composer.updateRememberedValue(onScale);
                        }
                        drawOptionChooser("Internal resolution", scales, scale, editable, (Transformer) onScale, composer, 54);
                        drawBodyText(0, composer, "Current: " + unwrapSettings(profileState).graphics().getResolutionScale() + "x");
                        List renderers = CollectionFactory2.listOf(new ActionPair[]{ConfigHolder.option("vulkan", "Vulkan"), ConfigHolder.option("opengl", "OpenGL")});
                        String renderer = unwrapSettings(profileState).graphics().getRenderer();
                        // Renderer and GPU driver are locked in paused mode, while resolution,
                        // aspect ratio and filtering stay editable.
                        boolean rendererEditable = editable && !z;
                        boolean rendererChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onRenderer = composer.rememberedValue();
                        if (rendererChanged || onRenderer == empty) {
                            onRenderer = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 4);
                            composer.updateRememberedValue(onRenderer);
                        }
                        drawOptionChooser("Graphics renderer", renderers, renderer, rendererEditable, (Transformer) onRenderer, composer, 54);
                        drawBodyText(0, composer, "Current renderer: ".concat(unwrapSettings(profileState).graphics().getRenderer()));
                        // The GPU driver section appears only when the renderer is exactly the
                        // string vulkan.
                        if (ComposableFactory.areEqual(unwrapSettings(profileState).graphics().getRenderer(), "vulkan")) {
                            composer.startReplaceableGroup(-1682528178);
                            String driver = unwrapSettings(profileState).graphics().getGpuDriver();
                            boolean driverEditable = editable && !z;
                            boolean driverChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                            Object onDriver = composer.rememberedValue();
                            if (driverChanged || onDriver == empty) {
                                onDriver = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 5);
                                composer.updateRememberedValue(onDriver);
                            }
                            drawGpuDriverSection(driver, driverEditable, (Transformer) onDriver, composer, 0);
                        } else {
                            composer.startReplaceableGroup(-1694908927);
                        }
                        composer.endNode();
                        // Aspect values run from 1 to 3, while the filter choosers below start at
                        // 0.
                        ActionPair[] aspects = new ActionPair[3];
                        aspects[0] = ConfigHolder.option(one, "Original");
                        aspects[1] = ConfigHolder.option(two, "4:3");
                        aspects[2] = ConfigHolder.option(3, "16:9");
                        List aspectOptions = CollectionFactory2.listOf(aspects);
                        Integer aspect = unwrapSettings(profileState).graphics().getAspectRatio();
                        boolean aspectChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onAspect = composer.rememberedValue();
                        if (aspectChanged || onAspect == empty) {
                            onAspect = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 0);
                            composer.updateRememberedValue(onAspect);
                        }
                        drawOptionChooser("Display aspect ratio", aspectOptions, aspect, editable, (Transformer) onAspect, composer, 54);
                        drawBodyText(0, composer, "16:9 changes the output aspect ratio. It does not add a widescreen game patch.");
                        ActionPair[] filters = new ActionPair[3];
                        filters[0] = ConfigHolder.option(zero, "Nearest");
                        filters[1] = ConfigHolder.option(one, "Smooth");
                        filters[2] = ConfigHolder.option(two, "Sharp");
                        List filterOptions = CollectionFactory2.listOf(filters);
                        Integer displayFilter = unwrapSettings(profileState).rendering().getDisplayFilter();
                        boolean filterChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onFilter = composer.rememberedValue();
                        if (filterChanged || onFilter == empty) {
                            onFilter = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 2);
                            composer.updateRememberedValue(onFilter);
                        }
                        drawOptionChooser("Display filtering", filterOptions, displayFilter, editable, (Transformer) onFilter, composer, 54);
                        List textureOptions = CollectionFactory2.listOf(new ActionPair[]{ConfigHolder.option(zero, "Nearest"), ConfigHolder.option(one, "Bilinear"),
                                ConfigHolder.option(two, "PS2 original")});
                        Integer textureFilter = unwrapSettings(profileState).rendering().getTextureFilter();
                        boolean textureChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onTexture = composer.rememberedValue();
                        if (textureChanged || onTexture == empty) {
                            onTexture = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 6);
                            composer.updateRememberedValue(onTexture);
                        }
                        drawOptionChooser("Texture filtering", textureOptions, textureFilter, editable, (Transformer) onTexture, composer, 54);
                        drawBodyText(0, composer, "Use 1x or 1.5x if higher resolutions cause slowdown.");
                        composer.endNode();
                        break;
                    }
                default:
                    composer.startReplaceableGroup(-1694908927);
                    composer.endNode();
                    break;
            }
            composer.endGroup();
            composer.endGroup();
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers a block that runs the whole page again with the original arguments and
            // flags.
            scope.updateScope(new SettingsPageBlock(str, str2, str3, action, action2, z, transformer, i, i2));
        }
    }

    /**
     * Reads the profile from the state. Reading it during composition subscribes the caller to
     * later profile changes.
     */
    public static final GameProfile unwrapSettings(LazyHolder lazyHolder) {
        return (GameProfile) lazyHolder.getValue();
    }

    /**
     * Unboxes the busy state. Every busy state in this document starts as Boolean.FALSE, so there
     * is always a value to unbox.
     */
    public static final boolean isBusy(LazyHolder lazyHolder) {
        return (Boolean) lazyHolder.getValue();
    }

    /**
     * Applies the edited gameProfile for page str and serial str2. It writes the resulting profile
     * into lazyHolder2 and a user message into lazyHolder3. In paused mode (z true) it changes the
     * running game's settings and accepts only fields that can change live. Otherwise it saves the
     * settings for the next launch. It does nothing while lazyHolder reports busy, and every
     * failure ends in a message rather than an exception.
     */
    public static final void applySetting(boolean z, String str, String str2, LazyHolder lazyHolder, LazyHolder lazyHolder2, LazyHolder lazyHolder3, GameProfile gameProfile) {
        if (isBusy(lazyHolder)) {
            return;
        }
        if (z) {
            try {
                // The engine must still be PAUSED with an active VM at the moment the setting is
                // applied, whatever the UI showed.
                if (EngineState.eState.getValue() != EmulatorRunState.PAUSED || !NativeApp.hasActiveVM()) {
                    throw new IllegalStateException("Game must be paused.");
                }
                ObservableValue activeProfile = ActiveGameSettings.profile;
                GameProfile current = (GameProfile) activeProfile.getValue();
                NativeSettings currentNative = current.nativeSettings;
                NativeSettings requestedNative = gameProfile.nativeSettings;
                float liveScale = requestedNative.liveScale;
                // Copies the current native settings, taking only the three live values from the
                // request.
                NativeSettings pausedNative = NativeSettings.copy(currentNative, 0, null, false, false, 0, 0, requestedNative.liveValue,
                        requestedNative.liveMode, 0.0F, 0, null, liveScale, null, 0, false, false,
                        false, 0, 0, 0, false, 0, 0.0F, 0.0F, 0, 33552191);
                GameSettingsBuilder currentTiming = current.timing;
                GameSettingsBuilder requestedTiming = gameProfile.timing;
                int fpsLimit = requestedTiming.fpsLimit;
                int frameRateMode = requestedTiming.frameRateMode;
                // Likewise copies the current timing, taking only speed percent, frame limiter,
                // FPS limit and frame-rate mode from the request.
                GameSettingsBuilder pausedTiming = GameSettingsBuilder.copy(currentTiming, requestedTiming.speedPercent, requestedTiming.frameLimiter,
                        fpsLimit, frameRateMode, 0, 0, 0, false, 0, 0, 0, 0, false, false, null, 0, null, 0, 0, 0, 0,
                        0, false, false, false, 0, false, false, -16, 7);
                ProfileSection section = gameProfile.section;
                // Only the settings that can change while paused may differ from the active profile.
                if (!gameProfile.equals(GameProfile.copy(current, null, gameProfile.base, section, null, null, null, pausedNative, null, null,
                        pausedTiming, null, 1465))) {
                    throw new IllegalStateException("This setting requires exiting to the launcher and restarting.");
                }
                ActiveGameSettings.save(gameProfile);
                // After saving, the state is refreshed from the active profile, so the UI shows
                // what the running game holds.
                lazyHolder2.setValue((GameProfile) activeProfile.getValue());
                lazyHolder3.setValue("Game settings updated.");
                Log.i("PersonaPause", "PERSONA_SHARED_SETTING_APPLIED page=" + str);
                return;
            } catch (Exception e) {
                String message = e.getMessage();
                // An exception without a message falls back to a fixed text.
                lazyHolder3.setValue(message == null ? "Setting could not be applied." : message);
                return;
            }
        }
        try {
            if (!isGameStopped()) {
                throw new IllegalStateException("Exit the game before changing launcher settings.");
            }
            // The active serial, kind and profile are switched to str2 before save is called.
            ActiveGameSettings.serial.setValue(str2);
            ActiveGameSettings.kind.setValue(GameKind.Game);
            ActiveGameSettings.profile.setValue(GameProfileRepository.load(str2));
            ActiveGameSettings.save(gameProfile);
            lazyHolder2.setValue(GameProfileRepository.load(str2));
            // Reloading after saving lets the message say whether the stored profile equals the
            // request or differs from it.
            lazyHolder3.setValue(ComposableFactory.areEqual((GameProfile) lazyHolder2.getValue(), gameProfile)
                    ? "Settings saved for the next game launch."
                    : "Settings saved. Effective game settings refreshed.");
            Log.i("PersonaSettings", "PERSONA_LAUNCHER_SETTING_SAVED " + str2 + " " + str);
        } catch (Exception e) {
            // On failure the state is reloaded, so the UI shows what the repository holds instead
            // of the unsaved edit.
            lazyHolder2.setValue(GameProfileRepository.load(str2));
            String message = e.getMessage();
            lazyHolder3.setValue(message == null ? "Unable to save settings." : message);
        }
    }

    /**
     * Shows the GPU driver controls. These are the detected GPU, a chooser between the system
     * driver and the installed compatible packs, ZIP import, and a list of downloadable packs. str
     * is the selected driver id, compared against the option values. z enables the controls.
     * transformer is captured by the selection action.
     */
    public static final void drawGpuDriverSection(String str, boolean z, Transformer transformer, UiComposer composer, int i) {
        composer.startRestartGroup(1885922977);
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changedInstance(transformer) ? 256 : 128);
        RestartScope scope;
        // Three fields are compared here: 146 is 2 + 16 + 128.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            Context context = (Context) composer.consume(LocalContextKey.localContext);
            boolean contextChanged = composer.changed(context);
            Object remembered = composer.rememberedValue();
            EmptySentinel empty = ComposerCompanion.Empty;
            // The renderer name is queried once per context. Any Throwable becomes null, which
            // hides the section.
            if (contextChanged || remembered == empty) {
                Object result;
                try {
                    result = GpuInfo.current.rendererName();
                } catch (Throwable e) {
                    result = new ErrorResult(e);
                }
                remembered = (String) (result instanceof ErrorResult ? null : result);
                composer.updateRememberedValue(remembered);
            }
            String gpuName = (String) remembered;
            // Only names containing either of the two checked substrings, in any case, continue. A
            // null name or any other name ends the group early with nothing drawn.
            if (gpuName == null || !StringChecks.contains(gpuName, "Mali", true) && !StringChecks.contains(gpuName, "Immortalis", true)) {
                // Every early exit must still close the restart group and set its block, as done
                // here, or the group would be left open.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new GpuDriverBlock(str, z, transformer, i, 0);
                    return;
                }
                return;
            }
            BuildType registry = ContextProvider.registry;
            // The compatibility check on the GPU name decides between the notice below and the
            // full controls.
            boolean supported = (Boolean) ContextProvider.compatibility.isSupported.transform(gpuName);
            drawBodyText(0, composer, "Detected GPU: ".concat(gpuName));
            if (!supported) {
                composer.startReplaceableGroup(1064991087);
                drawBodyText(0, composer, "No compatible MaliSX2 pack is offered for this GPU. Use the system Vulkan driver or OpenGL.");
                composer.endReplaceableGroup(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new GpuDriverBlock(str, z, transformer, i, 1);
                    return;
                }
                return;
            }
            // An empty group here takes the position that the notice's group has on the other
            // path.
            composer.startReplaceableGroup(1020399137);
            composer.endReplaceableGroup(false);
            boolean contextChanged1 = composer.changed(context);
            Object remembered1 = composer.rememberedValue();
            EmptyLists noDrivers = EmptyLists.INSTANCE;
            // Installed drivers are loaded once per context. If loading fails, the list is left
            // empty.
            if (contextChanged1 || remembered1 == empty) {
                Object installed;
                try {
                    installed = ContextProvider.installedDrivers(context);
                } catch (Throwable e) {
                    installed = new ErrorResult(e);
                }
                remembered1 = StateFactory.mutableStateOf(installed instanceof ErrorResult ? noDrivers : installed);
                composer.updateRememberedValue(remembered1);
            }
            LazyHolder driversState = (LazyHolder) remembered1;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = StateFactory.mutableStateOf("");
                composer.updateRememberedValue(remembered2);
            }
            LazyHolder statusState = (LazyHolder) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered3);
            }
            LazyHolder importingState = (LazyHolder) remembered3;
            Iterable drivers = (Iterable) driversState.getValue();
            ArrayList compatible = new ArrayList<>();
            for (Object item : drivers) {
                DriverInfo info = (DriverInfo) item;
                BuildType itemRegistry = ContextProvider.registry;
                // Installed packs whose id and requirement fail isCompatible are left out of the
                // chooser.
                if (ContextProvider.isCompatible(info.id, info.requirement)) {
                    compatible.add(item);
                }
            }
            List systemOption = CollectionFactory2.listOfSingle(new ActionPair("System driver", ""));
            ArrayList driverOptions = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(compatible, 10));
            for (DriverInfo info : (ArrayList<DriverInfo>) compatible) {
                BuildType infoRegistry = ContextProvider.registry;
                String label = ContextProvider.displayName(info);
                String id = info.id;
                driverOptions.add(new ActionPair(label, id));
            }
            // The system option always comes first. With two compatible packs, the chooser gets
            // three options and fits in one row.
            ArrayList options = ListOps.plus(systemOption, driverOptions);
            // Choosing a driver needs z and no import in progress.
            boolean selectable = z && !(Boolean) importingState.getValue();
            int enabledBits = i2 & 0x70;
            // (i2 & 0x380) == 256 means transformer arrived as a different instance. The selection
            // action also captures the filtered list and the drivers state, so those rebuild it
            // too.
            boolean selectChanged = enabledBits == 32 | composer.changedInstance(compatible) | composer.changed(driversState) | (i2 & 0x380) == 256;
            Object onSelect = composer.rememberedValue();
            if (selectChanged || onSelect == empty) {
                onSelect = new DriverSelectAction(z, importingState, compatible, driversState, transformer, statusState, 1);
                composer.updateRememberedValue(onSelect);
            }
            // i2 << 6 & 0x380 moves str's field to the chooser's value field, and 6 marks the
            // fixed title as static.
            drawOptionChooser("GPU driver", options, str, selectable, (Transformer) onSelect, composer, i2 << 6 & 0x380 | 6);
            if (compatible.isEmpty()) {
                composer.startReplaceableGroup(1067491423);
                drawBodyText(6, composer, "No MaliSX2 driver pack installed.");
            } else {
                composer.startReplaceableGroup(1020399137);
            }
            composer.endReplaceableGroup(false);
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = ComposeUtils.rememberCoroutineScope(composer);
                composer.updateRememberedValue(remembered4);
            }
            LaunchScope launchScope = (LaunchScope) remembered4;
            FileRequest request = new FileRequest(0, false);
            boolean pickerChanged = enabledBits == 32 | composer.changedInstance(launchScope) | composer.changed(driversState) | composer.changedInstance(context);
            Object onPicked = composer.rememberedValue();
            if (pickerChanged || onPicked == empty) {
                // The picked-file handler receives the scope, the drivers state, the status state
                // and the context. It shares the importing flag with the selection action.
                onPicked = new DriverSelectAction(z, importingState, launchScope, driversState, statusState, context, 2);
                composer.updateRememberedValue(onPicked);
            }
            MediaPickerApi33 launcher = ActivityLauncherHelpers.rememberLauncher(request, (Transformer) onPicked, composer);
            // The import entry is a one-option chooser used as a button. Its value TRUE never
            // equals the FALSE passed as the current value, so it is never highlighted. It is
            // hidden entirely, not just disabled, while z is false or an import is running.
            if (z && !(Boolean) importingState.getValue()) {
                composer.startReplaceableGroup(1070038259);
                Boolean importValue = Boolean.TRUE;
                List importOptions = CollectionFactory2.listOfSingle(new ActionPair("Import MaliSX2 ZIP", importValue));
                Boolean noneSelected = Boolean.FALSE;
                boolean launcherChanged = composer.changedInstance(launcher);
                Object onImport = composer.rememberedValue();
                if (launcherChanged || onImport == empty) {
                    onImport = new ImportDriverAction(launcher, 1);
                    composer.updateRememberedValue(onImport);
                }
                // 3510 is 0xDB6, which marks the title, options, current value and enabled flag as
                // static.
                drawOptionChooser("Driver installation", importOptions, noneSelected, true, (Transformer) onImport, composer, 3510);
            } else {
                composer.startReplaceableGroup(1020399137);
            }
            composer.endReplaceableGroup(false);
            if ((Boolean) importingState.getValue()) {
                composer.startReplaceableGroup(1070444297);
                drawBodyText(6, composer, "Importing GPU driver...");
            } else {
                composer.startReplaceableGroup(1020399137);
            }
            composer.endReplaceableGroup(false);
            drawBodyText(0, composer, "Import trusted MaliSX2 packages only. Imported drivers are not selected automatically.");
            // The download list starts empty and resets whenever the detected GPU name changes.
            boolean gpuChanged = composer.changed(gpuName);
            Object remembered5 = composer.rememberedValue();
            if (gpuChanged || remembered5 == empty) {
                remembered5 = StateFactory.mutableStateOf(noDrivers);
                composer.updateRememberedValue(remembered5);
            }
            LazyHolder downloadsState = (LazyHolder) remembered5;
            Boolean findValue = Boolean.TRUE;
            List findOptions = CollectionFactory2.listOfSingle(new ActionPair("Find available drivers", findValue));
            Boolean findSelected = Boolean.FALSE;
            boolean canFind = z && !(Boolean) importingState.getValue();
            boolean findChanged = enabledBits == 32 | composer.changed(downloadsState) | composer.changedInstance(launchScope) | composer.changed(gpuName)
                    | composer.changedInstance(context);
            Object onFind = composer.rememberedValue();
            if (findChanged || onFind == empty) {
                // The find action receives downloadsState, importingState and statusState, along
                // with the GPU name.
                onFind = new LauncherSettingAction(importingState, z, downloadsState, statusState, launchScope, gpuName, context);
                composer.updateRememberedValue(onFind);
            }
            drawOptionChooser("MaliSX2 downloads", findOptions, findSelected, canFind, (Transformer) onFind, composer, 438);
            composer.startReplaceableGroup(-103926877);
            for (DriverDownload download : (List<DriverDownload>) downloadsState.getValue()) {
                String title = download.title;
                // A blank title falls back to the download's name.
                if (StringChecks.isBlank(title)) {
                    title = download.name;
                }
                Boolean downloadValue = Boolean.TRUE;
                List downloadOptions = CollectionFactory2.listOfSingle(new ActionPair("Download driver", downloadValue));
                Boolean downloadSelected = Boolean.FALSE;
                boolean canDownload = z && !(Boolean) importingState.getValue();
                // Each download's action is rebuilt when that download, or any of the shared
                // states it captures, changes.
                boolean downloadChanged = enabledBits == 32 | composer.changedInstance(launchScope) | composer.changed(gpuName) | composer.changed(download)
                        | composer.changedInstance(context) | composer.changed(driversState) | composer.changed(downloadsState);
                Object onDownload = composer.rememberedValue();
                if (downloadChanged || onDownload == empty) {
                    onDownload = new ImportPickAction(z, importingState, statusState, launchScope, driversState, downloadsState, gpuName, context, download);
                    composer.updateRememberedValue(onDownload);
                }
                // 432 marks the options list and the current value as static, but leaves the
                // per-download title to be compared.
                drawOptionChooser(title, downloadOptions, downloadSelected, canDownload, (Transformer) onDownload, composer, 432);
            }
            composer.endReplaceableGroup(false);
            drawBodyText(0, composer, "MaliSX2 may not work on every supported phone. If the custom driver fails, try the system driver. Use System driver if you experience graphics problems.");
            if (!StringChecks.isBlank((CharSequence) statusState.getValue())) {
                composer.startReplaceableGroup(1076840341);
                drawBodyText(0, composer, (String) statusState.getValue());
            } else {
                composer.startReplaceableGroup(1020399137);
            }
            composer.endReplaceableGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new GpuDriverBlock(str, z, transformer, i, 2);
    }

    /**
     * Draws a titled group of option buttons. Each button is enabled by z and highlighted when its
     * value equals value. list holds ActionPair entries of label and value, and each button's
     * click action is built from transformer and that option's value. A value that matches none of
     * the options highlights nothing.
     */
    public static final void drawOptionChooser(String str, List list, Object value, boolean z, Transformer transformer, UiComposer composer, int i) {
        composer.startRestartGroup(282472439);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composer.changedInstance(list) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            // If the caller sets bit 9 (0x200), the value comparison switches from equality to
            // instance identity.
            i2 |= ((i & 0x200) == 0 ? composer.changed(value) : composer.changedInstance(value)) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composer.changed(z) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i2 |= composer.changedInstance(transformer) ? 16384 : 8192;
        }
        // Five fields are compared here: 9362 is 2 + 16 + 128 + 1024 + 8192.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x2493) != 9362)) {
            drawHeading(i2 & 0xe, composer, str);
            // Options are laid out three per row.
            Iterator iterator = ListOps.chunked(3, list).iterator();
            // Five options give rows of three and two. Every box has weight 1 with fill, so each
            // of the two buttons in the last row takes half its width.
            while (iterator.hasNext()) {
                Iterable row = (List) iterator.next();
                UiModifier rowModifier = SizeModifiers.fillMaxWidth(Palette.INSTANCE, 1.0F);
                SizeSpec rowPolicy = RowLayout.rowMeasurePolicy(new Spacing(5.0F, new ComposeHelper(3)), GameProfileRepository.top, composer, 6);
                // Each row node and box node reads the current key hash and locals before it is
                // created, in the same sequence drawSettingsPage uses for its columns.
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalMap localMap = composer.currentLocalMap();
                UiModifier materialized = CoroutineLauncher.materializeModifier(composer, rowModifier);
                ComposeNodeFactory rowFactory = ComposeNode.constructorRef;
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(ComposeNode.setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(ComposeNode.setLocalMap, composer, localMap);
                Integer rowHash = hashCode;
                NodeUpdater.set(ComposeNode.setKeyHash, composer, rowHash);
                NodeUpdater.applyReuse(composer, ComposeNode.reuse);
                NodeUpdater.set(ComposeNode.setModifier, composer, materialized);
                composer.startReplaceableGroup(1973732686);
                for (ActionPair option : (Iterable<ActionPair>) row) {
                    String label = (String) option.first;
                    Object optionValue = option.second;
                    LayoutWeight weight = new LayoutWeight(1.0F, true);
                    BoxPolicy boxPolicy = BoxLayout.boxMeasurePolicy(GameProfileRepository.topStart, false);
                    int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap1 = composer.currentLocalMap();
                    UiModifier materialized1 = CoroutineLauncher.materializeModifier(composer, weight);
                    ComposeNodeFactory boxFactory = ComposeNode.constructorRef;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(boxFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(ComposeNode.setMeasurePolicy, composer, boxPolicy);
                    NodeUpdater.set(ComposeNode.setLocalMap, composer, localMap1);
                    Integer boxHash = hashCode1;
                    NodeUpdater.set(ComposeNode.setKeyHash, composer, boxHash);
                    NodeUpdater.applyReuse(composer, ComposeNode.reuse);
                    NodeUpdater.set(ComposeNode.setModifier, composer, materialized1);
                    // Selection uses equals, so an Integer 25 option matches an Integer 25 profile
                    // value but not 25L or 25.0F.
                    boolean selected = ComposableFactory.areEqual(value, optionValue);
                    // 16384 means transformer arrived as a different instance. The click action is
                    // also rebuilt when the option's value changes.
                    boolean changed = (0xe000 & i2) == 16384 | composer.changedInstance(optionValue);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == ComposerCompanion.Empty) {
                        onClick = new DispatchAction(7, transformer, optionValue);
                        composer.updateRememberedValue(onClick);
                    }
                    // i2 >> 6 & 0x70 moves z's field (bits 10 to 12) to drawActionButton's enabled
                    // field (bits 4 to 6). Mask 0 means enabled and selected are both used exactly
                    // as passed.
                    drawActionButton(label, z, selected, (Action) onClick, composer, i2 >> 6 & 0x70, 0);
                    composer.endReplaceableGroup(true);
                }
                composer.endReplaceableGroup(false);
                composer.endReplaceableGroup(true);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OptionChooserBlock(str, list, value, z, transformer, i, 1);
        }
    }

    /**
     * Draws body text at 12sp in colorAccent. i holds the caller's bits for str: 6 declares a
     * literal, and 0 lets the composer compare it.
     */
    public static final void drawBodyText(int i, UiComposer composer, String str) {
        composer.startRestartGroup(-834988221);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // (i2 & 3) != 2 reruns the body unless str is unchanged and no run is forced.
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            long size = TextUnitUtils.sp(12);
            TextComposables.text(str, null, colorAccent, size, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, i2 & 0xe | 0x6180, 0, 262122);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextRecomposeBlock(str, i, 1);
        }
    }

    /**
     * Draws headings at 16sp semi-bold in colorSecondary, with the same flag handling as
     * drawBodyText.
     */
    public static final void drawHeading(int i, UiComposer composer, String str) {
        composer.startRestartGroup(1182628464);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            long size = TextUnitUtils.sp(16);
            FontWeights weight = FontWeights.semiBold;
            TextComposables.text(str, null, colorSecondary, size, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, i2 & 0xe | 0x186180, 0, 262058);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextRecomposeBlock(str, i, 0);
        }
    }

    /**
     * Copies card file str of slot i into the backup directory and returns the verified copy. The
     * name must be a bare .ps2 file name that resolves directly inside the card directory. The
     * card must be a non-empty regular file, and the game must be stopped before and after the
     * copy. Each rule that fails is reported through ComposeHelper.fail or failArgument with its
     * reason.
     */
    public static final File backupMemoryCard(int i, Context context, String str) {
        try {
            if (isGameStopped()) {
                // str must equal its own getName and contain no slash or backslash, so it names a
                // file in the card directory itself. For example, CARD.ps2 passes. ../CARD.ps2
                // fails because getName drops the prefix. A name ending .bin fails the suffix
                // test.
                if (!StringChecks.isBlank(str) && str.equals(new File(str).getName()) && !StringChecks.containsChar(str, '/')
                        && !StringChecks.containsChar(str, '\\') && StringMatching.endsWith(str, ".ps2", true)) {
                    byte[] cardHeader = MemoryCardStore.header;
                    // Both paths are made canonical, so the parent comparison below sees through
                    // links and dot segments.
                    File cardDirectory = MemoryCardStore.cardDirectory(context).getCanonicalFile();
                    File cardFile = new File(cardDirectory, str).getCanonicalFile();
                    if (ComposableFactory.areEqual(cardFile.getParentFile(), cardDirectory) && cardFile.isFile()
                            && cardFile.length() > 0L) {
                        File backupDirectory = getBackupDirectory(context);
                        // mkdirs runs only when the directory is missing. If it cannot be created,
                        // the backup ends.
                        if (!backupDirectory.isDirectory() && !backupDirectory.mkdirs()) {
                            ComposeHelper.fail("Could not create backup directory.");
                            return null;
                        }
                        // This hash is taken before copying. It is the reference for both the copy
                        // and the card afterwards.
                        String expectedHash = sha256Of(cardFile);
                        // The copy first goes to a uniquely named .part file in the backup
                        // directory. A partial copy therefore never carries the ps2 extension that
                        // listBackupFiles looks for.
                        File tempFile = File.createTempFile("slot" + i + "-", ".part", backupDirectory);
                        try {
                            BufferedInputStream input = new BufferedInputStream(new FileInputStream(cardFile), 8192);
                            try {
                                FileOutputStream output = new FileOutputStream(tempFile);
                                try {
                                    KotlinLambdas.copyStream(input, output, 8192);
                                    // The sync pushes the copy to storage before it is verified
                                    // and renamed.
                                    output.getFD().sync();
                                } catch (Throwable e) {
                                    KotlinLambdas.closeFinally(output, e);
                                    throw e;
                                }
                                output.close();
                            } catch (Throwable e) {
                                KotlinLambdas.closeFinally(input, e);
                                throw e;
                            }
                            input.close();
                            // A game started during the copy invalidates the backup.
                            if (!isGameStopped()) {
                                throw new IllegalStateException("Game execution started during backup.");
                            }
                            // Length plus two hashes: the copy must match the original hash, and
                            // the card must still match it too. The second check catches a card
                            // written to during the copy.
                            if (tempFile.length() != cardFile.length() || !sha256Of(tempFile).equals(expectedHash)
                                    || !sha256Of(cardFile).equals(expectedHash)) {
                                throw new IllegalStateException("Backup verification failed.");
                            }
                            long currentTimeMillis = System.currentTimeMillis();
                            String uuid = UUID.randomUUID().toString();
                            // The final name joins slot, the slot number, the current milliseconds
                            // and the first eight characters of a random UUID, for example
                            // slot2-<millis>-<8 chars>.ps2.
                            String backupName = "slot" + i + "-" + currentTimeMillis + "-" + StringChecks.take(8, uuid) + ".ps2";
                            File backupFile = new File(backupDirectory, backupName);
                            // If a file with that name already exists, the backup aborts rather
                            // than replacing it.
                            if (backupFile.exists()) {
                                throw new IllegalStateException("Backup filename collision.");
                            }
                            if (!tempFile.renameTo(backupFile)) {
                                throw new IllegalStateException("Unable to finalize the backup.");
                            }
                            Log.i("PersonaCards", "PERSONA_CARD_BACKUP_OK slot=" + i + " sha256=" + expectedHash);
                            return backupFile;
                        } finally {
                            // After a successful rename the temp path no longer exists. On any
                            // other exit, the leftover part file is deleted here.
                            if (tempFile.exists()) {
                                tempFile.delete();
                            }
                        }
                    }
                    ComposeHelper.failArgument("Memory-card file is unavailable.");
                    return null;
                }
                ComposeHelper.failArgument("Only file-based .ps2 memory cards are supported.");
                return null;
            }
            ComposeHelper.fail("Stop the game before backing up a memory card.");
            return null;
        } catch (Throwable undeclared) {
            // Anything thrown, checked or not, reaches the caller unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Hashes a whole file through an 8192-byte buffered stream. The stream is closed on both the
     * normal path and the failing path.
     */
    public static final String sha256Of(File file) throws IOException, NoSuchAlgorithmException {
        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 8192);
        String hash;
        try {
            hash = computeSha256(bufferedInputStream);
        } catch (Throwable e) {
            KotlinLambdas.closeFinally(bufferedInputStream, e);
            throw e;
        }
        bufferedInputStream.close();
        return hash;
    }

    /**
     * Returns the non-empty regular files with a ps2 extension in any case from the backup
     * directory, sorted by ComparatorLambda(2).
     */
    public static final List listBackupFiles(Context context) {
        File[] files = getBackupDirectory(context).listFiles();
        int index = 0;
        // listFiles returns null when the directory is missing or unreadable; in that case the
        // result is an empty list.
        if (files == null) {
            files = new File[0];
        }
        Collection backups = new ArrayList<>();
        int length = files.length;
        for (; index < length; index++) {
            File file = files[index];
            if (file.isFile() && CardFiles.extension(file).equalsIgnoreCase("ps2") && file.length() > 0L) {
                backups.add(file);
            }
        }
        return ListOps.sortedWith(backups, new ComparatorLambda(2));
    }

    /**
     * The backup directory is a sibling of the card directory, named persona-card-backups under
     * the same parent. This method only computes the path; backupMemoryCard creates the directory.
     */
    public static final File getBackupDirectory(Context context) {
        byte[] cardHeader = MemoryCardStore.header;
        File parentFile = MemoryCardStore.cardDirectory(context).getParentFile();
        if (parentFile != null) {
            return new File(parentFile, "persona-card-backups");
        }
        ComposeHelper.fail("Memory-card data root unavailable");
        return null;
    }

    // Accepts only a raw 8 MiB card image that is either formatted or entirely blank (0xFF).
    public static final byte[] readMemoryCardImage(InputStream inputStream) throws IOException {
        // Exactly 8,650,752 bytes must be read. The buffer holds the whole image and is returned
        // as it is.
        byte[] image = new byte[8650752];
        boolean blank = false;
        int offset = 0;
        while (offset < 8650752) {
            // Each read asks for the remaining length. A zero-byte read just loops again, and end
            // of stream before the buffer is full reports a card that is too small.
            int read = inputStream.read(image, offset, 8650752 - offset);
            if (read < 0) {
                ComposeHelper.fail("Memory card is smaller than the supported format.");
                return null;
            }
            if (read != 0) {
                offset += read;
            }
        }
        // One more read must hit end of stream, so a larger input is rejected rather than cut
        // short.
        if (inputStream.read() == -1) {
            byte[] header = "Sony PS2 Memory Card Format ".getBytes(CharsetHolder.textCharset);
            // An image counts as formatted when it starts with the header string's bytes, encoded
            // in CharsetHolder.textCharset.
            boolean formatted = Arrays.equals(ByteArrayUtils.copyOfRange(image, 0, header.length), header);
            blankCheck: {
                if (!formatted) {
                    for (int index = 0; index < 8650752; index++) {
                        // -1 as a signed byte is 0xFF. The scan stops at the first other byte and
                        // leaves blank false.
                        if (image[index] != -1) {
                            break blankCheck;
                        }
                    }
                    blank = true;
                }
            }
            if (!formatted && !blank) {
                ComposeHelper.fail("Invalid PS2 card: expected a formatted or blank raw 8 MiB card.");
                return null;
            }
            Log.i("PersonaMemory", "PERSONA_CARD_VALIDATED formatted=" + formatted + " blank=" + blank);
            return image;
        }
        ComposeHelper.fail("Only raw 8 MiB PS2 memory cards are supported.");
        return null;
    }

    /**
     * Writes card image bArr to file str for slot i, backing up any existing card first. It
     * returns a message naming the backup, or one reporting an import. The slot must be 1 or 2,
     * the image exactly 8,650,752 bytes, and the name a bare .ps2 file name. The game must be
     * stopped before and after writing.
     */
    public static final String restoreMemoryCard(Context context, String str, int i, byte[] bArr) throws ErrnoException, IOException,
            NoSuchAlgorithmException {
        try {
            if (isGameStopped()) {
                if (i != 1 && i != 2) {
                    ComposeHelper.failArgument("Failed requirement.");
                    return null;
                }
                if (bArr.length == 8650752) {
                    if (!StringChecks.isBlank(str) && str.equals(new File(str).getName()) && !StringChecks.containsChar(str, '/')
                            && !StringChecks.containsChar(str, '\\') && StringMatching.endsWith(str, ".ps2", true)) {
                        byte[] cardHeader = MemoryCardStore.header;
                        File cardDirectory = MemoryCardStore.cardDirectory(context).getCanonicalFile();
                        // Unlike backup, restore creates the card directory when it is missing, so
                        // an import works even before any card exists.
                        if (!cardDirectory.isDirectory() && !cardDirectory.mkdirs()) {
                            ComposeHelper.fail("Memory card directory unavailable.");
                            return null;
                        }
                        File target = new File(cardDirectory, str);
                        // With a canonical directory and a bare name, the canonical and absolute
                        // paths differ when the target resolves somewhere else, for example
                        // through a link. That case is refused.
                        if (ComposableFactory.areEqual(target.getCanonicalFile(), target.getAbsoluteFile())) {
                            boolean exists = target.exists();
                            if (exists && !target.isFile()) {
                                ComposeHelper.fail("Memory card destination is not a regular file.");
                                return null;
                            }
                            Log.i("PersonaMemory",
                                    "PERSONA_CARD_RESTORE_TARGET slot=" + i + " existing=" + exists + " path="
                                    + target.getAbsolutePath());
                            String previousHash;
                            // For an existing card, its hash and a fresh backup are both taken.
                            // The backup must hash the same, which shows it holds the card about
                            // to be replaced.
                            if (exists) {
                                previousHash = sha256Of(target);
                            } else {
                                previousHash = null;
                            }
                            File backup;
                            if (exists) {
                                backup = backupMemoryCard(i, context, str);
                            } else {
                                backup = null;
                            }
                            if (backup != null && !sha256Of(backup).equals(previousHash)) {
                                ComposeHelper.fail("Existing memory card backup verification failed.");
                                return null;
                            }
                            // The temp file lives in the card directory, so the final rename stays
                            // within one file system.
                            File tempFile = File.createTempFile(".persona-restore-", ".tmp", cardDirectory);
                            try {
                                FileOutputStream output = new FileOutputStream(tempFile);
                                try {
                                    output.write(bArr);
                                    output.getFD().sync();
                                } catch (Throwable e) {
                                    KotlinLambdas.closeFinally(output, e);
                                    throw e;
                                }
                                output.close();
                                // The written bytes are read back and compared with the image in
                                // full.
                                if (!Arrays.equals(CardFiles.readBytes(tempFile), bArr)) {
                                    throw new IllegalStateException("Temporary memory card verification failed.");
                                }
                                if (!isGameStopped()) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                // The target must still exist, or still be absent, exactly as at
                                // the start, and an existing target must hash as before. Anything
                                // else means another writer touched it.
                                if (target.exists() != exists || exists && !sha256Of(target).equals(previousHash)) {
                                    throw new IllegalStateException("Existing memory card changed unexpectedly.");
                                }
                                // Os.rename replaces an existing target in one step, so the slot
                                // always holds either the old card or the new one.
                                Os.rename(tempFile.getAbsolutePath(), target.getAbsolutePath());
                                if (!target.isFile()) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                // After the rename, the target is checked to be a regular file of
                                // exactly the image size, with identical bytes.
                                if (target.length() != 8650752L) {
                                    throw new IllegalStateException("Check failed.");
                                }
                                if (!Arrays.equals(CardFiles.readBytes(target), bArr)) {
                                    throw new IllegalStateException("Restored memory card verification failed.");
                                }
                                Log.i("PersonaMemory", "PERSONA_CARD_RESTORE_PASS slot=" + i + " sha256=" + sha256Of(target));
                                // Restoring slot 1 over an existing card returns Slot 1 restored
                                // followed by the backup's file name. Importing into an empty slot
                                // returns Slot 1 imported successfully.
                                return backup != null
                                        ? "Slot " + i + " restored. Previous card backed up: " + backup.getName()
                                        : "Slot " + i + " imported successfully.";
                            } finally {
                                // Removes the temp file on any failure; after a successful rename
                                // it no longer exists.
                                if (tempFile.exists()) {
                                    tempFile.delete();
                                }
                            }
                        }
                        ComposeHelper.fail("Unexpected memory card destination.");
                        return null;
                    }
                    ComposeHelper.failArgument("Invalid memory card destination.");
                    return null;
                }
                ComposeHelper.failArgument("Failed requirement.");
                return null;
            }
            ComposeHelper.fail("Exit gameplay before restoring memory cards.");
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stopped means the engine flag is set, the engine state is STOPPED, and no VM is active. Card
     * operations check it both before and after their file work.
     */
    public static final boolean isGameStopped() {
        return (Boolean) KotlinHelpers.readFlag(EngineState.Companion) && EngineState.eState.getValue() == EmulatorRunState.STOPPED
                && !NativeApp.hasActiveVM();
    }

    public static final String computeSha256(InputStream inputStream) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        // Reads 131072 bytes (128 KiB) at a time. Zero-length reads are skipped, and end of stream
        // ends the loop.
        byte[] buffer = new byte[131072];
        while (true) {
            int read = inputStream.read(buffer);
            if (read < 0) {
                break;
            }
            if (read > 0) {
                messageDigest.update(buffer, 0, read);
            }
        }
        byte[] digest = messageDigest.digest();
        // The digest bytes are joined through HexFormatter(2). Every hash comparison in this
        // document uses this method for both sides, so both sides share one format.
        return ByteArrayUtils.joinToString(digest, new HexFormatter(2));
    }

    // Rethrows any throwable without declaring it, as Kotlin code does for checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
