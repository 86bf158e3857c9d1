/*
 * Manages one game's patch profile, for a single serial and CRC, and one optional imported patch
 * file, and draws the three settings sections that drive them. Built-in mods and a frame-rate
 * patch are switched by rewriting Enable/Disable lines inside the [Patches] section of the game's
 * settings INI. An imported patch is combined with the bundled baseline patch and written into the
 * emulator's patches directory. Every write goes through a synced temporary file, a byte-for-byte
 * readback and an atomic move, and the previous contents are first saved into a recovery
 * directory. Path resolution, conflict scans and engine-idle checks run before each change, and
 * the UI sections reach these helpers through remembered callbacks whose state resets when the
 * serial or CRC changes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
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

import composehost.LayoutNodes;
import composehost.LayoutPolicy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SyncFailedException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import kr.co.iefriends.pcsx2.NativeApp;

public abstract class ModManagerUtils {
    /**
     * The names here are the exact text written after "Enable = " or "Disable = " in the profile,
     * and they are the only values accepted as a built-in selection. Renaming an entry changes
     * which INI lines are recognised. List order fixes the order of the generated lines and of the
     * switches drawn.
     */
    public static final List<ModEntry> builtInMods = CollectionsKt.listOf(new ModEntry[]{new ModEntry("Controllable Party Members", "Manually choose actions for teammates during combat.", "Corvid"), new ModEntry("Widescreen 16:9", "Widescreen projection, HUD and cinematic corrections.", "lumenfox and contributors"), new ModEntry("Mode 480p", "Forces progressive scan during a fresh game boot.", "tidewalker77")});
    /**
     * Filled by the static block with the names from builtInMods. buildModProfileBytes rejects any
     * selection outside it, and parseProfileSelection intersects its Enable set with it, so
     * unknown names in the INI never show up as selected.
     */
    public static final Set<String> builtInModIds;
    public static final Regex externalPnachNamePattern;
    public static final Regex patchLinePattern;

    /**
     * Returns the trimmed text between the brackets, or null for a line that is not a header. For
     * example " [ Patches ] " gives "Patches" and "key=value" gives null. A line that opens with
     * "[" but lacks the closing "]" is raised through Intrinsics.throwIllegalState instead of
     * being treated as a header.
     */
    public static final String parseSectionName(String str) {
        String strO0 = StringsKt.trim(str).toString();
        if (!StringsKt.startsWith(strO0, "[", false)) {
            return null;
        }
        if (StringsKt.endsWith(strO0, "]", false)) {
            return StringsKt.trim(strO0.substring(1, strO0.length() - 1)).toString();
        }
        Intrinsics.throwIllegalState("Unexpected INI section syntax.");
        return null;
    }

    /**
     * Switches the imported patch on or off and returns the status re-read afterwards. To enable,
     * an imported file and a valid managed profile with every built-in mod off are required. It
     * then writes a Disable line, places the combined patch on disk only if none is there,
     * confirms the disk file equals what buildExternalPnachBytes produces now, and only then
     * writes the Enable line. To disable, it writes Disable first, confirms the disk file is still
     * the managed one, backs it up and deletes it.
     */
    public static final ModStatus setExternalPnachEnabled(final Context context, final String str, final String str2, final boolean enabled) throws IOException, NoSuchAlgorithmException {
        requireEngineIdle();
        requireUsaProfile(str, str2);
        ModStatus externalModStatusReadExternalModStatus = readExternalModStatus(context, str, str2);
        File fileGameDataRootDir = gameDataRootDir(context);
        File fileExternalPatchFile = externalPatchFile(fileGameDataRootDir);
        File fileResolveSettingsFile = resolveSettingsFile(context, str, str2, true);
        // Passed to applyModProfile as the built-in selection. It must be empty, because that
        // method refuses external changes while any built-in mod is selected.
        final Set set = SetsKt.emptySet();
        if (enabled) {
            if (!externalModStatusReadExternalModStatus.imported) {
                Intrinsics.throwIllegalState("Import a compatible PNACH first.");
                return null;
            }
            // valid means the INI carries the manager's scope marker pair; an empty selected set
            // means every built-in mod is off, which is what the message asks the user to do.
            ProfileState profileStateParseProfileSelection = parseProfileSelection(readSettingsOrDefault(fileResolveSettingsFile));
            if (!profileStateParseProfileSelection.valid || !profileStateParseProfileSelection.selected.isEmpty()) {
                Intrinsics.throwIllegalState("Open BUILT-IN, select all OFF, then Apply Mod Settings before activation.");
                return null;
            }
            // Built before the profile is touched, so a missing or malformed import stops the
            // method while the settings file is still unchanged.
            byte[] bArrBuildExternalPnachBytes = buildExternalPnachBytes(context, fileGameDataRootDir);
            // Mask 32 makes applyModProfile ignore the FPS argument, so only the external line is
            // rewritten. Writing Disable here means the disk file below appears while the profile
            // still has it switched off.
            applyModProfile(context, str, str2, set, Boolean.FALSE, null, 32);
            // An existing disk file is not overwritten. If it differs from the freshly built
            // bytes, the check below fails and the Enable line is never written.
            if (!fileExternalPatchFile.exists()) {
                writeExternalPnachAtomically(fileExternalPatchFile, bArrBuildExternalPnachBytes);
            }
            if (!isExternalPnachCurrent(context, fileGameDataRootDir, fileExternalPatchFile)) {
                Intrinsics.throwIllegalState("Check failed.");
                return null;
            }
            // Enable is written last, only after the disk contents are proven current.
            // applyModProfile also refuses this step while the FPS V16 line is enabled.
            applyModProfile(context, str, str2, set, Boolean.TRUE, null, 32);
        } else {
            if (!externalModStatusReadExternalModStatus.installed) {
                Intrinsics.throwIllegalState("No external patch is installed.");
                return null;
            }
            // In this order the profile is turned off before the file is removed, so the profile
            // never says Enable for a file that is already gone.
            applyModProfile(context, str, str2, set, Boolean.FALSE, null, 32);
            // Deletion is allowed only for a file that still equals the bytes this manager would
            // write. Any other file is left in place.
            if (!isExternalPnachCurrent(context, fileGameDataRootDir, fileExternalPatchFile)) {
                Intrinsics.throwIllegalState("Check failed.");
                return null;
            }
            // The disk file's bytes go into the recovery directory under a "disabled-external-"
            // prefix before the file is deleted.
            writeRecoveryBackup(context, "disabled-external-", FilesKt.readBytes(fileExternalPatchFile));
            if (!fileExternalPatchFile.delete()) {
                Intrinsics.throwIllegalState("Mod disabled, but its disk override remains. Retry.");
                return null;
            }
        }
        // The status is re-read from disk instead of being trusted from the steps above, and its
        // enabled flag must now equal the request.
        final ModStatus modStatusReadExternalModStatus = readExternalModStatus(context, str, str2);
        if (modStatusReadExternalModStatus.enabled != enabled) {
            Intrinsics.throwIllegalState("Check failed.");
            return null;
        }
        Log.i("PersonaMods", "PERSONA_EXTERNAL_ACTIVATION " + str + " " + str2 + " enabled=" + enabled + " instructions=" + modStatusReadExternalModStatus.instructions);
        return modStatusReadExternalModStatus;
    }

    /**
     * Computes the SHA-256 digest and turns it into text with ArraysKt.joinToString and
     * HexFormatter(27).
     * resolveSettingsFile compares the result by exact string equality against a stored digest, so
     * the formatter's output must match that stored form character for character.
     * importExternalPnach only logs it.
     */
    public static final String sha256Hex(byte[] bArr) throws IOException, NoSuchAlgorithmException {
        byte[] bArrDigest = MessageDigest.getInstance("SHA-256").digest(bArr);
        return ArraysKt.joinToString(bArrDigest, "", "", "", -1, "...", new HexFormatter(27));
    }

    /**
     * Draws the built-in mod switches and the apply controls. The dirty word packs change flags
     * for each parameter: for str, 4 means changed and 2 means unchanged, and for str2 the same
     * pair is shifted to 32 and 16. When the caller already supplied those bits (i & 6 or i & 48
     * is non-zero), they are reused. The test (dirty & 19) != 18 is false only when both strings
     * are known unchanged and bit 0 is clear, and in that case the composer may skip the body.
     */
    public static final void BuiltInModsSection(final String str, final String str2, Composer composer, int i) {
        composer = composer.startRestartGroup(444486504);
        int dirty;
        if ((i & 6) == 0) {
            dirty = i | (composer.changed(str) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(str2) ? 32 : 16;
        }
        ScopeUpdateScope scopeEndRestartGroup;
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // Reads the Android Context from the composition locals. The effect and the apply
            // callback below capture it.
            final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Composer.Companion.getEmpty() marks a slot with nothing remembered yet. The holder is
            // created on first composition and reused on every later pass.
            if (objRememberedValue == empty) {
                objRememberedValue = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(objRememberedValue);
            }
            CoroutineScope contextHolder = ((CompositionScopedCoroutineScopeCanceller) objRememberedValue).getCoroutineScope();
            // Only the exact serial and a CRC equal to "94A82AAA" ignoring case get the controls.
            // Any other game sees two notes, and this early path still stores a RecomposeBlock in
            // the restart scope before returning, as the main path does at its end.
            if (!str.equals("SLUS-21621") || !str2.equalsIgnoreCase("94A82AAA")) {
                composer.startReplaceGroup(313528180);
                TextKt.Text("Built-in mod activation currently supports SLUS-21621 / 94A82AAA only.", null, ColorKt.Color(4294951781L), TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                TextKt.Text("European gameplay remains supported. Its combined widescreen and frame-rate patch requires separate verification.", null, ColorKt.Color(4290371566L), TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                composer.endReplaceGroup();
                scopeEndRestartGroup = composer.endRestartGroup();
                if (scopeEndRestartGroup != null) {
                    scopeEndRestartGroup.updateScope(new RecomposeBlock(i, 2, str, str2));
                }
                return;
            }
            composer.startReplaceGroup(298406938);
            composer.endReplaceGroup();
            // i2 == 4 and i3 == 32 mean that str or str2 changed in this call. Every state holder
            // below is rebuilt in that case, so switching games resets the selection, the applied
            // selection, the flags and the message.
            int i2 = dirty & 14;
            int i3 = dirty & 112;
            Object objRememberedValue2 = composer.rememberedValue();
            Set objE = SetsKt.emptySet();
            // Six holders follow. They are the toggled selection, which starts empty; the
            // selection last applied, which is compared below for the "Unapplied changes" note;
            // three flags that gate the controls; and the status message. The fifth holder starts
            // true, and every control requires it to be false, so all switches and buttons begin
            // disabled.
            if ((i2 == 4 | i3 == 32) || objRememberedValue2 == empty) {
                objRememberedValue2 = SnapshotStateKt.mutableStateOf(objE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue2);
            }
            final MutableState lazyHolder = (MutableState) objRememberedValue2;
            Object objRememberedValue3 = composer.rememberedValue();
            if ((i2 == 4 | i3 == 32) || objRememberedValue3 == empty) {
                objRememberedValue3 = SnapshotStateKt.mutableStateOf(objE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue3);
            }
            final MutableState lazyHolder2 = (MutableState) objRememberedValue3;
            Object objRememberedValue4 = composer.rememberedValue();
            if ((i2 == 4 | i3 == 32) || objRememberedValue4 == empty) {
                objRememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue4);
            }
            final MutableState lazyHolder3 = (MutableState) objRememberedValue4;
            Object objRememberedValue5 = composer.rememberedValue();
            if ((i2 == 4 | i3 == 32) || objRememberedValue5 == empty) {
                objRememberedValue5 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue5);
            }
            final MutableState lazyHolder4 = (MutableState) objRememberedValue5;
            Object objRememberedValue6 = composer.rememberedValue();
            if ((i2 == 4 | i3 == 32) || objRememberedValue6 == empty) {
                objRememberedValue6 = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue6);
            }
            final MutableState lazyHolder5 = (MutableState) objRememberedValue6;
            Object objRememberedValue7 = composer.rememberedValue();
            if ((i2 == 4 | i3 == 32) || objRememberedValue7 == empty) {
                objRememberedValue7 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue7);
            }
            final MutableState lazyHolder6 = (MutableState) objRememberedValue7;
            // The effect callback is recreated when the context, the game identity or any holder
            // instance changes, so it always writes into the holders that are currently on screen.
            boolean zChanged = composer.changedInstance(context) | i2 == 4 | i3 == 32 | composer.changed(lazyHolder) | composer.changed(lazyHolder2) | composer.changed(lazyHolder3) | composer.changed(lazyHolder4) | composer.changed(lazyHolder6) | composer.changed(lazyHolder5);
            Object objRememberedValue8 = composer.rememberedValue();
            if (zChanged || objRememberedValue8 == empty) {
                objRememberedValue8 = new ModActionContinuation(context, str, str2, lazyHolder, lazyHolder2, lazyHolder3, lazyHolder4, lazyHolder6, lazyHolder5, null, 1);
                composer.updateRememberedValue(objRememberedValue8);
            }
            EffectsKt.LaunchedEffect(str, str2, (Function2) objRememberedValue8, composer, dirty & 126);
            TextKt.Text("BUILT-IN MODS", null, ColorKt.Color(4285849599L), TextUnitKt.getSp(15), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            // Locale.ROOT keeps the upper-casing independent of the device language, so "94a82aaa"
            // is always shown as "94A82AAA".
            String upperCase = str2.toUpperCase(Locale.ROOT);
            TextKt.Text(str + " / " + upperCase, null, ColorKt.Color(4290371566L), TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            TextKt.Text("Changes require a fresh game boot. Use normal memory-card saves instead of loading states made with a different mod selection.", null, ColorKt.Color(4294951781L), TextUnitKt.getSp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            composer.startReplaceGroup(1949846499);
            // Draws one row per built-in mod: a padded, rounded background row holding a weighted
            // text column for the name, description and author, followed by a switch. Each
            // startReusableNode is followed by createNode while inserting or useNode otherwise,
            // then LayoutNodes sets the measure policy, locals, key hash and modifier. The two
            // endNode() calls close the column and the row and must stay paired with these starts.
            for (final ModEntry modEntry : builtInMods) {
                Modifier componentHostPadding = PaddingKt.padding(BackgroundKt.background(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ColorKt.Color(4279252567L), RoundedCornerShapeKt.RoundedCornerShape(8.0F)), 9.0F);
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                LayoutPolicy layoutResultRowLayout = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                int iHashCode = composer.getCompoundKeyHash();
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, componentHostPadding);
                Function0 nodeConstructor = LayoutNodes.Constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                LayoutNodes.set(composer, layoutResultRowLayout, LayoutNodes.SetMeasurePolicy);
                LayoutNodes.set(composer, currentCompositionLocalMap, LayoutNodes.SetResolvedCompositionLocals);
                LayoutNodes.setKeyHash(composer, iHashCode);
                LayoutNodes.set(composer, rowModifier, LayoutNodes.SetModifier);
                Modifier columnModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                LayoutPolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(3.0F), Alignment.Companion.getStart(), composer, 6);
                int iHashCode1 = composer.getCompoundKeyHash();
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                LayoutNodes.set(composer, columnPolicy, LayoutNodes.SetMeasurePolicy);
                LayoutNodes.set(composer, columnLocalMap, LayoutNodes.SetResolvedCompositionLocals);
                LayoutNodes.setKeyHash(composer, iHashCode1);
                LayoutNodes.set(composer, columnMaterialized, LayoutNodes.SetModifier);
                TextKt.Text(modEntry.name, null, ColorKt.Color(4293260799L), TextUnitKt.getSp(13), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
                TextKt.Text(modEntry.description, null, ColorKt.Color(4290371566L), TextUnitKt.getSp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                TextKt.Text("Author: ".concat(modEntry.author), null, ColorKt.Color(4287871958L), TextUnitKt.getSp(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                composer.endNode();
                // The switch shows whether the mod's name is in the on-screen, not yet applied
                // selection. It is enabled only when the fourth flag is true and the fifth is
                // false.
                boolean zContains = ((Set) lazyHolder.getValue()).contains(modEntry.name);
                boolean z = ((Boolean) lazyHolder4.getValue()).booleanValue() && !((Boolean) lazyHolder5.getValue()).booleanValue();
                boolean zChanged2 = composer.changed(lazyHolder) | composer.changed(modEntry);
                Object objRememberedValue9 = composer.rememberedValue();
                if (zChanged2 || objRememberedValue9 == empty) {
                    objRememberedValue9 = new IndexedLambda(29, modEntry, lazyHolder);
                    composer.updateRememberedValue(objRememberedValue9);
                }
                SwitchKt.Switch(zContains, (Function1) objRememberedValue9, null, null, z, null, null, composer, 0, 108);
                composer.endNode();
            }
            composer.endReplaceGroup();
            // Apply is enabled when the controls are enabled and either the on-screen selection
            // differs from the applied one or the third flag is false. For example, with both sets
            // equal to {Mode 480p}, the button is disabled while the third flag is true and
            // enabled once it is false.
            boolean zAreEqual = ((Boolean) lazyHolder4.getValue()).booleanValue() && !((Boolean) lazyHolder5.getValue()).booleanValue()
                    && (!Intrinsics.areEqual((Set) lazyHolder.getValue(), (Set) lazyHolder2.getValue()) || !((Boolean) lazyHolder3.getValue()).booleanValue());
            boolean zChanged3 = composer.changed(lazyHolder) | composer.changed(lazyHolder5) | composer.changedInstance(contextHolder) | composer.changedInstance(context) | i2 == 4 | i3 == 32 | composer.changed(lazyHolder2) | composer.changed(lazyHolder3) | composer.changed(lazyHolder6);
            Object objRememberedValue10 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue10 == empty) {
                // The apply callback captures both selections, all flags and the message holder.
                // It is rebuilt when any of them, the context holder, the context or the game
                // identity changes.
                objRememberedValue10 = new SessionLoader(contextHolder, lazyHolder, lazyHolder5, context, str, str2, lazyHolder2, lazyHolder3, lazyHolder6);
                composer.updateRememberedValue(objRememberedValue10);
            }
            ButtonKt.Button((Function0) objRememberedValue10, null, zAreEqual, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-1334502709, true, new RestoreLambda(lazyHolder5, 2), composer, 54), composer, 805306368, 506);
            // The second button uses the same gate as the switches, and its callback depends only
            // on the selection holder.
            boolean z4 = ((Boolean) lazyHolder4.getValue()).booleanValue() && !((Boolean) lazyHolder5.getValue()).booleanValue();
            boolean zChanged4 = composer.changed(lazyHolder);
            Object objRememberedValue11 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue11 == empty) {
                objRememberedValue11 = new SettingsLambda(lazyHolder, 1);
                composer.updateRememberedValue(objRememberedValue11);
            }
            ButtonKt.Button((Function0) objRememberedValue11, null, z4, null, null, null, null, null, ButtonStyles.secondBuiltInLabel, composer, 805306368, 506);
            TextKt.Text((String) lazyHolder6.getValue(), null, ColorKt.Color(4290371566L), TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            // Each branch opens its own replace group, and the else branch opens an empty one, so
            // the slot structure stays aligned when the note appears or disappears.
            if (!Intrinsics.areEqual((Set) lazyHolder.getValue(), (Set) lazyHolder2.getValue())) {
                composer.startReplaceGroup(318468278);
                TextKt.Text("Unapplied changes", null, ColorKt.Color(4294951781L), TextUnitKt.getSp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
            } else {
                composer.startReplaceGroup(298406938);
            }
            composer.endReplaceGroup();
            TextKt.Text("Only the exact USA patch profile is modified. Original ISO, memory cards and save states are not edited by this manager.", null, ColorKt.Color(4287871958L), TextUnitKt.getSp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, it stores a RecomposeBlock built from i, str and
        // str2. A null scope leaves nothing to store.
        scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup == null) {
            return;
        }
        scopeEndRestartGroup.updateScope(new RecomposeBlock(i, 3, str, str2));
    }

    /**
     * Boxes the flag and writes it into the holder; this is the only place in this file where such
     * a holder receives a Boolean outside its initial value.
     */
    public static final void setFlagValue(MutableState lazyHolder, boolean z) {
        lazyHolder.setValue(Boolean.valueOf(z));
    }

    /**
     * Draws the import, enable, disable and third actions for the external patch, using the same
     * dirty-bit scheme as BuiltInModsSection. Its state is a status that stays null until loaded,
     * a busy flag and a message. Each button is enabled from the current status and the busy flag,
     * and each click goes through a remembered callback that holds the status and message holders.
     */
    public static final void ExternalPnachSection(final String str, final String str2, Composer composer, int i) {
        composer = composer.startRestartGroup(-729081972);
        int dirty;
        if ((i & 6) == 0) {
            dirty = i | (composer.changed(str) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(str2) ? 32 : 16;
        }
        ScopeUpdateScope scopeEndRestartGroup;
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (!str.equals("SLUS-21621") || !str2.equalsIgnoreCase("94A82AAA")) {
                composer.startReplaceGroup(-431238564);
                TextKt.Text("External PNACH activation currently requires SLUS-21621 / 94A82AAA.", null, ColorKt.Color(4294951781L), TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
                composer.endReplaceGroup();
                scopeEndRestartGroup = composer.endRestartGroup();
                if (scopeEndRestartGroup != null) {
                    scopeEndRestartGroup.updateScope(new RecomposeBlock(i, 4, str, str2));
                }
                return;
            }
            composer.startReplaceGroup(-465566538);
            composer.endReplaceGroup();
            // Unlike BuiltInModsSection, the context and the context holder are read only after
            // the serial and CRC check passes, so the unsupported path never touches them.
            final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                objRememberedValue = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(objRememberedValue);
            }
            CoroutineScope contextHolder = ((CompositionScopedCoroutineScopeCanceller) objRememberedValue).getCoroutineScope();
            int i2 = dirty & 14;
            int i3 = dirty & 112;
            // The status holder starts as null, which shows "Profile unavailable", and is reset to
            // null whenever str or str2 changes. The busy flag and the message below are created
            // only once and keep their values across a change of game.
            Object objRememberedValue2 = composer.rememberedValue();
            if ((i2 == 4 | i3 == 32) || objRememberedValue2 == empty) {
                objRememberedValue2 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue2);
            }
            final MutableState lazyHolder = (MutableState) objRememberedValue2;
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue3);
            }
            final MutableState lazyHolder2 = (MutableState) objRememberedValue3;
            Object objRememberedValue4 = composer.rememberedValue();
            if (objRememberedValue4 == empty) {
                objRememberedValue4 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue4);
            }
            final MutableState lazyHolder3 = (MutableState) objRememberedValue4;
            // The load effect is rebuilt when the status holder, the context or the game identity
            // changes, so it always targets the current status holder.
            boolean zChanged = composer.changed(lazyHolder) | composer.changedInstance(context) | i2 == 4 | i3 == 32;
            Object objRememberedValue5 = composer.rememberedValue();
            if (zChanged || objRememberedValue5 == empty) {
                objRememberedValue5 = new ControllerSaveLambda(context, str, str2, lazyHolder, lazyHolder3, null);
                composer.updateRememberedValue(objRememberedValue5);
            }
            EffectsKt.LaunchedEffect(str, str2, (Function2) objRememberedValue5, composer, dirty & 126);
            ActivityResultContracts.OpenDocument pickerOptions = new ActivityResultContracts.OpenDocument();
            // The picker's result handler receives the context holder, the busy flag, the context,
            // the game identity, the message and the status. The import button's callback below
            // wraps this picker.
            boolean zChanged2 = composer.changedInstance(contextHolder) | composer.changedInstance(context) | i2 == 4 | i3 == 32 | composer.changed(lazyHolder);
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue6 == empty) {
                objRememberedValue6 = new ExternalStateLambda(contextHolder, lazyHolder2, context, str, str2, lazyHolder3, lazyHolder);
                composer.updateRememberedValue(objRememberedValue6);
            }
            final ManagedActivityResultLauncher mediaPicker = ActivityResultRegistryKt.rememberLauncherForActivityResult(pickerOptions, (Function1) objRememberedValue6, composer, 0);
            TextKt.Text("EXTERNAL PNACH MODS", null, ColorKt.Color(4285849599L), TextUnitKt.getSp(15), FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 262058);
            TextKt.Text("Original USA release only. One external mod at a time. Only direct EE memory writes are supported.", null, ColorKt.Color(4290371566L), TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            TextKt.Text("Mods can affect gameplay and saves. Use trusted files and fresh game boots.", null, ColorKt.Color(4294951781L), TextUnitKt.getSp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            ModStatus modStatus = (ModStatus) lazyHolder.getValue();
            // Labels follow a fixed order of checks: a null status first, then enabled, then
            // installed (disk file present but not enabled), then imported only, and otherwise
            // nothing imported. For example, installed true with enabled false shows the DISABLED
            // / DISK PRESENT label.
            TextKt.Text(modStatus == null ? "Profile unavailable" : modStatus.enabled ? "External mod: ENABLED" : modStatus.installed ? "External mod: DISABLED / DISK PRESENT" : modStatus.imported ? "External mod: IMPORTED / OFF" : "No external mod imported", null, ColorKt.Color(4293260799L), TextUnitKt.getSp(13), FontWeight.Companion.getSemiBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058);
            if (modStatus != null && modStatus.imported) {
                composer.startReplaceGroup(-428434955);
                // The count is the number of lines in the imported file that match
                // patchLinePattern, as counted by readExternalModStatus.
                TextKt.Text(modStatus.instructions + " patch instructions", null, ColorKt.Color(4287871958L), TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            } else {
                composer.startReplaceGroup(-465566538);
            }
            composer.endReplaceGroup();
            // Import needs the busy flag off, a loaded status and no installed disk file. This
            // matches importExternalPnach, which refuses while a patch is installed.
            boolean z = !((Boolean) lazyHolder2.getValue()).booleanValue() && modStatus != null && !modStatus.installed;
            boolean zChanged3 = composer.changedInstance(mediaPicker);
            Object objRememberedValue7 = composer.rememberedValue();
            if (zChanged3 || objRememberedValue7 == empty) {
                objRememberedValue7 = new MimeTypeLauncher(mediaPicker, 15);
                composer.updateRememberedValue(objRememberedValue7);
            }
            ButtonKt.Button((Function0) objRememberedValue7, null, z, null, null, null, null, null, ButtonStyles.importLabel, composer, 805306368, 506);
            // Enable needs an imported patch that is not yet enabled. It stays available while a
            // disabled disk file is present, because setExternalPnachEnabled reuses an existing
            // disk file that matches.
            boolean z2 = !((Boolean) lazyHolder2.getValue()).booleanValue() && modStatus != null && modStatus.imported && !modStatus.enabled;
            boolean zChanged4 = composer.changed(lazyHolder) | composer.changedInstance(context) | i2 == 4 | i3 == 32;
            Object objRememberedValue8 = composer.rememberedValue();
            if (zChanged4 || objRememberedValue8 == empty) {
                objRememberedValue8 = new ExternalToggleLambda(context, str, str2, lazyHolder, lazyHolder3, 0);
                composer.updateRememberedValue(objRememberedValue8);
            }
            ButtonKt.Button((Function0) objRememberedValue8, null, z2, null, null, null, null, null, ButtonStyles.enableLabel, composer, 805306368, 506);
            // Disable is offered whenever a disk file exists, enabled or not, since
            // setExternalPnachEnabled(false) requires only the installed state.
            boolean z3 = !((Boolean) lazyHolder2.getValue()).booleanValue() && modStatus != null && modStatus.installed;
            boolean zChanged5 = composer.changed(lazyHolder) | composer.changedInstance(context) | i2 == 4 | i3 == 32;
            Object objRememberedValue9 = composer.rememberedValue();
            if (zChanged5 || objRememberedValue9 == empty) {
                objRememberedValue9 = new ExternalToggleLambda(context, str, str2, lazyHolder, lazyHolder3, 1);
                composer.updateRememberedValue(objRememberedValue9);
            }
            ButtonKt.Button((Function0) objRememberedValue9, null, z3, null, null, null, null, null, ButtonStyles.disableLabel, composer, 805306368, 506);
            // The third action needs only the busy flag off, so it works even when no status could
            // be loaded.
            boolean zBooleanValue = !((Boolean) lazyHolder2.getValue()).booleanValue();
            boolean zChanged6 = composer.changed(lazyHolder) | composer.changedInstance(context) | i2 == 4 | i3 == 32;
            Object objRememberedValue10 = composer.rememberedValue();
            if (zChanged6 || objRememberedValue10 == empty) {
                objRememberedValue10 = new ExternalToggleLambda(context, str, str2, lazyHolder, lazyHolder3, 2);
                composer.updateRememberedValue(objRememberedValue10);
            }
            ButtonKt.Button((Function0) objRememberedValue10, null, zBooleanValue, null, null, null, null, null, ButtonStyles.thirdExternalLabel, composer, 805306368, 506);
            TextKt.Text((String) lazyHolder3.getValue(), null, ColorKt.Color(4290371566L), TextUnitKt.getSp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262122);
            TextKt.Text("Only supported PNACH patch files can be imported here.", null, ColorKt.Color(4287871958L), TextUnitKt.getSp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262122);
        } else {
            composer.skipToGroupEnd();
        }
        scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup == null) {
            return;
        }
        scopeEndRestartGroup.updateScope(new RecomposeBlock(i, 1, str, str2));
    }

    /**
     * Stores the freshly read status in the first holder. Any exception, including checked ones
     * rethrown through sneakyThrow, sets the status to null and puts the exception message into
     * the second holder, or a fallback text when the message is null.
     */
    public static final void refreshExternalStatus(Context context, String str, String str2, MutableState lazyHolder, MutableState lazyHolder2) {
        try {
            lazyHolder.setValue(readExternalModStatus(context, str, str2));
        } catch (Exception e) {
            lazyHolder.setValue(null);
            String message = e.getMessage();
            lazyHolder2.setValue(message == null ? "Cannot read external mod status." : message);
        }
    }

    /**
     * Draws the frame-rate chooser for the supported game and draws nothing for any other game.
     * The five parameters own the dirty bits 6, 48, 384, 3072 and 24576, in order. (dirty & 9363)
     * != 9362 is false only when all five are unchanged and bit 0 is clear. z enables the choice
     * row, and i is the last chosen rate, used to tell 45 from 60.
     */
    public static final void FpsSection(final String str, final String str2, final boolean z, int i, final Transformer valueResolver, Composer composer, int i2) {
        composer = composer.startRestartGroup(-1912353769);
        int dirty;
        if ((i2 & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | i2;
        } else {
            dirty = i2;
        }
        if ((i2 & 48) == 0) {
            dirty |= composer.changed(str2) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            dirty |= composer.changed(z) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            dirty |= composer.changed(i) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            dirty |= composer.changedInstance(valueResolver) ? 16384 : 8192;
        }
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if (!str.equals("SLUS-21621") || !str2.equalsIgnoreCase("94A82AAA")) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new FpsLambda(str, str2, z, i, valueResolver, i2, 0));
                }
                return;
            }
            // Decides whether to show the 30 FPS hint; the result is remembered until the Context
            // changes. A device that reports isLowRamDevice, or whose totalMem is above zero and
            // at most 3221225472 bytes (3 × 1024³), counts as low-memory. A missing
            // ActivityManager or any exception counts as not low-memory. For example, 2147483648
            // bytes gives true and 4294967296 bytes gives false.
            final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean zChanged = composer.changed(context);
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            Object fpsValue = null;
            if (zChanged || objRememberedValue == empty) {
                Object objA;
                try {
                    Object systemService = context.getSystemService("activity");
                    ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
                    boolean zBooleanValue;
                    if (activityManager != null) {
                        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                        activityManager.getMemoryInfo(memoryInfo);
                        if (!activityManager.isLowRamDevice()) {
                            long j = memoryInfo.totalMem;
                            zBooleanValue = j > 0L && j <= 3221225472L;
                        } else {
                            zBooleanValue = true;
                        }
                    } else {
                        zBooleanValue = false;
                    }
                    objA = zBooleanValue;
                } catch (Throwable th) {
                    objA = ResultKt.createFailure(th);
                }
                objRememberedValue = (Boolean) (objA instanceof Result.Failure ? Boolean.FALSE : objA);
                composer.updateRememberedValue(objRememberedValue);
            }
            boolean zBooleanValue2 = (Boolean) objRememberedValue;
            // Holds the message text, which is reset whenever str or str2 changes.
            int i3 = dirty & 14;
            int i4 = dirty & 112;
            Object objRememberedValue2 = composer.rememberedValue();
            if ((i3 == 4 | i4 == 32) || objRememberedValue2 == empty) {
                objRememberedValue2 = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue2);
            }
            final MutableState lazyHolder = (MutableState) objRememberedValue2;
            // (dirty & 7168) == 2048 means i changed and (dirty & 896) == 256 means z changed.
            // Together with a change of str or str2, either one recomputes the selected rate.
            boolean keysChanged = i3 == 4 | i4 == 32 | (dirty & 7168) == 2048 | (dirty & 896) == 256;
            Object objRememberedValue3 = composer.rememberedValue();
            if (keysChanged || objRememberedValue3 == empty) {
                // The selected rate is null while z is false or when reading the settings fails.
                // Otherwise the INI decides: with the FPS V16 line off the rate is 30, and with it
                // on the rate is 45 when i is 45 and 60 otherwise. For example, the line enabled
                // with i = 30 gives 60, because the INI stores only on or off for that patch.
                if (z) {
                    Object objA3;
                    try {
                        // Passing false runs the conflict scan in built-in mode, where the disk
                        // patch passes only if UndubUtils.isUndubPatchInstalled accepts it.
                        // resolveSettingsFile also runs the engine-idle check first.
                        objA3 = hasFpsV16Enabled(readSettingsOrDefault(resolveSettingsFile(context, str, str2, false))) ? (i == 45 ? 45 : 60) : 30;
                    } catch (Throwable th2) {
                        objA3 = ResultKt.createFailure(th2);
                    }
                    if (!(objA3 instanceof Result.Failure)) {
                        fpsValue = objA3;
                    }
                    fpsValue = (Integer) fpsValue;
                }
                objRememberedValue3 = SnapshotStateKt.mutableStateOf(fpsValue, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(objRememberedValue3);
            }
            MutableState lazyHolder2 = (MutableState) objRememberedValue3;
            List listListOfArray = CollectionsKt.listOf(new Pair[]{new Pair("30 FPS", 30), new Pair("45 FPS", 45), new Pair("60 FPS", 60)});
            Integer num = (Integer) lazyHolder2.getValue();
            // (57344 & dirty) == 16384 is the case where valueResolver changed. The selection
            // callback is rebuilt on that, on a game or context change, or when either holder
            // changes.
            boolean zChanged2 = i3 == 4 | i4 == 32 | composer.changedInstance(context) | (57344 & dirty) == 16384 | composer.changed(lazyHolder2) | composer.changed(lazyHolder);
            Object objRememberedValue4 = composer.rememberedValue();
            if (zChanged2 || objRememberedValue4 == empty) {
                objRememberedValue4 = new FpsContinuation(str, str2, context, valueResolver, lazyHolder2, lazyHolder);
                composer.updateRememberedValue(objRememberedValue4);
            }
            // ((dirty << 3) & 7168) shifts z's change bits, 128 and 256, up to 1024 and 2048,
            // which is the slot of drawOptionChooser's fourth argument; that argument is z itself.
            PersonaSettingsUiKt.drawOptionChooser("Game frame rate", listListOfArray, num, z, (Transformer) objRememberedValue4, composer, ((dirty << 3) & 7168) | 54);
            PersonaSettingsUiKt.drawBodyText(0, composer, "30 FPS: original timing. 45/60 FPS: smoother gameplay; some scenes may behave differently. Restart the game to apply.");
            if (zBooleanValue2) {
                composer.startReplaceGroup(1813231654);
                PersonaSettingsUiKt.drawBodyText(6, composer, "30 FPS recommended for this low-memory device.");
            } else {
                composer.startReplaceGroup(1769795787);
            }
            composer.endReplaceGroup();
            // A null rate appears when z is false or the settings could not be read, and this hint
            // tells the user how to make the chooser usable.
            if (((Integer) lazyHolder2.getValue()) == null) {
                composer.startReplaceGroup(1813365853);
                PersonaSettingsUiKt.drawBodyText(6, composer, "Exit gameplay or resolve patch conflicts to change FPS.");
            } else {
                composer.startReplaceGroup(1769795787);
            }
            composer.endReplaceGroup();
            // The message line is drawn only when its text is not blank.
            if (!StringsKt.isBlank((String) lazyHolder.getValue())) {
                composer.startReplaceGroup(1813504485);
                PersonaSettingsUiKt.drawBodyText(0, composer, (String) lazyHolder.getValue());
            } else {
                composer.startReplaceGroup(1769795787);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeEndRestartGroup = composer.endRestartGroup();
        if (scopeEndRestartGroup == null) {
            return;
        }
        scopeEndRestartGroup.updateScope(new FpsLambda(str, str2, z, i, valueResolver, i2, 1));
    }

    /**
     * Stores the picked patch bytes as persona-external-usa.pnach in the app's files directory.
     * Replacing the import while a disk file is installed would make that file differ from
     * buildExternalPnachBytes, and readExternalModStatus would then reject it as not owned, so
     * this case is refused. No content checks run here: buildExternalPnachBytes validates the text
     * when enabling, and readExternalModStatus counts matching lines for display.
     */
    public static final void importExternalPnach(Context context, String str, String str2, byte[] bArr) throws IOException, NoSuchAlgorithmException {
        if (readExternalModStatus(context, str, str2).installed) {
            Intrinsics.throwIllegalState("Disable the current external mod before importing another.");
            return;
        }
        File file = new File(context.getFilesDir(), "persona-external-usa.pnach");
        if (file.exists()) {
            // The previous import is copied into the recovery directory under a
            // "previous-external-" prefix before it is replaced.
            writeRecoveryBackup(context, "previous-external-", FilesKt.readBytes(file));
        }
        writeExternalPnachAtomically(file, bArr);
        Log.i("PersonaMods", "PERSONA_EXTERNAL_IMPORTED " + ("sha256=" + sha256Hex(bArr)));
    }

    /**
     * Rewrites the settings INI with a built-in selection (set) and at most one other change,
     * external on or off (bool) or FPS on or off (bool2). Bit 16 of i discards bool and bit 32
     * discards bool2; callers here pass 32, so the FPS line is then kept as found. An external
     * change requires an empty selection. It returns the selection parsed back from the written
     * file. Every failure inside the try, including checked I/O errors, leaves through sneakyThrow
     * unchanged.
     */
    public static ProfileState applyModProfile(Context context, String str, String str2, Set set, Boolean bool, Boolean bool2, int i) {
        try {
            Boolean bool3 = (i & 16) != 0 ? null : bool;
            Boolean boolValueOf = (i & 32) != 0 ? null : bool2;
            // The conflict-scan mode follows whether an external change is requested. With one,
            // the disk patch must equal the expected combined bytes; without one,
            // UndubUtils.isUndubPatchInstalled decides.
            File fileResolveSettingsFile = resolveSettingsFile(context, str, str2, bool3 != null);
            // Existence is recorded together with the bytes, so the check before the swap can tell
            // whether the file appeared, vanished or changed while the temporaries were written.
            boolean zExists = fileResolveSettingsFile.exists();
            byte[] bArrReadSettingsOrDefault = readSettingsOrDefault(fileResolveSettingsFile);
            if (bool3 != null && boolValueOf != null) {
                Intrinsics.throwIllegalState("FPS and external patch changes must be separate.");
                return null;
            }
            // Turning the external patch on is refused while the FPS V16 line is enabled.
            if (Intrinsics.areEqual(bool3, Boolean.TRUE) && hasFpsV16Enabled(bArrReadSettingsOrDefault)) {
                Intrinsics.throwIllegalState("Select 30 FPS before enabling an external patch.");
                return null;
            }
            byte[] bytes;
            if (bool3 != null) {
                if (!set.isEmpty()) {
                    Intrinsics.throwIllegalState("Disable built-in mods before changing external mods.");
                    return null;
                }
                boolean zBooleanValue2 = bool3;
                // The external path first regenerates the managed lines with every built-in mod
                // off and the FPS line left as found, then edits only the external lines in that
                // result. The regenerated text has no byte-order mark.
                List listT = StringsKt.lines(new String(buildModProfileBytes(bArrReadSettingsOrDefault, SetsKt.emptySet(), null), Charsets.UTF_8));
                ArrayList arrayList = new ArrayList<>(listT);
                Pair indexPairFindPatchesSection = findPatchesSection(arrayList);
                if (indexPairFindPatchesSection == null) {
                    Intrinsics.throwIllegalState("Patch settings section missing.");
                    return null;
                }
                Number start = (Number) indexPairFindPatchesSection.getFirst();
                Number end = (Number) indexPairFindPatchesSection.getSecond();
                Iterable listSubList = arrayList.subList(start.intValue(), end.intValue());
                ArrayList arrayList2 = new ArrayList<>();
                // Existing Enable or Disable lines whose value is exactly "Persona External PNACH"
                // are dropped, with the key compared ignoring case. Everything else in the section
                // keeps its order. For example, [Enable = X, Disable = Persona External PNACH,
                // foo=1] becomes [Enable = X, foo=1].
                for (Object line : listSubList) {
                    Pair indexPairParseKeyValueLine = parseKeyValueLine((String) line);
                    if (indexPairParseKeyValueLine != null && Intrinsics.areEqual(indexPairParseKeyValueLine.getSecond(), "Persona External PNACH")) {
                        String key = (String) indexPairParseKeyValueLine.getFirst();
                        if (StringsKt.equals(key, "Enable", true) || StringsKt.equals(key, "Disable", true)) {
                            continue;
                        }
                    }
                    arrayList2.add(line);
                }
                // The section is replaced by the kept lines, then one "Enable = Persona External
                // PNACH" or "Disable = Persona External PNACH" line, then a blank line that keeps
                // the next header separated. The whole text is then trimmed at its end and carries
                // no final newline.
                arrayList.subList(start.intValue(), end.intValue()).clear();
                String str4 = zBooleanValue2 ? "Enable" : "Disable";
                arrayList.addAll(start.intValue(), CollectionsKt.plus(CollectionsKt.plus(arrayList2, str4.concat(" = Persona External PNACH")), ""));
                bytes = StringsKt.removeSuffix(StringsKt.trimEnd(CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null)).toString(), "\n").getBytes(Charsets.UTF_8);
            } else {
                bytes = buildModProfileBytes(bArrReadSettingsOrDefault, set, boolValueOf);
            }
            // Both the pre-change copy and the backups from writeRecoveryBackup go into this one
            // directory under the app's files directory.
            File file = new File(context.getFilesDir(), "persona-mod-recovery");
            if (!file.isDirectory() && !file.mkdirs()) {
                Intrinsics.throwIllegalState("Cannot create mod recovery directory.");
                return null;
            }
            // The untouched settings are kept as a recovery copy before anything is replaced.
            File fileCreateTempFile = File.createTempFile("USA-original-", ".ini", file);
            FileOutputStream backupStream = new FileOutputStream(fileCreateTempFile);
            try {
                backupStream.write(bArrReadSettingsOrDefault);
                backupStream.getFD().sync();
            } catch (Throwable th) {
                CloseableKt.closeFinally(backupStream, th);
                throw th;
            }
            backupStream.close();
            if (!Arrays.equals(FilesKt.readBytes(fileCreateTempFile), bArrReadSettingsOrDefault)) {
                Intrinsics.throwIllegalState("Mod settings backup verification failed.");
                return null;
            }
            // The temporary file is created beside the settings file, so Files.move with
            // ATOMIC_MOVE stays within one directory and replaces the target in a single step. It
            // is synced and read back before it is moved.
            File file3 = File.createTempFile(".persona-mod-", ".tmp", fileResolveSettingsFile.getParentFile());
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file3);
                try {
                    fileOutputStream.write(bytes);
                    fileOutputStream.getFD().sync();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
                if (!Arrays.equals(FilesKt.readBytes(file3), bytes)) {
                    throw new IllegalStateException("Temporary profile verification failed.");
                }
                // The engine is checked again just before the swap, because the earlier check in
                // resolveSettingsFile ran before the temporary files were written.
                requireEngineIdle();
                // For example, if the file was missing at read time and exists now, or its bytes
                // differ, an exception abandons the swap and the finally block deletes the
                // temporary file.
                if (fileResolveSettingsFile.exists() != zExists || !Arrays.equals(readSettingsOrDefault(fileResolveSettingsFile), bArrReadSettingsOrDefault)) {
                    throw new IllegalStateException("Settings changed during preparation.");
                }
                Files.move(file3.toPath(), fileResolveSettingsFile.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
                // The file is read back after the move and must equal the generated bytes. Its
                // parsed selection must then equal set, which for an external-only change means an
                // empty selection.
                byte[] bArrReadFileOrNull = readFileOrEmpty(fileResolveSettingsFile);
                if (!Arrays.equals(bArrReadFileOrNull, bytes)) {
                    throw new IllegalStateException("Written mod profile verification failed.");
                }
                ProfileState profileStateParseProfileSelection = parseProfileSelection(bArrReadFileOrNull);
                if (!profileStateParseProfileSelection.valid || !profileStateParseProfileSelection.selected.equals(set)) {
                    throw new IllegalStateException("Saved selection verification failed.");
                }
                // Logs the sorted selection, the external flag, the digest of the written bytes
                // and the absolute path.
                List list = CollectionsKt.sorted((Iterable) set);
                String strSha256Hex = sha256Hex(bArrReadFileOrNull);
                String absolutePath = fileResolveSettingsFile.getAbsolutePath();
                Log.i("PersonaMods", "PERSONA_MOD_PROFILE_APPLIED SLUS-21621 94A82AAA enabled=" + list + " external=" + bool3 + " sha256=" + strSha256Hex + " path=" + absolutePath);
                return profileStateParseProfileSelection;
            } finally {
                // After a successful move the temporary path no longer exists, so this delete runs
                // only after a failure.
                if (file3.exists()) {
                    file3.delete();
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Used both for the imported copy and for the disk patch. The bytes go to a synced temporary
     * file in the target's directory, are read back, are moved over the target atomically and are
     * read back again. If anything fails before the move, the finally block removes the temporary
     * file and the target keeps its old contents.
     */
    public static final void writeExternalPnachAtomically(File file, byte[] bArr) throws FileNotFoundException, SyncFailedException {
        try {
            File parentFile = file.getParentFile();
            // A path with no parent cannot host the temporary file, so it is reported before
            // anything is written.
            if (parentFile == null) {
                Intrinsics.throwIllegalState("Destination directory unavailable.");
                return;
            }
            File fileCreateTempFile = File.createTempFile(".persona-external-", ".tmp", parentFile);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(fileCreateTempFile);
                try {
                    fileOutputStream.write(bArr);
                    fileOutputStream.getFD().sync();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    throw th;
                }
                fileOutputStream.close();
                if (!Arrays.equals(FilesKt.readBytes(fileCreateTempFile), bArr)) {
                    throw new IllegalStateException("Check failed.");
                }
                Files.move(fileCreateTempFile.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
                if (!Arrays.equals(FilesKt.readBytes(file), bArr)) {
                    throw new IllegalStateException("External patch readback failed.");
                }
            } finally {
                if (fileCreateTempFile.exists()) {
                    fileCreateTempFile.delete();
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * If the per-game settings file is missing, 94A82AAA.ini from the same directory serves as the
     * base. If that is missing too, readFileOrEmpty returns empty bytes, and buildModProfileBytes
     * then adds a new [Patches] section.
     */
    public static final byte[] readSettingsOrDefault(File file) {
        if (file.exists()) {
            return readFileOrEmpty(file);
        }
        return readFileOrEmpty(new File(file.getParentFile(), "94A82AAA.ini"));
    }

    /**
     * Splits a trimmed line at its first "=" and trims both sides. For example, "Enable = Mode
     * 480p" gives ("Enable", "Mode 480p") and "a=b=c" gives ("a", "b=c"). Blank lines, lines
     * starting with ";" or "#", and lines without "=" return null.
     */
    public static final Pair parseKeyValueLine(String str) {
        String strO0 = StringsKt.trim(str).toString();
        if (strO0.length() == 0 || StringsKt.startsWith(strO0, ";", false) || StringsKt.startsWith(strO0, "#", false) || !StringsKt.contains(strO0, "=", false)) {
            return null;
        }
        return new Pair(StringsKt.trim(StringsKt.substringBefore(strO0, "=", strO0)).toString(), StringsKt.trim(StringsKt.substringAfter(strO0, "=", strO0)).toString());
    }

    /**
     * Resolves the disk patch path inside root/patches. Both parent checks compare canonical paths
     * against the given root unchanged, so the caller must pass a canonical root, as
     * gameDataRootDir does. A patches directory that resolves outside the root, or a file name
     * that resolves outside patches, is reported instead of returned.
     */
    public static final File externalPatchFile(File file) {
        try {
            File canonicalFile = new File(file, "patches").getCanonicalFile();
            if (canonicalFile.isDirectory() && Intrinsics.areEqual(canonicalFile.getParentFile(), file)) {
                File file3 = new File(canonicalFile, "SLUS-21621_94A82AAA.pnach");
                if (Intrinsics.areEqual(file3.getCanonicalFile().getParentFile(), canonicalFile)) {
                    return file3;
                }
                Intrinsics.throwIllegalState("Unexpected external patch destination.");
                return null;
            }
            Intrinsics.throwIllegalState("Native patch directory unavailable.");
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Produces the exact bytes the disk patch must hold: the bundled baseline followed by the
     * imported section. The import must be a regular file of 1 to 262144 bytes. Two forms are
     * accepted, a fixed built-in text and a headed section of simple patch lines, and any other
     * content is reported. isExternalPnachCurrent compares the disk file against this result, so
     * the same import and baseline always give the same bytes.
     */
    public static final byte[] buildExternalPnachBytes(Context context, File file) throws IOException, NoSuchAlgorithmException {
        File file2 = new File(context.getFilesDir(), "persona-external-usa.pnach");
        if (file2.isFile()) {
            long length = file2.length();
            if (1L <= length && length < 262145L) {
                byte[] bArrRead = FilesKt.readBytes(file2);
                // This fixed five-line text is accepted by exact byte equality and is not checked
                // against patchLinePattern. It has no section header, so one is inserted between
                // the baseline and the import.
                String str = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{"patch=1,EE,0019D330,word,10000006",
                        "patch=1,EE,007CADD4,word,3C888889", "patch=1,EE,004C6A30,word,3C023F00",
                        "patch=1,EE,E00100C4,extended,0077F210", "patch=1,EE,204C6A30,extended,3C023F80"}), "\n", "",
                        "\n", -1, "...", null);
                Charset charset = Charsets.UTF_8;
                byte[] bytes = str.getBytes(charset);
                if (Arrays.equals(bArrRead, bytes)) {
                    byte[] bArrReadBundledPatch = readBundledPatch(file);
                    byte[] header = "\n\n[Persona External PNACH]\n".getBytes(charset);
                    return ArraysKt.plus(ArraysKt.plus(bArrReadBundledPatch, header), bArrRead);
                }
                String text = new String(bArrRead, charset);
                Iterator lineIterator = StringsKt.lineSequence(text).iterator();
                // In the other form the first line must be exactly the section header, with no
                // spaces or byte-order mark. The remaining non-blank lines, between 1 and 4096 of
                // them, must each match patchLinePattern. The import already carries its header,
                // so only a blank-line separator is added.
                if (Intrinsics.areEqual(!lineIterator.hasNext() ? null : lineIterator.next(), "[Persona External PNACH]")) {
                    Iterable listV0 = CollectionsKt.drop(StringsKt.lines(text), 1);
                    ArrayList arrayList = new ArrayList<>();
                    for (Object obj : listV0) {
                        if (!StringsKt.isBlank((String) obj)) {
                            arrayList.add(obj);
                        }
                    }
                    if (!arrayList.isEmpty() && arrayList.size() <= 4096) {
                        for (String line : (ArrayList<String>) arrayList) {
                            if (!patchLinePattern.matches(line)) {
                                Intrinsics.throwIllegalState("Imported PNACH contains unsupported commands.");
                                return null;
                            }
                        }
                        byte[] bArrReadBundledPatch = readBundledPatch(file);
                        byte[] separator = "\n\n".getBytes(Charsets.UTF_8);
                        return ArraysKt.plus(ArraysKt.plus(bArrReadBundledPatch, separator), bArrRead);
                    }
                    Intrinsics.throwIllegalState("Check failed.");
                    return null;
                }
                Intrinsics.throwIllegalState("Imported patch profile is invalid.");
                return null;
            }
        }
        Intrinsics.throwIllegalState("No verified external PNACH imported.");
        return null;
    }

    /**
     * createTempFile picks a new unique name with the given prefix, so each backup gets its own
     * file and none is overwritten; nothing in this file deletes them. The written bytes are
     * synced and read back.
     */
    public static final void writeRecoveryBackup(Context context, String str, byte[] bArr) throws FileNotFoundException, SyncFailedException {
        try {
            File file = new File(context.getFilesDir(), "persona-mod-recovery");
            if (!file.isDirectory() && !file.mkdirs()) {
                Intrinsics.throwIllegalState("Check failed.");
                return;
            }
            File fileCreateTempFile = File.createTempFile(str, ".backup", file);
            FileOutputStream fileOutputStream = new FileOutputStream(fileCreateTempFile);
            try {
                fileOutputStream.write(bArr);
                fileOutputStream.getFD().sync();
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            if (Arrays.equals(FilesKt.readBytes(fileCreateTempFile), bArr)) {
                return;
            }
            Intrinsics.throwIllegalState("Check failed.");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the canonical game-data root, so later parent-directory comparisons match exactly.
     * I/O errors are rethrown unchanged.
     */
    public static final File gameDataRootDir(Context context) {
        try {
            File canonicalFile = new File(AppHelper.getDataDir(context)).getCanonicalFile();
            return canonicalFile;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds the status from three sources: the settings INI (enabled line), the imported file
     * (present, plus its count of patch lines) and the disk patch (present). Reading the settings
     * path runs the engine-idle check and the conflict scan in external mode. The four values
     * passed are the count, whether the import exists, whether the disk file exists, and whether
     * the disk file exists and the INI enables it.
     */
    public static final ModStatus readExternalModStatus(Context context, String str, String str2) {
        File fileResolveSettingsFile = resolveSettingsFile(context, str, str2, true);
        File fileExternalImportedFile = new File(context.getFilesDir(), "persona-external-usa.pnach");
        File fileExternalPatchFile = externalPatchFile(gameDataRootDir(context));
        // A disk file that differs from the expected combined bytes, such as one placed there by
        // hand, is reported rather than counted as installed.
        if (fileExternalPatchFile.exists() && !isExternalPnachCurrent(context, gameDataRootDir(context), fileExternalPatchFile)) {
            Intrinsics.throwIllegalState("Existing external patch is not owned by this manager.");
            return null;
        }
        byte[] bArr = readSettingsOrDefault(fileResolveSettingsFile);
        // The byte-order mark is stripped before splitting, so a header on the first line is still
        // recognised.
        List listT = StringsKt.lines(StringsKt.removePrefix(new String(bArr, Charsets.UTF_8), "\ufeff"));
        Pair indexPairFindPatchesSection = findPatchesSection(listT);
        boolean z = false;
        if (indexPairFindPatchesSection != null) {
            Iterable listSubList = listT.subList(((Number) indexPairFindPatchesSection.getFirst()).intValue(), ((Number) indexPairFindPatchesSection.getSecond()).intValue());
            ArrayList arrayList = new ArrayList<>();
            for (String line : (Iterable<String>) listSubList) {
                Pair indexPairParseKeyValueLine = parseKeyValueLine(line);
                if (indexPairParseKeyValueLine != null) {
                    arrayList.add(indexPairParseKeyValueLine);
                }
            }
            boolean hasEnable = false;
            boolean hasDisable = false;
            for (Pair pair : (ArrayList<Pair>) arrayList) {
                if (!Intrinsics.areEqual(pair.getSecond(), "Persona External PNACH")) {
                    continue;
                }
                if (StringsKt.equals((String) pair.getFirst(), "Enable", true)) {
                    hasEnable = true;
                }
                if (StringsKt.equals((String) pair.getFirst(), "Disable", true)) {
                    hasDisable = true;
                }
            }
            // Enabled needs an Enable line and no Disable line for the exact value, with keys
            // compared ignoring case. [Enable = Persona External PNACH] gives true, while adding a
            // Disable line for the same value gives false.
            z = hasEnable && !hasDisable;
        }
        int iCount = 0;
        List lines;
        // Counts only lines matching patchLinePattern, so the header and blank lines are not
        // included.
        if (fileExternalImportedFile.isFile() && !(lines = FilesKt.readLines(fileExternalImportedFile, Charsets.UTF_8)).isEmpty()) {
            for (String line : (List<String>) lines) {
                if (patchLinePattern.matches(line)) {
                    iCount++;
                }
            }
        }
        return new ModStatus(iCount, fileExternalImportedFile.isFile(), fileExternalPatchFile.exists(), fileExternalPatchFile.exists() && z);
    }

    /**
     * True only when file2 is a regular file of at most 2097152 bytes whose content equals the
     * bytes freshly built from the import and the baseline under root file. Any exception,
     * including a baseline checksum failure, gives false.
     */
    public static final boolean isExternalPnachCurrent(Context context, File file, File file2) {
        Object objA;
        try {
            objA = file2.isFile() && file2.length() <= 2097152L && Arrays.equals(FilesKt.readBytes(file2), buildExternalPnachBytes(context, file));
        } catch (Throwable th) {
            objA = ResultKt.createFailure(th);
        }
        return (Boolean) (objA instanceof Result.Failure ? Boolean.FALSE : objA);
    }

    /**
     * Rewrites the managed lines of the [Patches] section for the given selection and FPS state
     * and keeps every other line. A null bool keeps the current FPS state. The result is parsed
     * again, and it is returned only if it is valid and gives back the same selection and FPS
     * state. For example, {Mode 480p} with FPS on produces the marker Enable and Disable lines,
     * Disable lines for the other two mods, Enable = Mode 480p and Enable = Persona FPS V16
     * (Experimental).
     */
    public static final byte[] buildModProfileBytes(byte[] bArr, Set set, Boolean bool) {
        Collection collection = set;
        if (!builtInModIds.containsAll(collection)) {
            Intrinsics.throwIllegalState("Unknown mod selection.");
            return null;
        }
        List listT = StringsKt.lines(StringsKt.removePrefix(new String(bArr, Charsets.UTF_8), "\ufeff"));
        ArrayList arrayList = new ArrayList<>(listT);
        Pair indexPairFindPatchesSection = findPatchesSection(arrayList);
        // Managed values are the built-in names, the scope marker and the FPS line. "Persona
        // External PNACH" is not among them, so its lines survive a rebuild.
        Set setWithElement = SetsKt.plus(SetsKt.plus(builtInModIds, "Persona_Mod_Manager_Exact_CRC_Scope_V1"), "Persona FPS V16 (Experimental)");
        boolean zBooleanValue = bool != null ? bool.booleanValue() : hasFpsV16Enabled(bArr);
        ArrayList arrayList2 = new ArrayList<>();
        // The marker is written as both Enable and Disable, and parseProfileSelection requires
        // exactly that pair to call the profile valid.
        arrayList2.add("Enable = Persona_Mod_Manager_Exact_CRC_Scope_V1");
        arrayList2.add("Disable = Persona_Mod_Manager_Exact_CRC_Scope_V1");
        for (ModEntry modEntry : builtInMods) {
            arrayList2.add((set.contains(modEntry.name) ? "Enable" : "Disable") + " = " + modEntry.name);
        }
        arrayList2.add((zBooleanValue ? "Enable" : "Disable").concat(" = Persona FPS V16 (Experimental)"));
        // Without a section, a blank line, a [Patches] header and the managed lines are appended
        // to the end of the file.
        if (indexPairFindPatchesSection == null) {
            arrayList.add("");
            arrayList.add("[Patches]");
            arrayList.addAll(arrayList2);
        } else {
            Number start = (Number) indexPairFindPatchesSection.getFirst();
            Number end = (Number) indexPairFindPatchesSection.getSecond();
            Iterable listSubList = arrayList.subList(start.intValue(), end.intValue());
            ArrayList arrayList3 = new ArrayList<>();
            for (Object obj : listSubList) {
                Pair indexPairParseKeyValueLine = parseKeyValueLine((String) obj);
                if (indexPairParseKeyValueLine != null) {
                    String key = (String) indexPairParseKeyValueLine.getFirst();
                    if ((StringsKt.equals(key, "Enable", true) || StringsKt.equals(key, "Disable", true)) && setWithElement.contains(indexPairParseKeyValueLine.getSecond())) {
                        continue;
                    }
                }
                arrayList3.add(obj);
            }
            // The new section content is the kept lines, then the managed lines, then one blank
            // line before whatever follows.
            List listO0 = CollectionsKt.plus(CollectionsKt.plus(arrayList3, arrayList2), "");
            arrayList.subList(start.intValue(), end.intValue()).clear();
            arrayList.addAll(start.intValue(), listO0);
        }
        // The output has no byte-order mark, no trailing whitespace and no final newline.
        byte[] bytes = StringsKt.removeSuffix(StringsKt.trimEnd(CollectionsKt.joinToString(arrayList, "\n", "", "", -1, "...", null)).toString(), "\n").getBytes(Charsets.UTF_8);
        ProfileState profileStateParseProfileSelection = parseProfileSelection(bytes);
        if (profileStateParseProfileSelection.valid && profileStateParseProfileSelection.selected.equals(set) && hasFpsV16Enabled(bytes) == zBooleanValue) {
            return bytes;
        }
        Intrinsics.throwIllegalState("Generated patch profile verification failed.");
        return null;
    }

    /**
     * Reads the baseline patch entry from root/resources/patches.zip, which must be 1 to 1048576
     * bytes. The entry is accepted only by its digest. It is returned as is when it matches the
     * first digest. When it matches the second, its first 15708 bytes must match the first digest,
     * and that prefix is returned. resolveSettingsFile accepts only an entry with the second
     * digest, so after its check the prefix branch is the one taken.
     */
    public static final byte[] readBundledPatch(File file) throws IOException, NoSuchAlgorithmException {
        try {
            ZipFile zipFile = new ZipFile(new File(file, "resources/patches.zip"));
            byte[] bArrReadBytes;
            try {
                ZipEntry entry = zipFile.getEntry("SLUS-21621_94A82AAA.pnach");
                if (entry == null) {
                    throw new IllegalStateException("Original USA patch unavailable.");
                }
                long size = entry.getSize();
                if (1L > size || size >= 1048577L) {
                    throw new IllegalStateException("Check failed.");
                }
                InputStream inputStream = zipFile.getInputStream(entry);
                try {
                    bArrReadBytes = ByteStreamsKt.readBytes(inputStream);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(inputStream, th);
                    throw th;
                }
                inputStream.close();
            } catch (Throwable th) {
                CloseableKt.closeFinally(zipFile, th);
                throw th;
            }
            zipFile.close();
            if (sha256HexOfBytes(bArrReadBytes).equals("c1362b069b0d2749b71b47257449db1c62792f9afc35d9973fb80284c01e38c9")) {
                return bArrReadBytes;
            }
            if (sha256HexOfBytes(bArrReadBytes).equals("80019ec713e2adb52292f53317d50148b7d6f03560acaaf7b20dea4e04be81ea")) {
                if (bArrReadBytes.length >= 15708) {
                    byte[] bArrCopyOfRange = ArraysKt.copyOfRange(bArrReadBytes, 0, 15708);
                    if (sha256HexOfBytes(bArrCopyOfRange).equals("c1362b069b0d2749b71b47257449db1c62792f9afc35d9973fb80284c01e38c9")) {
                        return bArrCopyOfRange;
                    }
                    Intrinsics.throwIllegalState("Original external patch baseline mismatch.");
                    return null;
                }
                Intrinsics.throwIllegalState("Check failed.");
                return null;
            }
            Intrinsics.throwIllegalState("Bundled patch checksum mismatch.");
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Computes the SHA-256 digest formatted through HexFormatter(26); readBundledPatch compares
     * its result by exact string equality against stored digests.
     */
    public static final String sha256HexOfBytes(byte[] bArr) throws IOException, NoSuchAlgorithmException {
        byte[] bArrDigest = MessageDigest.getInstance("SHA-256").digest(bArr);
        return ArraysKt.joinToString(bArrDigest, "", "", "", -1, "...", new HexFormatter(26));
    }

    /**
     * The selection is the built-in names with an Enable line, minus every name that also has a
     * Disable line. For example, Enable = Widescreen 16:9, Enable = Mode 480p and Disable = Mode
     * 480p give {Widescreen 16:9}. Without a [Patches] section the result is empty and invalid.
     */
    public static final ProfileState parseProfileSelection(byte[] bArr) {
        List listT = StringsKt.lines(StringsKt.removePrefix(new String(bArr, Charsets.UTF_8), "\ufeff"));
        Pair indexPairFindPatchesSection = findPatchesSection(listT);
        if (indexPairFindPatchesSection == null) {
            return new ProfileState(SetsKt.emptySet(), false);
        }
        Set linkedHashSet = new LinkedHashSet<>();
        Set linkedHashSet2 = new LinkedHashSet<>();
        int iIntValue = ((Number) indexPairFindPatchesSection.getFirst()).intValue();
        int iIntValue2 = ((Number) indexPairFindPatchesSection.getSecond()).intValue();
        for (; iIntValue < iIntValue2; iIntValue++) {
            Pair indexPairParseKeyValueLine = parseKeyValueLine((String) listT.get(iIntValue));
            if (indexPairParseKeyValueLine != null) {
                Object second = indexPairParseKeyValueLine.getSecond();
                String key = (String) indexPairParseKeyValueLine.getFirst();
                if (StringsKt.equals(key, "Enable", true)) {
                    linkedHashSet.add(second);
                } else if (StringsKt.equals(key, "Disable", true)) {
                    linkedHashSet2.add(second);
                }
            }
        }
        // The manager marks its own profiles with both an Enable and a Disable line for the scope entry.
        return new ProfileState(CollectionsKt.subtract(CollectionsKt.intersect(linkedHashSet, (Iterable) builtInModIds), linkedHashSet2),
                linkedHashSet.contains("Persona_Mod_Manager_Exact_CRC_Scope_V1")
                && linkedHashSet2.contains("Persona_Mod_Manager_Exact_CRC_Scope_V1"));
    }

    /**
     * Returns the line range from just after the [Patches] header (case ignored) up to the next
     * header or the end, with the end exclusive. For example, ["[Core]", "a=1", "[Patches]",
     * "Enable = X", "[Other]"] gives (3, 4), and a header on the last line gives an empty range
     * (n, n). A missing section gives null, and two or more sections are reported instead of
     * picking one.
     */
    public static final Pair findPatchesSection(List list) {
        IntRange intProgressionIndicesOf = CollectionsKt.getIndices(list);
        ArrayList arrayList = new ArrayList<>();
        IntIterator it = intProgressionIndicesOf.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            String sectionName = parseSectionName((String) list.get(((Number) next).intValue()));
            if (sectionName != null && sectionName.equalsIgnoreCase("Patches")) {
                arrayList.add(next);
            }
        }
        if (arrayList.size() <= 1) {
            Integer num = (Integer) CollectionsKt.firstOrNull(arrayList);
            if (num == null) {
                return null;
            }
            int start = num.intValue() + 1;
            Object nextSection = null;
            IntIterator it2 = RangesKt.until(start, list.size()).iterator();
            while (it2.hasNext()) {
                Object index = it2.next();
                if (parseSectionName((String) list.get(((Number) index).intValue())) != null) {
                    nextSection = index;
                    break;
                }
            }
            Integer end = (Integer) nextSection;
            int iIntValue = end != null ? end.intValue() : list.size();
            return new Pair(start, iIntValue);
        }
        Intrinsics.throwIllegalState("Duplicate Patches sections; modification blocked.");
        return null;
    }

    /**
     * Uses the same rule as the external flag: an Enable line and no Disable line for "Persona FPS
     * V16 (Experimental)", with keys compared ignoring case and the value exact. With no [Patches]
     * section the result is false.
     */
    public static final boolean hasFpsV16Enabled(byte[] bArr) {
        List listT = StringsKt.lines(StringsKt.removePrefix(new String(bArr, Charsets.UTF_8), "\ufeff"));
        Pair indexPairFindPatchesSection = findPatchesSection(listT);
        if (indexPairFindPatchesSection == null) {
            return false;
        }
        int iIntValue = ((Number) indexPairFindPatchesSection.getFirst()).intValue();
        int iIntValue2 = ((Number) indexPairFindPatchesSection.getSecond()).intValue();
        boolean z = false;
        boolean z2 = false;
        while (iIntValue < iIntValue2) {
            Pair indexPairParseKeyValueLine2 = parseKeyValueLine((String) listT.get(iIntValue));
            if (indexPairParseKeyValueLine2 != null && Intrinsics.areEqual(indexPairParseKeyValueLine2.getSecond(), "Persona FPS V16 (Experimental)")) {
                String key = (String) indexPairParseKeyValueLine2.getFirst();
                if (StringsKt.equals(key, "Enable", true)) {
                    z = true;
                }
                if (StringsKt.equals(key, "Disable", true)) {
                    z2 = true;
                }
            }
            iIntValue++;
        }
        return z && !z2;
    }

    /**
     * Returns root/gamesettings/SLUS-21621_94A82AAA.ini after a series of checks: engine idle, the
     * exact game, a consistent root, a verified bundled patch database and no foreign patch files
     * for this game. z selects how an existing disk patch is judged in the conflict scan. Every
     * check reports and yields no path when it fails, and I/O errors pass through sneakyThrow.
     */
    public static final File resolveSettingsFile(Context context, String str, String str2, boolean z) {
        try {
            requireEngineIdle();
            requireUsaProfile(str, str2);
            String rootPath = AppHelper.getDataDir(context);
            // The root is taken as the parent of the canonical resources directory, and every
            // later path is built from it and compared with it.
            File parentFile = new File(rootPath, "resources").getCanonicalFile().getParentFile();
            if (parentFile == null) {
                Intrinsics.throwIllegalState("Game data root unavailable.");
                return null;
            }
            // A native host-filesystem directory, when set and not blank, must sit directly in
            // that same root, so the native side and this code resolve the same data tree.
            String hostfsDir = NativeApp.getHostfsDir();
            if (hostfsDir != null && !StringsKt.isBlank(hostfsDir)
                    && !Intrinsics.areEqual(new File(hostfsDir).getCanonicalFile().getParentFile(), parentFile)) {
                Intrinsics.throwIllegalState("Native game-data root differs from launcher root.");
                return null;
            }
            File patchesZip = new File(parentFile, "resources/patches.zip");
            if (!patchesZip.isFile()) {
                Intrinsics.throwIllegalState("Bundled patch database is unavailable.");
                return null;
            }
            ZipFile zipFile = new ZipFile(patchesZip);
            try {
                ZipEntry entry = zipFile.getEntry("SLUS-21621_94A82AAA.pnach");
                if (entry == null) {
                    throw new IllegalStateException("Exact USA patch entry is missing.");
                }
                long size = entry.getSize();
                if (1L > size || size >= 1048577L) {
                    throw new IllegalStateException("Unexpected patch entry size.");
                }
                InputStream inputStream = zipFile.getInputStream(entry);
                byte[] bArrReadBytes;
                try {
                    bArrReadBytes = ByteStreamsKt.readBytes(inputStream);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(inputStream, th);
                    throw th;
                }
                inputStream.close();
                // Only an archive entry with exactly this digest is accepted.
                if (!sha256Hex(bArrReadBytes).equals("80019ec713e2adb52292f53317d50148b7d6f03560acaaf7b20dea4e04be81ea")) {
                    throw new IllegalStateException("Bundled USA patch checksum mismatch.");
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(zipFile, th);
                throw th;
            }
            zipFile.close();
            // Any other PNACH for this game in patches or cheats would interfere with the managed profile.
            for (String dirName : CollectionsKt.listOf(new String[]{"patches", "cheats"})) {
                File[] files = new File(parentFile, dirName).listFiles();
                if (files == null) {
                    files = new File[0];
                }
                ArrayList candidates = new ArrayList<>();
                // Candidates are regular files with a pnach extension (case ignored) whose names
                // begin with the serial plus "_" or with the CRC.
                for (File candidate : files) {
                    if (candidate.isFile() && FilesKt.getExtension(candidate).equalsIgnoreCase("pnach")) {
                        String name = candidate.getName();
                        if (StringsKt.startsWith(name, "SLUS-21621_", true) || StringsKt.startsWith(name, "94A82AAA", true)) {
                            candidates.add(candidate);
                        }
                    }
                }
                ArrayList conflicts = new ArrayList<>();
                for (Object o : candidates) {
                    File candidate = (File) o;
                    // && binds tighter than ||, so the only exemption is
                    // patches/SLUS-21621_94A82AAA.pnach when either z is true and the file equals
                    // the expected combined bytes, or z is false and
                    // UndubUtils.isUndubPatchInstalled accepts it. Any other candidate, including
                    // the same file in cheats, is a conflict.
                    if (Intrinsics.areEqual(dirName, "patches") && Intrinsics.areEqual(candidate.getName(), "SLUS-21621_94A82AAA.pnach")
                            && (z && isExternalPnachCurrent(context, parentFile, candidate) || !z && UndubUtils.isUndubPatchInstalled(context, candidate))) {
                        continue;
                    }
                    conflicts.add(o);
                }
                if (conflicts.isEmpty()) {
                    continue;
                }
                // The conflicting files are listed in the raised message, and the settings path is
                // not returned.
                Intrinsics.throwIllegalState("External patch files already exist. No changes made: "
                        .concat(CollectionsKt.joinToString(conflicts, ", ", "", "", -1, "...", new HexFormatter(28))));
                return null;
            }
            // The canonical gamesettings directory must be a direct child of the root, and the
            // settings file must resolve inside it, so a link that leads elsewhere is rejected.
            File gameSettingsDir = new File(parentFile, "gamesettings").getCanonicalFile();
            if (Intrinsics.areEqual(gameSettingsDir.getParentFile(), parentFile) && gameSettingsDir.isDirectory()) {
                File settingsFile = new File(gameSettingsDir, "SLUS-21621_94A82AAA.ini");
                if (Intrinsics.areEqual(settingsFile.getCanonicalFile().getParentFile(), gameSettingsDir)) {
                    return settingsFile;
                }
                Intrinsics.throwIllegalState("Unexpected settings path.");
                return null;
            }
            Intrinsics.throwIllegalState("Engine game-settings directory unavailable.");
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns empty bytes for a missing file and the full content for a regular file of at most
     * 2097152 bytes. A directory or a larger file is reported instead.
     */
    public static final byte[] readFileOrEmpty(File file) {
        if (file.exists()) {
            if (file.isFile() && file.length() <= 2097152L) {
                return FilesKt.readBytes(file);
            }
            Intrinsics.throwIllegalState("Invalid or oversized game settings file.");
            return null;
        }
        return new byte[0];
    }

    /**
     * Compares the serial exactly and the CRC ignoring case, so "94a82aaa" passes. This method
     * itself only reports through Intrinsics.throwIllegalState.
     */
    public static final void requireUsaProfile(String str, String str2) {
        if (!Intrinsics.areEqual(str, "SLUS-21621") || !StringsKt.equals(str2, "94A82AAA", true)) {
            Intrinsics.throwIllegalState("This mod profile requires the original USA executable.");
        }
    }

    /**
     * Requires the native side to be ready, the run state to be STOPPED and no active VM. Each
     * unmet condition is reported through Intrinsics.throwIllegalState.
     */
    public static final void requireEngineIdle() {
        if (!((Boolean) EmulatorApplication.nativeReady.getValue()).booleanValue()) {
            Intrinsics.throwIllegalState("The game engine is not ready.");
            return;
        }
        if (EmulatorApplication.eState.getValue() != EmulatorRunState.STOPPED || NativeApp.hasActiveVM()) {
            Intrinsics.throwIllegalState("Exit gameplay before changing mods.");
        }
    }

    /**
     * Makes sure the class is initialized: builtInMods, builtInModIds and the patterns are filled
     * by the static initializer, which the first call to any member of this class runs.
     */
    public static final void ensureInitialized() {
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original object is thrown unchanged. The
        // declared return type lets callers write "throw sneakyThrow(th)", a statement that never
        // completes normally.
        throw (T) thrown;
    }

    static {
        // builtInMods is assigned by its field initializer, which runs before this block in
        // textual order, so it is already filled here.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(builtInMods, 10));
        Iterator iterator = builtInMods.iterator();
        while (iterator.hasNext()) {
            arrayList.add(((ModEntry) iterator.next()).name);
        }
        builtInModIds = CollectionsKt.toSet(arrayList);
        externalPnachNamePattern = new Regex("^(?:SLUS-21621_)?94A82AAA(?:[_.-][A-Za-z0-9_.-]+)?\\.pnach$");
        // A line matches only in the form "patch = 0|1|2, EE, eight hex digits, byte|short|word,
        // one to eight hex digits", with optional spaces around the separators and nothing else.
        // Both hex classes accept lowercase and uppercase a–f.
        patchLinePattern = new Regex("^patch\\s*=\\s*([012])\\s*,\\s*EE\\s*,\\s*([0-9A-Fa-f]{8})\\s*,\\s*(byte|short|word)\\s*,\\s*([0-9A-Fa-f]{1,8})\\s*$");
    }
}
