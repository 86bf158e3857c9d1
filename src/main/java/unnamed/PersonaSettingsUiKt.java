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

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.DividerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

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

import kr.co.iefriends.pcsx2.NativeApp;

import composehost.LayoutNodes;
import composehost.LayoutPolicy;
import kotlin.Pair;
import kotlin.PreconditionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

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
    public static final long colorPrimary = ColorKt.Color(4279252567L);

    /**
     * Color of headings and of the fixed top title line. At 35% alpha it is also the color of
     * every horizontal divider on the page.
     */
    public static final long colorSecondary = ColorKt.Color(4281455604L);

    /**
     * Text color of body text and of the page title, and the content color passed to buttonColors.
     */
    public static final long colorAccent = ColorKt.Color(4293260799L);

    /**
     * Used only for the status message under the left column of drawSettingsPage.
     */
    public static final long colorMuted = ColorKt.Color(4294951781L);

    /**
     * Draws one full-width rounded button labelled str, enabled by z, and drawn in the selected
     * color when z2 is true. i carries the caller's change bits, three per parameter starting at
     * bit 1. i2 marks omitted arguments: bit 2 makes z fall back to true, and bit 4 makes z2 fall
     * back to false. Most callers pass 4, so only the selected state takes its default. The page
     * navigation buttons pass 6, so the false they pass for enabled is replaced by true.
     */
    public static final void drawActionButton(String str, boolean z, boolean z2, Function0 action, Composer composer, int i, int i2) {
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
        if (composer.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            // Defaults are substituted only on the executing path, after the change bits were
            // computed from the raw arguments.
            z = enabledDefault != 0 ? true : z;
            if (selectedDefault != 0) {
                z2 = false;
            }
            // The button spans the full width with corners rounded by 5. drawOptionChooser wraps
            // it in a weighted box, so there it fills only its share of the row.
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(5.0F);
            ButtonDefaults colors = ButtonDefaults.INSTANCE;
            // The last flag expression moves the action's field (bits 10 to 12) down to bits 1 to
            // 3. It moves z's field (bits 4 to 6) up to bits 7 to 9, where button takes its first
            // and third arguments. The label reaches button as composable content through
            // ButtonLabel.
            ButtonKt.Button(action, modifier, z, shape,
                    colors.buttonColors(z2 ? ColorKt.Color(4278746054L) : colorPrimary, colorAccent, 0L, 0L, composer, 0, 12),
                    null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(1851680352, true, new ButtonLabel(str), composer, 54), composer,
                    flags >> 9 & 0xe | 0x30000030 | flags << 3 & 0x380, 480);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope is returned, the stored ActionButtonBlock calls this method again with the
        // original arguments and flags. Those arguments still include the defaults before
        // substitution, so the defaults are applied again on rerun.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionButtonBlock(str, z, z2, action, i, i2));
        }
    }

    /**
     * Shows both memory-card slots from gameProfile, each with a backup button, then up to 30
     * backup files, each with an export button. z is the page's busy flag. transformer and
     * transformer2 are the setters drawSettingsPage builds over its busy and message states, and
     * they are handed to every action built here.
     */
    public static final void drawMemoryCardsPanel(GameProfile gameProfile, boolean z, Transformer transformer, Transformer transformer2, Composer composer, int i) {
        composer.startRestartGroup(-638522425);
        // Unlike drawActionButton, this method does not check whether the caller already supplied
        // bits for gameProfile and z: both are always compared. The two setter fields come only
        // from i. drawSettingsPage passes 3456 (0x180 | 0xC00), which marks both setters as
        // static.
        int i3 = i | (composer.changedInstance(gameProfile) ? 4 : 2) | (composer.changed(z) ? 32 : 16);
        // With both setters static, the 1170 test reduces to three conditions: gameProfile is the
        // same instance, z is unchanged, and no run is forced.
        if (composer.shouldExecute((i3 & 0x493) != 1170, i3 & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Four values are remembered in this fixed order on every run: the coroutine scope,
            // the refresh counter starting at 0, the backup file list starting empty, and the
            // pending export starting null. Each is created only while its slot still holds the
            // Empty sentinel.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(remembered);
            }
            CoroutineScope launchScope = (CoroutineScope) remembered;
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered1);
            }
            MutableState refreshCounter = (MutableState) remembered1;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered2);
            }
            MutableState backupFiles = (MutableState) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered3);
            }
            MutableState pendingExport = (MutableState) remembered3;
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
            EffectsKt.LaunchedEffect(refreshKey, (Function2) remembered4, composer, 0);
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
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) remembered5, composer, 0);
            GameProfile.MemoryCardSettings slots = gameProfile.memoryCards;
            // One entry per slot, holding the slot number, whether the slot is enabled, and its
            // card file name.
            List list = CollectionsKt.listOf(new Triple[]{new Triple(1, slots.slot1Enabled, slots.slot1Name),
                    new Triple(2, slots.slot2Enabled, slots.slot2Name)});
            // The loop runs inside its own replaceable group, so the actions remembered inside it
            // keep positions separate from the values that follow.
            composer.startReplaceableGroup(560354410);
            for (Triple entry : (List<Triple>) list) {
                int slot = ((Number) entry.getFirst()).intValue();
                boolean enabled = (Boolean) entry.getSecond();
                String fileName = (String) entry.getThird();
                drawHeading(0, composer, "Memory card slot " + slot);
                drawBodyText(0, composer, enabled ? fileName : "Disabled");
                String label = "BACK UP SLOT " + slot;
                // Backup is offered only when the slot is enabled, its file name ends in .ps2 in
                // any case, and nothing is busy. For example, slot 1 enabled with CARD.PS2 and z
                // false gives true. A disabled slot, or a name without that suffix, gives false.
                boolean canBackUp = enabled && !z && StringsKt.endsWith(fileName, ".ps2", true);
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
                drawActionButton(label, canBackUp, false, (Function0) onBackUp, composer, 0, 4);
            }
            composer.endReplaceableGroup();
            DividerKt.HorizontalDivider(null, 0.0F, withAlpha(0.35F, colorSecondary), composer, 384, 3);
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
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(560373558);
            // At most the first 30 entries of the current list are drawn, in the order the list
            // holds them.
            for (File file : (List<File>) CollectionsKt.take((List) backupFiles.getValue(), 30)) {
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
                drawActionButton("EXPORT THIS BACKUP", canExport, false, (Function0) onExport, composer, 6, 4);
            }
            composer.endReplaceableGroup();
            drawBodyText(0, composer, "Memory cards can only be restored after exiting gameplay. Exported backups can be kept in Downloads or other locations outside app storage.");
            drawBodyText(0, composer, "Formatting and folder-card management are not enabled in this version.");
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block runs this panel again with the original profile, busy flag,
            // setters and flags.
            scope.updateScope(new PairedToggleAction(gameProfile, z, transformer, transformer2, i, 1));
        }
    }

    /**
     * Lets the user pick a destination slot, choose a card image or an existing backup, review it,
     * and confirm or cancel the restore. The picked data lives in remembered states: selectedSlot
     * (starting at 1), pendingImage (starting null), pendingName and statusMessage. The
     * confirmation block appears only while pendingImage is non-null. Every choosing action
     * requires both not busy and isGameStopped.
     */
    public static final void drawImportRestorePanel(GameProfile gameProfile, boolean z, Transformer transformer, Transformer transformer2, Composer composer, int i) {
        // The same boxed 1 seeds selectedSlot and serves as the Slot 1 option value. The chooser's
        // equality test therefore marks Slot 1 as selected on first display.
        Integer slotOne = 1;
        composer.startRestartGroup(-1221129688);
        int i3 = i | (composer.changedInstance(gameProfile) ? 4 : 2) | (composer.changed(z) ? 32 : 16);
        if (composer.shouldExecute((i3 & 0x493) != 1170, i3 & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(remembered);
            }
            CoroutineScope launchScope = (CoroutineScope) remembered;
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = SnapshotStateKt.mutableStateOf(slotOne, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered1);
            }
            MutableState selectedSlot = (MutableState) remembered1;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered2);
            }
            MutableState pendingImage = (MutableState) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered3);
            }
            MutableState pendingName = (MutableState) remembered3;
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered4);
            }
            MutableState statusMessage = (MutableState) remembered4;
            String destination;
            // destination follows the selected slot. With selectedSlot equal to 1 it is the
            // profile's slot1Name; with any other value, such as 2, it is slot2Name.
            if (((Number) selectedSlot.getValue()).intValue() == 1) {
                destination = gameProfile.memoryCards.slot1Name;
            } else {
                destination = gameProfile.memoryCards.slot2Name;
            }
            ActivityResultContracts.OpenDocument request = new ActivityResultContracts.OpenDocument();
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
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(request, (Function1) remembered5, composer, 0);
            drawHeading(6, composer, "Import / Restore Memory Card");
            drawBodyText(0, composer, "Import a formatted or blank raw 8 MiB .ps2 memory card. Empty slots are supported. Existing cards are backed up first.");
            Pair[] slotOptions = new Pair[2];
            slotOptions[0] = new Pair("Slot 1", slotOne);
            Integer slotTwo = 2;
            slotOptions[1] = new Pair("Slot 2", slotTwo);
            List options = CollectionsKt.listOf(slotOptions);
            Object value = selectedSlot.getValue();
            // Slot choice, import, confirm and restore each require not busy and isGameStopped.
            // isGameStopped reads the engine state directly whenever this panel composes.
            boolean canChoose = !z && isGameStopped();
            Object onSlot = composer.rememberedValue();
            // Created once with no keys, because selectedSlot and pendingImage are remembered
            // states whose instances never change for this group.
            if (onSlot == empty) {
                onSlot = new DestinationSlotAction(selectedSlot, pendingImage, 1);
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
                onImport = new MimeTypeLauncher(launcher, 18);
                composer.updateRememberedValue(onImport);
            }
            drawActionButton("IMPORT MEMORY CARD", canImport, false, (Function0) onImport, composer, 6, 4);
            // Non-blank text is shown. The empty string the state starts with shows nothing.
            if (!StringsKt.isBlank((CharSequence) statusMessage.getValue())) {
                composer.startReplaceableGroup(-298765880);
                drawBodyText(0, composer, (String) statusMessage.getValue());
            } else {
                composer.startReplaceableGroup(-338830342);
            }
            composer.endReplaceableGroup();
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
                drawActionButton(label, canConfirm, false, (Function0) onConfirm, composer, 0, 4);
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
                drawActionButton("CANCEL RESTORE", canCancel, false, (Function0) onCancel, composer, 3078, 4);
            } else {
                composer.startReplaceableGroup(-338830342);
            }
            composer.endReplaceableGroup();
            // The backup directory is listed every time this panel runs, so a backup made
            // elsewhere appears the next time the panel recomposes.
            List backups = listBackupFiles(context);
            if (!backups.isEmpty()) {
                composer.startReplaceableGroup(-297472064);
                drawHeading(6, composer, "Restore an existing backup");
                for (File file : (List<File>) backups) {
                    String label = "RESTORE: ".concat(file.getName());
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
                    drawActionButton(label, canRestore, false, (Function0) onRestore, composer, 0, 4);
                }
            } else {
                composer.startReplaceableGroup(-338830342);
            }
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PairedToggleAction(gameProfile, z, transformer, transformer2, i, 0));
        }
    }

    /**
     * Starts a background task only if z is false and isGameStopped holds; otherwise it returns
     * without any message. Before launching, it clears lazyHolder and reports busy through
     * transformer. BackupTaskBlock then receives all four states, both setters, str and action.
     */
    public static final void launchBackupTask(boolean z, MutableState lazyHolder, Transformer transformer, CoroutineScope launchScope, MutableState lazyHolder2, MutableState lazyHolder3, MutableState lazyHolder4, Transformer transformer2, String str, Function0 action) {
        if (!z && isGameStopped()) {
            lazyHolder.setValue(null);
            transformer.transform(Boolean.TRUE);
            BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new BackupTaskBlock(lazyHolder2, str, lazyHolder, lazyHolder3, transformer, action, lazyHolder4, transformer2, null));
        }
    }

    /**
     * Draws a whole settings page. str is the game serial that loads the profile, and str2 is
     * passed on to the sections. str3 is the page title that selects the right column's content,
     * and action2 is the back action. z selects paused mode, which edits the live profile and
     * locks options that need a restart. transformer is captured by the navigation actions on the
     * SETTINGS page.
     */
    public static final void drawSettingsPage(String str, String str2, String str3, Function0 action, Function0 action2, boolean z, Transformer transformer, Composer composer, int i, int i2) {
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
        if (composer.shouldExecute((i3 & 0x92493) != 599186, i3 & 1)) {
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
            Object empty = Composer.Companion.getEmpty();
            if (keyChanged != 0 || remembered == empty) {
                // In paused mode the state starts from the profile active in the running game.
                // Otherwise it loads the saved profile for the serial.
                remembered = SnapshotStateKt.mutableStateOf(z ? (GameProfile) AppStartup.currentProfile.getValue() : GameProfileRepository.load(str), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState profileState = (MutableState) remembered;
            Object remembered1 = composer.rememberedValue();
            if (remembered1 == empty) {
                remembered1 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered1);
            }
            MutableState messageState = (MutableState) remembered1;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered2);
            }
            MutableState busyState = (MutableState) remembered2;
            boolean editable;
            // Editing needs the engine flag set and no file work in progress. The engine must also
            // be PAUSED in paused mode, or STOPPED otherwise. For example, a paused game with z
            // false is not editable, because PAUSED is not STOPPED.
            if ((Boolean) EmulatorApplication.nativeReady.getValue() && !isBusy(busyState)
                    && (z ? EmulatorApplication.eState.getValue() == EmulatorRunState.PAUSED : EmulatorApplication.eState.getValue() == EmulatorRunState.STOPPED)) {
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
            BackHandlerKt.BackHandler(false, (Function0) onBack, composer, 0, 1);
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            List gradientColors = CollectionsKt.listOf(new Long[]{ColorKt.Color(4278393395L),
                    ColorKt.Color(4278993511L)});
            // A Compose Brush cannot be built from Java (its factories take value classes), so the
            // page background is the gradient's first colour.
            Modifier backgroundModifier = BackgroundKt.background(fillModifier, (Long) gradientColors.get(0), null);
            // Safe-drawing insets are applied before the 22 and 12 padding, which keeps the
            // content inside the safe-drawing area.
            Modifier pagePadding = PaddingKt.padding(WindowInsetsPaddingKt.windowInsetsPadding(backgroundModifier, WindowInsetsHolder.Companion.current(composer, 0).getSafeDrawing()), 22.0F, 12.0F);
            // The page is a row with 18 spacing whose children align to the top.
            LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(18.0F), Alignment.Companion.getTop(), composer, 6);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, pagePadding);
            Function0 rowFactory = LayoutNodes.Constructor;
            // A layout node is created the first time it is inserted and reused on later runs. The
            // setters that follow then apply the measure policy, composition locals, key hash and
            // modifier to whichever node is current. Both columns and every chooser row repeat
            // this sequence.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, rowPolicy, LayoutNodes.SetMeasurePolicy);
            LayoutNodes.set(composer, localMap, LayoutNodes.SetResolvedCompositionLocals);
            Integer rowHash = hashCode;
            LayoutNodes.setKeyHash(composer, rowHash);
            LayoutNodes.update(composer, rowHash, LayoutNodes.SetCompositeKeyHash);
            LayoutNodes.set(composer, rowModifier, LayoutNodes.SetModifier);
            // The left column has weight 0.8 and the right column 1.3. In a row with 2100 free
            // after spacing, the left column gets 800 and the right gets 1300. Each column scrolls
            // on its own.
            Modifier leftScroll = ScrollKt.verticalScroll(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 0.8F, true), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            Arrangement.HorizontalOrVertical leftSpacing = Arrangement.INSTANCE.spacedBy(8.0F);
            Alignment.Horizontal start = Alignment.Companion.getStart();
            LayoutPolicy leftPolicy = ColumnKt.columnMeasurePolicy(leftSpacing, start, composer, 6);
            int hashCode1 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier leftModifier = ComposedModifierKt.materializeModifier(composer, leftScroll);
            Function0 leftFactory = LayoutNodes.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(leftFactory);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, leftPolicy, LayoutNodes.SetMeasurePolicy);
            LayoutNodes.set(composer, localMap1, LayoutNodes.SetResolvedCompositionLocals);
            Integer leftHash = hashCode1;
            LayoutNodes.setKeyHash(composer, leftHash);
            LayoutNodes.update(composer, leftHash, LayoutNodes.SetCompositeKeyHash);
            LayoutNodes.set(composer, leftModifier, LayoutNodes.SetModifier);
            long titleSize = TextUnitKt.getSp(17);
            FontWeight bold = FontWeight.Companion.getBold();
            long secondary = colorSecondary;
            TextKt.Text("PERSONA 3 FES", null, secondary, titleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            long pageTitleSize = TextUnitKt.getSp(28);
            int shifted = i3 >> 6;
            // The page title shows str3. shifted & 0xe moves str3's field from bits 7 to 9 down to
            // the text's first field, so the title text is re-compared only when the page changes.
            TextKt.Text(str3, null, colorAccent, pageTitleSize, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, shifted & 0xe | 0x186180, 0, 262058);
            drawBodyText(0, composer, str.concat(" // ANDROID PORT"));
            drawBodyText(6, composer, "Per-game configuration");
            DividerKt.HorizontalDivider(null, 0.0F, withAlpha(0.35F, secondary), composer, 384, 3);
            // The subtitle depends only on whether str3 is exactly MEMORY CARDS.
            drawBodyText(0, composer, Intrinsics.areEqual(str3, "MEMORY CARDS") ? "Back up, export, import and restore PS2 memory cards."
                    : "Changes apply when the game starts.");
            // While busyState is true, the left column shows the progress note and the back button
            // below is disabled.
            if (isBusy(busyState)) {
                composer.startReplaceableGroup(922999532);
                drawBodyText(6, composer, "File operation in progress.");
            } else {
                composer.startReplaceableGroup(913771576);
            }
            composer.endReplaceableGroup();
            // messageState starts null and is set by applySetting and by the panels' message
            // setters. While it is null, nothing is shown here.
            String message = (String) messageState.getValue();
            if (message == null) {
                composer.startReplaceableGroup(923097987);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(923097988);
                long messageSize = TextUnitKt.getSp(12);
                TextKt.Text(message, null, colorMuted, messageSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                composer.endReplaceableGroup();
            }
            // i3 >> 3 & 0x1c00 moves action2's field from bits 13 to 15 to bits 10 to 12, the
            // action field of drawActionButton. A stable back action therefore keeps the button
            // skippable.
            drawActionButton(z ? "BACK TO PAUSE MENU" : "BACK TO LAUNCHER", !isBusy(busyState), false, action2, composer, i3 >> 3 & 0x1c00, 4);
            composer.endNode();
            Modifier rightScroll = ScrollKt.verticalScroll(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.3F, true), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            LayoutPolicy rightPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(7.0F), start, composer, 6);
            int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier rightModifier = ComposedModifierKt.materializeModifier(composer, rightScroll);
            Function0 rightFactory = LayoutNodes.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rightFactory);
            } else {
                composer.useNode();
            }
            LayoutNodes.set(composer, rightPolicy, LayoutNodes.SetMeasurePolicy);
            LayoutNodes.set(composer, localMap2, LayoutNodes.SetResolvedCompositionLocals);
            Integer rightHash = hashCode2;
            LayoutNodes.setKeyHash(composer, rightHash);
            LayoutNodes.update(composer, rightHash, LayoutNodes.SetCompositeKeyHash);
            LayoutNodes.set(composer, rightModifier, LayoutNodes.SetModifier);
            // Paused mode adds a notice at the top of the right column.
            if (z) {
                composer.startReplaceableGroup(-1685082330);
                drawBodyText(0, composer, "PAUSED GAME: supported settings apply immediately. Renderer and boot-dependent changes require restart.");
            } else {
                composer.startReplaceableGroup(-1694908927);
            }
            composer.endReplaceableGroup();
            // Dispatches on str3. Each case first checks the exact string, because a different
            // title could share the hash; on a mismatch it falls back to an empty group. Unknown
            // titles likewise leave the right column empty apart from the paused notice.
            switch (str3.hashCode()) {
                case -2077709277:
                    {
                        if (!str3.equals("SETTINGS")) {
                            composer.startReplaceableGroup(-1694908927);
                            composer.endReplaceableGroup();
                            break;
                        }
                        composer.startReplaceableGroup(-1684791581);
                        drawHeading(6, composer, "Game settings");
                        // Navigation actions are remembered once with no keys. Each one pairs
                        // transformer with a fixed code from 7 to 12.
                        Object onGraphics = composer.rememberedValue();
                        if (onGraphics == empty) {
                            onGraphics = new SettingsNavAction(transformer, 7);
                            composer.updateRememberedValue(onGraphics);
                        }
                        // Flags 6 mark the label static. Mask 6 replaces both false arguments with
                        // their defaults, so the button is enabled and unselected even though
                        // false is passed.
                        drawActionButton("GRAPHICS", false, false, (Function0) onGraphics, composer, 6, 6);
                        Object onAudio = composer.rememberedValue();
                        if (onAudio == empty) {
                            onAudio = new SettingsNavAction(transformer, 8);
                            composer.updateRememberedValue(onAudio);
                        }
                        drawActionButton("AUDIO", false, false, (Function0) onAudio, composer, 6, 6);
                        Object onControls = composer.rememberedValue();
                        if (onControls == empty) {
                            onControls = new SettingsNavAction(transformer, 9);
                            composer.updateRememberedValue(onControls);
                        }
                        drawActionButton("CONTROLS", false, false, (Function0) onControls, composer, 6, 6);
                        Object onSystem = composer.rememberedValue();
                        if (onSystem == empty) {
                            onSystem = new SettingsNavAction(transformer, 10);
                            composer.updateRememberedValue(onSystem);
                        }
                        drawActionButton("SYSTEM", false, false, (Function0) onSystem, composer, 6, 6);
                        // The MEMORY CARDS entry is offered only outside paused mode. The card
                        // operations themselves also demand isGameStopped.
                        if (!z) {
                            composer.startReplaceableGroup(-1684259745);
                            Object onMemoryCards = composer.rememberedValue();
                            if (onMemoryCards == empty) {
                                onMemoryCards = new SettingsNavAction(transformer, 11);
                                composer.updateRememberedValue(onMemoryCards);
                            }
                            drawActionButton("MEMORY CARDS", false, false, (Function0) onMemoryCards, composer, 6, 6);
                            // GAME DETAILS too: its panel reads the disc that the launcher remembers.
                            Object onGameDetails = composer.rememberedValue();
                            if (onGameDetails == empty) {
                                onGameDetails = new SettingsNavAction(transformer, 12);
                                composer.updateRememberedValue(onGameDetails);
                            }
                            drawActionButton(Translations.get("info.open"), false, false, (Function0) onGameDetails, composer, 6, 6);
                        } else {
                            composer.startReplaceableGroup(-1694908927);
                        }
                        composer.endReplaceableGroup();
                        composer.endReplaceableGroup();
                        break;
                    }
                case -458667020:
                    if (!str3.equals("GAME DETAILS")) {
                        composer.startReplaceableGroup(-1694908927);
                        composer.endReplaceableGroup();
                        break;
                    }
                    GameDetailsPage.draw(str, composer);
                    break;
                case -1847775388:
                    {
                        if (!str3.equals("MEMORY CARDS")) {
                            composer.startReplaceableGroup(-1694908927);
                            composer.endReplaceableGroup();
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
                        DividerKt.HorizontalDivider(null, 0.0F, withAlpha(0.35F, secondary), composer, 384, 3);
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
                            setMessage1 = new PropertyAction(messageState, 30);
                            composer.updateRememberedValue(setMessage1);
                        }
                        drawImportRestorePanel(profile1, busy1, busySetter1, (Transformer) setMessage1, composer, 3456);
                        composer.endReplaceableGroup();
                        break;
                    }
                case -1833998801:
                    {
                        boolean always = true;
                        if (!str3.equals("SYSTEM")) {
                            composer.startReplaceableGroup(-1694908927);
                            composer.endReplaceableGroup();
                            break;
                        }
                        composer.startReplaceableGroup(-1677223830);
                        // The CPU mode chooser is hidden in paused mode, and its label marks it as
                        // requiring a restart.
                        if (!z) {
                            composer.startReplaceableGroup(-1677293332);
                            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                            List modes = CollectionsKt.listOf(new Pair[]{new Pair("Inline", Boolean.FALSE),
                                    new Pair("Threaded", Boolean.TRUE)});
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
                            DividerKt.HorizontalDivider(null, 0.0F, withAlpha(0.35F, secondary), composer, 384, 3);
                        } else {
                            composer.startReplaceableGroup(-1694908927);
                        }
                        composer.endReplaceableGroup();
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
                        drawActionButton("RESTORE NORMAL GAME SPEED", editable, false, (Function0) onReset, composer, 6, 4);
                        // The frame-rate section replaces the plain FPS chooser only when the
                        // serial is exactly SLUS-21621 and str2 matches 94A82AAA. Any other game
                        // gets the chooser with Off, 25, 30 and 60.
                        if (Intrinsics.areEqual(str, "SLUS-21621") && StringsKt.equals(str2, "94A82AAA", true)) {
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
                            ModManagerUtils.FpsSection(str, str2, modEditable, fpsLimit, (Transformer) onFps, composer, i3 & 0x7e);
                            composer.endReplaceableGroup();
                        } else {
                            composer.startReplaceableGroup(-1673485261);
                            List limits = CollectionsKt.listOf(new Pair[]{new Pair("Off", zero), new Pair("25 FPS", twentyFive),
                                    new Pair("30 FPS", 30), new Pair("60 FPS", 60)});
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
                            composer.endReplaceableGroup();
                        }
                        DividerKt.HorizontalDivider(null, 0.0F, withAlpha(0.35F, secondary), composer, 384, 3);
                        composer.endReplaceableGroup();
                        break;
                    }
                case 2372017:
                    {
                        if (!str3.equals("MODS")) {
                            composer.startReplaceableGroup(-1694908927);
                            composer.endReplaceableGroup();
                            break;
                        }
                        composer.startReplaceableGroup(-1672356644);
                        drawHeading(6, composer, "Voice language");
                        int crcBits = i3 & 0x70;
                        int idBits = i3 & 0x7e;
                        // Voice language is editable only outside paused mode.
                        UndubUtils.VoiceLanguageSettings(str, str2, editable && !z, composer, idBits);
                        DividerKt.HorizontalDivider(null, 0.0F, withAlpha(0.35F, secondary), composer, 384, 3);
                        DividerKt.HorizontalDivider(null, 0.0F, withAlpha(0.35F, secondary), composer, 384, 3);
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
                        composer.endReplaceableGroup();
                        break;
                    }
                case 62628790:
                    {
                        if (!str3.equals("AUDIO")) {
                            composer.startReplaceableGroup(-1694908927);
                            composer.endReplaceableGroup();
                            break;
                        }
                        composer.startReplaceableGroup(-1679661422);
                        drawBodyText(6, composer, "Japanese voices are available in Mod Manager.");
                        List volumes = CollectionsKt.listOf(new Pair[]{new Pair("0%", zero), new Pair("25%", twentyFive),
                                new Pair("50%", 50), new Pair("75%", 75), new Pair("100%", 100)});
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
                        drawActionButton(muteLabel, editable, false, (Function0) onMute, composer, 0, 4);
                        String stretchLabel = "TIME STRETCH: ".concat(unwrapSettings(profileState).audio().isTimeStretch() ? "ON" : "OFF");
                        boolean stretchChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onStretch = composer.rememberedValue();
                        if (stretchChanged || onStretch == empty) {
                            onStretch = new AudioSettingAction(profileState, z, str3, str, busyState, messageState, 1);
                            composer.updateRememberedValue(onStretch);
                        }
                        drawActionButton(stretchLabel, editable, false, (Function0) onStretch, composer, 0, 4);
                        drawBodyText(0, composer, "Time stretch helps maintain audio pitch during temporary performance drops.");
                        // MUSIC PLAYER opens the music player page, which joins the first-commit
                        // player that no screen opened.
                        Object onMusic = composer.rememberedValue();
                        if (onMusic == empty) {
                            onMusic = MusicPlayerActivity.opener(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                            composer.updateRememberedValue(onMusic);
                        }
                        drawActionButton(Translations.get("music.open"), true, false, (Function0) onMusic, composer, 0, 4);
                        composer.endReplaceableGroup();
                        break;
                    }
                case 215692982:
                    if (!str3.equals("CONTROLS")) {
                        composer.startReplaceableGroup(-1694908927);
                        composer.endReplaceableGroup();
                        break;
                    }
                    composer.startReplaceableGroup(-1677669455);
                    // The CONTROLS page hands off to TouchControlsUi. shifted & 0x3f0 moves
                    // action's and action2's fields (bits 10 to 15) to bits 4 to 9.
                    TouchControlsUi.touchOptionsMenu(z ? "BACK TO PAUSE MENU" : "BACK TO LAUNCHER", action, action2, composer, shifted & 0x3f0, 0);
                    // PAD SETTINGS opens the pad settings page (PadSettingsPage).
                    drawActionButton(PadSettingsPage.title(), true, false, () -> transformer.transform(PadSettingsPage.title()), composer, 0, 4);
                    composer.endReplaceableGroup();
                    break;
                case 883333771:
                    {
                        if (!str3.equals("GRAPHICS")) {
                            composer.startReplaceableGroup(-1694908927);
                            composer.endReplaceableGroup();
                            break;
                        }
                        composer.startReplaceableGroup(-1683920047);
                        // The scale options are Floats, so an option is highlighted only if the
                        // profile's scale exactly equals 1.0, 1.5, 2.0, 2.5 or 3.0.
                        List scales = CollectionsKt.listOf(new Pair[]{new Pair("1x", 1.0F), new Pair("1.5x", 1.5F),
                                new Pair("2x", 2.0F), new Pair("2.5x", 2.5F), new Pair("3x", 3.0F)});
                        Float scale = unwrapSettings(profileState).graphics().getResolutionScale();
                        boolean scaleChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onScale = composer.rememberedValue();
                        if (scaleChanged || onScale == empty) {
                            onScale = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 3);
                            composer.updateRememberedValue(onScale);
                        }
                        drawOptionChooser("Internal resolution", scales, scale, editable, (Transformer) onScale, composer, 54);
                        drawBodyText(0, composer, "Current: " + unwrapSettings(profileState).graphics().getResolutionScale() + "x");
                        List renderers = CollectionsKt.listOf(new Pair[]{new Pair("Vulkan", "vulkan"), new Pair("OpenGL", "opengl")});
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
                        if (Intrinsics.areEqual(unwrapSettings(profileState).graphics().getRenderer(), "vulkan")) {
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
                        composer.endReplaceableGroup();
                        // Aspect values run from 1 to 3, while the filter choosers below start at
                        // 0.
                        Pair[] aspects = new Pair[3];
                        aspects[0] = new Pair("Original", one);
                        aspects[1] = new Pair("4:3", two);
                        aspects[2] = new Pair("16:9", 3);
                        List aspectOptions = CollectionsKt.listOf(aspects);
                        Integer aspect = unwrapSettings(profileState).graphics().getAspectRatio();
                        boolean aspectChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onAspect = composer.rememberedValue();
                        if (aspectChanged || onAspect == empty) {
                            onAspect = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 0);
                            composer.updateRememberedValue(onAspect);
                        }
                        drawOptionChooser("Display aspect ratio", aspectOptions, aspect, editable, (Transformer) onAspect, composer, 54);
                        drawBodyText(0, composer, "16:9 changes the output aspect ratio. It does not add a widescreen game patch.");
                        Pair[] filters = new Pair[3];
                        filters[0] = new Pair("Nearest", zero);
                        filters[1] = new Pair("Smooth", one);
                        filters[2] = new Pair("Sharp", two);
                        List filterOptions = CollectionsKt.listOf(filters);
                        Integer displayFilter = unwrapSettings(profileState).rendering().getDisplayFilter();
                        boolean filterChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onFilter = composer.rememberedValue();
                        if (filterChanged || onFilter == empty) {
                            onFilter = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 2);
                            composer.updateRememberedValue(onFilter);
                        }
                        drawOptionChooser("Display filtering", filterOptions, displayFilter, editable, (Transformer) onFilter, composer, 54);
                        List textureOptions = CollectionsKt.listOf(new Pair[]{new Pair("Nearest", zero), new Pair("Bilinear", one),
                                new Pair("PS2 original", two)});
                        Integer textureFilter = unwrapSettings(profileState).rendering().getTextureFilter();
                        boolean textureChanged = pausedBits == 131072 | composer.changed(profileState) | pageBits == 256 | serialBits == 4;
                        Object onTexture = composer.rememberedValue();
                        if (textureChanged || onTexture == empty) {
                            onTexture = new SettingChangeAction(profileState, z, str3, str, busyState, messageState, 6);
                            composer.updateRememberedValue(onTexture);
                        }
                        drawOptionChooser("Texture filtering", textureOptions, textureFilter, editable, (Transformer) onTexture, composer, 54);
                        drawBodyText(0, composer, "Use 1x or 1.5x if higher resolutions cause slowdown.");
                        // Opens TexturesAndShadersPage, which joins the texture-pack and shader jobs that no first-commit page started.
                        drawActionButton(Translations.get("textures.page.open"), !z, false, new SettingsNavAction(transformer, 13), composer, 0, 4);
                        composer.endReplaceableGroup();
                        break;
                    }
                default:
                    composer.startReplaceableGroup(-1694908927);
                    composer.endReplaceableGroup();
                    TexturesAndShadersPage.content(str3, str, composer);
                    if (str3.equals(PadSettingsPage.title())) {
                        PadSettingsPage.Content(composer, 0);
                    }
                    break;
            }
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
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
    public static final GameProfile unwrapSettings(MutableState lazyHolder) {
        return (GameProfile) lazyHolder.getValue();
    }

    /**
     * Unboxes the busy state. Every busy state in this document starts as Boolean.FALSE, so there
     * is always a value to unbox.
     */
    public static final boolean isBusy(MutableState lazyHolder) {
        return (Boolean) lazyHolder.getValue();
    }

    /**
     * Applies the edited gameProfile for page str and serial str2. It writes the resulting profile
     * into lazyHolder2 and a user message into lazyHolder3. In paused mode (z true) it changes the
     * running game's settings and accepts only fields that can change live. Otherwise it saves the
     * settings for the next launch. It does nothing while lazyHolder reports busy, and every
     * failure ends in a message rather than an exception.
     */
    public static final void applySetting(boolean z, String str, String str2, MutableState lazyHolder, MutableState lazyHolder2, MutableState lazyHolder3, GameProfile gameProfile) {
        if (isBusy(lazyHolder)) {
            return;
        }
        if (z) {
            try {
                // The engine must still be PAUSED with an active VM at the moment the setting is
                // applied, whatever the UI showed.
                if (EmulatorApplication.eState.getValue() != EmulatorRunState.PAUSED || !NativeApp.hasActiveVM()) {
                    throw new IllegalStateException("Game must be paused.");
                }
                MutableState activeProfile = AppStartup.currentProfile;
                GameProfile current = (GameProfile) activeProfile.getValue();
                GameProfile.GraphicsSettings requestedNative = gameProfile.graphics;
                float liveScale = requestedNative.resolutionScale;
                // Copies the current native settings, taking only the three live values from the
                // request.
                GameProfile pausedNative = current.with("aspectRatio", requestedNative.aspectRatio).with("displayFilter",
                        requestedNative.displayFilter).with("upscaleMultiplier", liveScale);
                GameProfile.EmulationSettings requestedTiming = gameProfile.settings;
                int fpsLimit = requestedTiming.fpsLimit;
                int frameRateMode = requestedTiming.frameRateMode;
                // Likewise copies the current timing, taking only speed percent, frame limiter,
                // FPS limit and frame-rate mode from the request.
                GameProfile pausedTiming = pausedNative.with("speedPercent", requestedTiming.speedPercent).with("frameLimiter", requestedTiming.frameLimiter)
                        .with("fpsLimit", fpsLimit).with("frameRateMode", frameRateMode);
                GameProfile.AudioSettings section = gameProfile.audio;
                // Only the settings that can change while paused may differ from the active profile.
                if (!gameProfile.equals(pausedTiming.withValuesOf(gameProfile, "volume", "muted", "timeStretch", "textureFilter"))) {
                    throw new IllegalStateException("This setting requires exiting to the launcher and restarting.");
                }
                AppStartup.saveProfile(gameProfile);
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
            AppStartup.currentSerial.setValue(str2);
            AppStartup.currentKind.setValue(GameKind.Game);
            AppStartup.currentProfile.setValue(GameProfileRepository.load(str2));
            AppStartup.saveProfile(gameProfile);
            lazyHolder2.setValue(GameProfileRepository.load(str2));
            // Reloading after saving lets the message say whether the stored profile equals the
            // request or differs from it.
            lazyHolder3.setValue(Intrinsics.areEqual((GameProfile) lazyHolder2.getValue(), gameProfile)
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
    public static final void drawGpuDriverSection(String str, boolean z, Transformer transformer, Composer composer, int i) {
        composer.startRestartGroup(1885922977);
        int i2 = i | (composer.changed(str) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changedInstance(transformer) ? 256 : 128);
        ScopeUpdateScope scope;
        // Three fields are compared here: 146 is 2 + 16 + 128.
        if (composer.shouldExecute((i2 & 0x93) != 146, i2 & 1)) {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = composer.changed(context);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The renderer name is queried once per context. Any Throwable becomes null, which
            // hides the section.
            if (contextChanged || remembered == empty) {
                Object result;
                try {
                    result = GpuInfo.current.rendererName();
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                remembered = (String) (result instanceof Result.Failure ? null : result);
                composer.updateRememberedValue(remembered);
            }
            String gpuName = (String) remembered;
            // Only names containing either of the two checked substrings, in any case, continue. A
            // null name or any other name ends the group early with nothing drawn.
            if (gpuName == null || !StringsKt.contains(gpuName, "Mali", true) && !StringsKt.contains(gpuName, "Immortalis", true)) {
                // Every early exit must still close the restart group and set its block, as done
                // here, or the group would be left open.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new GpuDriverBlock(str, z, transformer, i, 0));
                    return;
                }
                return;
            }
            // The compatibility check on the GPU name decides between the notice below and the
            // full controls.
            boolean supported = ContextProvider.isSupportedGpu(gpuName);
            drawBodyText(0, composer, "Detected GPU: ".concat(gpuName));
            if (!supported) {
                composer.startReplaceableGroup(1064991087);
                drawBodyText(0, composer, "No compatible MaliSX2 pack is offered for this GPU. Use the system Vulkan driver or OpenGL.");
                composer.endReplaceableGroup();
                scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new GpuDriverBlock(str, z, transformer, i, 1));
                    return;
                }
                return;
            }
            // An empty group here takes the position that the notice's group has on the other
            // path.
            composer.startReplaceableGroup(1020399137);
            composer.endReplaceableGroup();
            boolean contextChanged1 = composer.changed(context);
            Object remembered1 = composer.rememberedValue();
            List noDrivers = CollectionsKt.emptyList();
            // Installed drivers are loaded once per context. If loading fails, the list is left
            // empty.
            if (contextChanged1 || remembered1 == empty) {
                Object installed;
                try {
                    installed = ContextProvider.installedDrivers(context);
                } catch (Throwable e) {
                    installed = ResultKt.createFailure(e);
                }
                remembered1 = SnapshotStateKt.mutableStateOf(installed instanceof Result.Failure ? noDrivers : installed, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered1);
            }
            MutableState driversState = (MutableState) remembered1;
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered2);
            }
            MutableState statusState = (MutableState) remembered2;
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered3);
            }
            MutableState importingState = (MutableState) remembered3;
            Iterable drivers = (Iterable) driversState.getValue();
            ArrayList compatible = new ArrayList<>();
            for (Object item : drivers) {
                InstalledDriver info = (InstalledDriver) item;
                // Installed packs whose id and requirement fail isCompatible are left out of the
                // chooser.
                if (ContextProvider.isCompatible(info.id, info.description)) {
                    compatible.add(item);
                }
            }
            List systemOption = CollectionsKt.listOf(new Pair("System driver", ""));
            ArrayList driverOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(compatible, 10));
            for (InstalledDriver info : (ArrayList<InstalledDriver>) compatible) {
                String label = ContextProvider.displayName(info);
                String id = info.id;
                driverOptions.add(new Pair(label, id));
            }
            // The system option always comes first. With two compatible packs, the chooser gets
            // three options and fits in one row.
            ArrayList options = (ArrayList) CollectionsKt.plus((Collection) systemOption, (Iterable) driverOptions);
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
            composer.endReplaceableGroup();
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(remembered4);
            }
            CoroutineScope launchScope = (CoroutineScope) remembered4;
            ActivityResultContracts.OpenDocument request = new ActivityResultContracts.OpenDocument();
            boolean pickerChanged = enabledBits == 32 | composer.changedInstance(launchScope) | composer.changed(driversState) | composer.changedInstance(context);
            Object onPicked = composer.rememberedValue();
            if (pickerChanged || onPicked == empty) {
                // The picked-file handler receives the scope, the drivers state, the status state
                // and the context. It shares the importing flag with the selection action.
                onPicked = new DriverImportAction(z, importingState, launchScope, driversState, statusState, context, 2);
                composer.updateRememberedValue(onPicked);
            }
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(request, (Function1) onPicked, composer, 0);
            // The import entry is a one-option chooser used as a button. Its value TRUE never
            // equals the FALSE passed as the current value, so it is never highlighted. It is
            // hidden entirely, not just disabled, while z is false or an import is running.
            if (z && !(Boolean) importingState.getValue()) {
                composer.startReplaceableGroup(1070038259);
                Boolean importValue = Boolean.TRUE;
                List importOptions = CollectionsKt.listOf(new Pair("Import MaliSX2 ZIP", importValue));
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
            composer.endReplaceableGroup();
            if ((Boolean) importingState.getValue()) {
                composer.startReplaceableGroup(1070444297);
                drawBodyText(6, composer, "Importing GPU driver...");
            } else {
                composer.startReplaceableGroup(1020399137);
            }
            composer.endReplaceableGroup();
            drawBodyText(0, composer, "Import trusted MaliSX2 packages only. Imported drivers are not selected automatically.");
            // The download list starts empty and resets whenever the detected GPU name changes.
            boolean gpuChanged = composer.changed(gpuName);
            Object remembered5 = composer.rememberedValue();
            if (gpuChanged || remembered5 == empty) {
                remembered5 = SnapshotStateKt.mutableStateOf(noDrivers, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered5);
            }
            MutableState downloadsState = (MutableState) remembered5;
            Boolean findValue = Boolean.TRUE;
            List findOptions = CollectionsKt.listOf(new Pair("Find available drivers", findValue));
            Boolean findSelected = Boolean.FALSE;
            boolean canFind = z && !(Boolean) importingState.getValue();
            boolean findChanged = enabledBits == 32 | composer.changed(downloadsState) | composer.changedInstance(launchScope) | composer.changed(gpuName)
                    | composer.changedInstance(context);
            Object onFind = composer.rememberedValue();
            if (findChanged || onFind == empty) {
                // The find action receives downloadsState, importingState and statusState, along
                // with the GPU name.
                onFind = new DriverSearchAction(importingState, z, downloadsState, statusState, launchScope, gpuName, context);
                composer.updateRememberedValue(onFind);
            }
            drawOptionChooser("MaliSX2 downloads", findOptions, findSelected, canFind, (Transformer) onFind, composer, 438);
            composer.startReplaceableGroup(-103926877);
            for (DriverDownload download : (List<DriverDownload>) downloadsState.getValue()) {
                String title = download.title;
                // A blank title falls back to the download's name.
                if (StringsKt.isBlank(title)) {
                    title = download.name;
                }
                Boolean downloadValue = Boolean.TRUE;
                List downloadOptions = CollectionsKt.listOf(new Pair("Download driver", downloadValue));
                Boolean downloadSelected = Boolean.FALSE;
                boolean canDownload = z && !(Boolean) importingState.getValue();
                // Each download's action is rebuilt when that download, or any of the shared
                // states it captures, changes.
                boolean downloadChanged = enabledBits == 32 | composer.changedInstance(launchScope) | composer.changed(gpuName) | composer.changed(download)
                        | composer.changedInstance(context) | composer.changed(driversState) | composer.changed(downloadsState);
                Object onDownload = composer.rememberedValue();
                if (downloadChanged || onDownload == empty) {
                    onDownload = new DriverDownloadAction(z, importingState, statusState, launchScope, driversState, downloadsState, gpuName, context, download);
                    composer.updateRememberedValue(onDownload);
                }
                // 432 marks the options list and the current value as static, but leaves the
                // per-download title to be compared.
                drawOptionChooser(title, downloadOptions, downloadSelected, canDownload, (Transformer) onDownload, composer, 432);
            }
            composer.endReplaceableGroup();
            drawBodyText(0, composer, "MaliSX2 may not work on every supported phone. If the custom driver fails, try the system driver. Use System driver if you experience graphics problems.");
            if (!StringsKt.isBlank((CharSequence) statusState.getValue())) {
                composer.startReplaceableGroup(1076840341);
                drawBodyText(0, composer, (String) statusState.getValue());
            } else {
                composer.startReplaceableGroup(1020399137);
            }
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new GpuDriverBlock(str, z, transformer, i, 2));
    }

    /**
     * Draws a titled group of option buttons. Each button is enabled by z and highlighted when its
     * value equals value. list holds Pair entries of label and value, and each button's
     * click action is built from transformer and that option's value. A value that matches none of
     * the options highlights nothing.
     */
    public static final void drawOptionChooser(String str, List list, Object value, boolean z, Transformer transformer, Composer composer, int i) {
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
        if (composer.shouldExecute((i2 & 0x2493) != 9362, i2 & 1)) {
            drawHeading(i2 & 0xe, composer, str);
            // Options are laid out three per row.
            Iterator iterator = CollectionsKt.chunked(list, 3).iterator();
            // Five options give rows of three and two. Every box has weight 1 with fill, so each
            // of the two buttons in the last row takes half its width.
            while (iterator.hasNext()) {
                Iterable row = (List) iterator.next();
                Modifier rowModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                LayoutPolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(5.0F), Alignment.Companion.getTop(), composer, 6);
                // Each row node and box node reads the current key hash and locals before it is
                // created, in the same sequence drawSettingsPage uses for its columns.
                int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                Function0 rowFactory = LayoutNodes.Constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                LayoutNodes.set(composer, rowPolicy, LayoutNodes.SetMeasurePolicy);
                LayoutNodes.set(composer, localMap, LayoutNodes.SetResolvedCompositionLocals);
                Integer rowHash = hashCode;
                LayoutNodes.setKeyHash(composer, rowHash);
                LayoutNodes.update(composer, rowHash, LayoutNodes.SetCompositeKeyHash);
                LayoutNodes.set(composer, materialized, LayoutNodes.SetModifier);
                composer.startReplaceableGroup(1973732686);
                for (Pair option : (Iterable<Pair>) row) {
                    String label = (String) option.getFirst();
                    Object optionValue = option.getSecond();
                    Modifier weight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                    LayoutPolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int hashCode1 = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
                    Modifier materialized1 = ComposedModifierKt.materializeModifier(composer, weight);
                    Function0 boxFactory = LayoutNodes.Constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(boxFactory);
                    } else {
                        composer.useNode();
                    }
                    LayoutNodes.set(composer, boxPolicy, LayoutNodes.SetMeasurePolicy);
                    LayoutNodes.set(composer, localMap1, LayoutNodes.SetResolvedCompositionLocals);
                    Integer boxHash = hashCode1;
                    LayoutNodes.setKeyHash(composer, boxHash);
                    LayoutNodes.update(composer, boxHash, LayoutNodes.SetCompositeKeyHash);
                    LayoutNodes.set(composer, materialized1, LayoutNodes.SetModifier);
                    // Selection uses equals, so an Integer 25 option matches an Integer 25 profile
                    // value but not 25L or 25.0F.
                    boolean selected = Intrinsics.areEqual(value, optionValue);
                    // 16384 means transformer arrived as a different instance. The click action is
                    // also rebuilt when the option's value changes.
                    boolean changed = (0xe000 & i2) == 16384 | composer.changedInstance(optionValue);
                    Object onClick = composer.rememberedValue();
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        onClick = new DispatchAction(7, transformer, optionValue);
                        composer.updateRememberedValue(onClick);
                    }
                    // i2 >> 6 & 0x70 moves z's field (bits 10 to 12) to drawActionButton's enabled
                    // field (bits 4 to 6). Mask 0 means enabled and selected are both used exactly
                    // as passed.
                    drawActionButton(label, z, selected, (Function0) onClick, composer, i2 >> 6 & 0x70, 0);
                    composer.endNode();
                }
                composer.endReplaceableGroup();
                composer.endNode();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OptionChooserBlock(str, list, value, z, transformer, i, 1));
        }
    }

    /**
     * Draws body text at 12sp in colorAccent. i holds the caller's bits for str: 6 declares a
     * literal, and 0 lets the composer compare it.
     */
    public static final void drawBodyText(int i, Composer composer, String str) {
        composer.startRestartGroup(-834988221);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // (i2 & 3) != 2 reruns the body unless str is unchanged and no run is forced.
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            long size = TextUnitKt.getSp(12);
            TextKt.Text(str, null, colorAccent, size, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, i2 & 0xe | 0x6180, 0, 262122);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextRecomposeBlock(str, i, 1));
        }
    }

    /**
     * Draws headings at 16sp semi-bold in colorSecondary, with the same flag handling as
     * drawBodyText.
     */
    public static final void drawHeading(int i, Composer composer, String str) {
        composer.startRestartGroup(1182628464);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            long size = TextUnitKt.getSp(16);
            FontWeight weight = FontWeight.Companion.getSemiBold();
            TextKt.Text(str, null, colorSecondary, size, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, i2 & 0xe | 0x186180, 0, 262058);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TextRecomposeBlock(str, i, 0));
        }
    }

    /**
     * Copies card file str of slot i into the backup directory and returns the verified copy. The
     * name must be a bare .ps2 file name that resolves directly inside the card directory. The
     * card must be a non-empty regular file, and the game must be stopped before and after the
     * copy. Each rule that fails throws an IllegalStateException or IllegalArgumentException
     * with its reason.
     */
    public static final File backupMemoryCard(int i, Context context, String str) {
        try {
            if (isGameStopped()) {
                // str must equal its own getName and contain no slash or backslash, so it names a
                // file in the card directory itself. For example, CARD.ps2 passes. ../CARD.ps2
                // fails because getName drops the prefix. A name ending .bin fails the suffix
                // test.
                if (!StringsKt.isBlank(str) && str.equals(new File(str).getName()) && !StringsKt.contains(str, '/', false)
                        && !StringsKt.contains(str, '\\', false) && StringsKt.endsWith(str, ".ps2", true)) {
                    byte[] cardHeader = "Sony PS2 Memory Card Format ".getBytes(Charsets.UTF_8);
                    // Both paths are made canonical, so the parent comparison below sees through
                    // links and dot segments.
                    File cardDirectory = PersonaCards.cardsDir(context).getCanonicalFile();
                    File cardFile = new File(cardDirectory, str).getCanonicalFile();
                    if (Intrinsics.areEqual(cardFile.getParentFile(), cardDirectory) && cardFile.isFile()
                            && cardFile.length() > 0L) {
                        File backupDirectory = getBackupDirectory(context);
                        // mkdirs runs only when the directory is missing. If it cannot be created,
                        // the backup ends.
                        if (!backupDirectory.isDirectory() && !backupDirectory.mkdirs()) {
                            throw new IllegalStateException("Could not create backup directory.");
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
                                    ByteStreamsKt.copyTo(input, output, 8192);
                                    // The sync pushes the copy to storage before it is verified
                                    // and renamed.
                                    output.getFD().sync();
                                } catch (Throwable e) {
                                    CloseableKt.closeFinally(output, e);
                                    throw e;
                                }
                                output.close();
                            } catch (Throwable e) {
                                CloseableKt.closeFinally(input, e);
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
                            String backupName = "slot" + i + "-" + currentTimeMillis + "-" + StringsKt.take(uuid, 8) + ".ps2";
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
                    throw new IllegalArgumentException("Memory-card file is unavailable.");
                }
                throw new IllegalArgumentException("Only file-based .ps2 memory cards are supported.");
            }
            throw new IllegalStateException("Stop the game before backing up a memory card.");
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
            CloseableKt.closeFinally(bufferedInputStream, e);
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
            if (file.isFile() && FilesKt.getExtension(file).equalsIgnoreCase("ps2") && file.length() > 0L) {
                backups.add(file);
            }
        }
        return CollectionsKt.sortedWith(backups, new ComparatorLambda(2));
    }

    /**
     * The backup directory is a sibling of the card directory, named persona-card-backups under
     * the same parent. This method only computes the path; backupMemoryCard creates the directory.
     */
    public static final File getBackupDirectory(Context context) {
        byte[] cardHeader = "Sony PS2 Memory Card Format ".getBytes(Charsets.UTF_8);
        File parentFile = PersonaCards.cardsDir(context).getParentFile();
        if (parentFile != null) {
            return new File(parentFile, "persona-card-backups");
        }
        throw new IllegalStateException("Memory-card data root unavailable");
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
                throw new IllegalStateException("Memory card is smaller than the supported format.");
            }
            if (read != 0) {
                offset += read;
            }
        }
        // One more read must hit end of stream, so a larger input is rejected rather than cut
        // short.
        if (inputStream.read() == -1) {
            byte[] header = "Sony PS2 Memory Card Format ".getBytes(Charsets.UTF_8);
            // An image counts as formatted when it starts with the header string's bytes, encoded
            // in Charsets.UTF_8.
            boolean formatted = Arrays.equals(ArraysKt.copyOfRange(image, 0, header.length), header);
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
                throw new IllegalStateException("Invalid PS2 card: expected a formatted or blank raw 8 MiB card.");
            }
            Log.i("PersonaMemory", "PERSONA_CARD_VALIDATED formatted=" + formatted + " blank=" + blank);
            return image;
        }
        throw new IllegalStateException("Only raw 8 MiB PS2 memory cards are supported.");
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
                    throw new IllegalArgumentException("Failed requirement.");
                }
                if (bArr.length == 8650752) {
                    if (!StringsKt.isBlank(str) && str.equals(new File(str).getName()) && !StringsKt.contains(str, '/', false)
                            && !StringsKt.contains(str, '\\', false) && StringsKt.endsWith(str, ".ps2", true)) {
                        byte[] cardHeader = "Sony PS2 Memory Card Format ".getBytes(Charsets.UTF_8);
                        File cardDirectory = PersonaCards.cardsDir(context).getCanonicalFile();
                        // Unlike backup, restore creates the card directory when it is missing, so
                        // an import works even before any card exists.
                        if (!cardDirectory.isDirectory() && !cardDirectory.mkdirs()) {
                            throw new IllegalStateException("Memory card directory unavailable.");
                        }
                        File target = new File(cardDirectory, str);
                        // With a canonical directory and a bare name, the canonical and absolute
                        // paths differ when the target resolves somewhere else, for example
                        // through a link. That case is refused.
                        if (Intrinsics.areEqual(target.getCanonicalFile(), target.getAbsoluteFile())) {
                            boolean exists = target.exists();
                            if (exists && !target.isFile()) {
                                throw new IllegalStateException("Memory card destination is not a regular file.");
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
                                throw new IllegalStateException("Existing memory card backup verification failed.");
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
                                    CloseableKt.closeFinally(output, e);
                                    throw e;
                                }
                                output.close();
                                // The written bytes are read back and compared with the image in
                                // full.
                                if (!Arrays.equals(FilesKt.readBytes(tempFile), bArr)) {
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
                                if (!Arrays.equals(FilesKt.readBytes(target), bArr)) {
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
                        throw new IllegalStateException("Unexpected memory card destination.");
                    }
                    throw new IllegalArgumentException("Invalid memory card destination.");
                }
                throw new IllegalArgumentException("Failed requirement.");
            }
            throw new IllegalStateException("Exit gameplay before restoring memory cards.");
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Stopped means the engine flag is set, the engine state is STOPPED, and no VM is active. Card
     * operations check it both before and after their file work.
     */
    public static final boolean isGameStopped() {
        return (Boolean) EmulatorApplication.nativeReady.getValue() && EmulatorApplication.eState.getValue() == EmulatorRunState.STOPPED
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
        return ArraysKt.joinToString(digest, "", "", "", -1, "...", new HexFormatter(2));
    }

    // Rethrows any throwable without declaring it, as Kotlin code does for checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }

    // Returns the packed sRGB colour with its alpha replaced, as Color.copy(alpha = ...) does.
    private static long withAlpha(float alpha, long color) {
        int rgb = (int) (color >>> 32) & 0xFFFFFF;
        return ColorKt.Color(Math.round(alpha * 255.0F) << 24 | rgb);
    }
}
