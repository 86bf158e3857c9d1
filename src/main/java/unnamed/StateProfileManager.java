/*
 * Builds, checks and replays a boot profile: the serial, normalized CRC, voice choice,
 * texture-replacement flag, built-in patch names and external patch-file hashes that a game
 * session was started with. preparePersonaLaunch runs while the emulator is stopped. For the
 * SLUS-21621 / 94A82AAA title it also prepares the Japanese ELF pairing and the INI files, and it
 * leaves the result in the shared bootProfile field. requireBootProfile checks that field against
 * the running disc. saveGameState writes a native slot plus a JSON sidecar holding the profile and
 * the state's size and SHA-256, and loadSaveState loads only when the sidecar matches the current
 * profile. restoreBootProfile applies a sidecar's profile to settings before the next launch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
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

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import kr.co.iefriends.pcsx2.NativeApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class StateProfileManager {

    /**
     * The built-in patch names a state profile may carry; readStateMetadata rejects any sidecar
     * listing a patch outside this set, and preparePersonaLaunch measures the launch's patch set
     * against it.
     */
    public static final Set<String> builtinPatches = ArraysKt.toSet(new String[]{"Widescreen 16:9", "Mode 480p", "Controllable Party Members"});

    /**
     * Profile of the current launch, or null. It is cleared at the start of every
     * preparePersonaLaunch and set again only at its end, so a launch that fails partway leaves
     * null. It is volatile because it is written at launch time and read later by save and load
     * calls.
     */
    public static volatile BootProfile bootProfile;

    /**
     * Builds the save/load screen. Every remembered value follows one pattern: read with
     * composer.rememberedValue(), and if the result is Composer.Companion.getEmpty() (or a listed input
     * changed), build a new value and store it with composer.updateRememberedValue.
     */
    public static final void SaveLoadScreen(final String serial, final String crc, final String gameTitle, Function2 callback, Function0 action, Composer composer, final int changed) {
        serial.getClass();
        crc.getClass();
        callback.getClass();
        action.getClass();
        composer = composer.startRestartGroup(1723700186);
        // Each parameter adds its own bit pair on top of changed: the serial gives 4 when
        // composer.changed(serial) is true and 2 otherwise, the CRC gives 32 or 16, the title 256 or
        // 128, and the lambda 2048 or 1024.
        final int dirty = changed | (composer.changed(serial) ? 4 : 2) | (composer.changed(crc) ? 32 : 16) | (composer.changed(gameTitle) ? 256 : 128) | (composer.changedInstance(callback) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            final Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object rememberedScope = composer.rememberedValue();
            Object composerEmptyState = Composer.Companion.getEmpty();
            if (rememberedScope == composerEmptyState) {
                rememberedScope = new CompositionScopedCoroutineScopeCanceller(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
                composer.updateRememberedValue(rememberedScope);
            }
            final CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) rememberedScope).getCoroutineScope();
            // The slot state is created again whenever the serial or the CRC changed.
            boolean serialChanged = (dirty & 14) == 4;
            boolean crcChanged = (dirty & 112) == 32;
            Object rememberedSlots = composer.rememberedValue();
            if (serialChanged | crcChanged || rememberedSlots == composerEmptyState) {
                rememberedSlots = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedSlots);
            }
            final MutableState slotFiles = (MutableState) rememberedSlots;
            // The selection, flag and text holders ignore serial and CRC changes; they are created
            // once, starting as null, false and the empty string.
            Object rememberedSelection = composer.rememberedValue();
            if (rememberedSelection == composerEmptyState) {
                rememberedSelection = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedSelection);
            }
            final MutableState selectedIndex = (MutableState) rememberedSelection;
            Object rememberedFlag = composer.rememberedValue();
            if (rememberedFlag == composerEmptyState) {
                rememberedFlag = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedFlag);
            }
            final MutableState toggleState = (MutableState) rememberedFlag;
            Object rememberedText = composer.rememberedValue();
            if (rememberedText == composerEmptyState) {
                rememberedText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedText);
            }
            final MutableState errorText = (MutableState) rememberedText;
            // The loader holder is given the remembered slot holder, so it must be rebuilt
            // whenever that holder is replaced after a serial or CRC change, or when the context
            // changes.
            boolean loaderChanged = composer.changed(slotFiles) | composer.changedInstance(context) | serialChanged | crcChanged;
            Object rememberedLoader = composer.rememberedValue();
            if (loaderChanged || rememberedLoader == composerEmptyState) {
                Object saveLoadHolder = new SaveStateHolder(context, serial, crc, slotFiles, errorText, null);
                composer.updateRememberedValue(saveLoadHolder);
                rememberedLoader = saveLoadHolder;
            }
            EffectsKt.LaunchedEffect(serial, crc, (Function2) rememberedLoader, composer, dirty & 126);
            Object rememberedBackHandler = composer.rememberedValue();
            if (rememberedBackHandler == composerEmptyState) {
                // The back handler is remembered only on first composition; it captures action,
                // the flag holder and the selection holder as they were at that time.
                rememberedBackHandler = new DismissLambda(action, toggleState, selectedIndex, 0);
                composer.updateRememberedValue(rememberedBackHandler);
            }
            BackHandlerKt.BackHandler(true, (Function0) rememberedBackHandler, composer, 6, 0);
            // (dirty << 6) & 896 moves the serial's bits (mask 14) up six places to mask 896,
            // matching serial's third position among MenuHeader's arguments. The content lambda
            // receives every holder so the slot list shares state with the loader and back
            // handler.
            PauseMenuKt.MenuHeader("SAVE / LOAD STATES", "Select a saved game to continue. New states can be created from the pause menu.", serial, ComposableLambdaKt.rememberComposableLambda(70318709, true, new SaveLoadSlotsContent(serial, crc, coroutineScope, context, gameTitle, callback, action, errorText, selectedIndex, slotFiles, toggleState), composer, 54), composer, (dirty << 6) & 896 | 3126, 0);
        } else {
            // When composer.shouldExecute returns false, the body is skipped and only
            // composer.skipToGroupEnd runs.
            composer.skipToGroupEnd();
        }
        // When composer.endRestartGroup() returns a scope, a RecomposeAction holding the original
        // arguments and the untouched changed value goes into its updateScope, so the screen can
        // be run again with the same inputs.
        final ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RecomposeAction(serial, crc, gameTitle, callback, action, changed));
        }
    }

    /**
     * Applies a saved state's profile to stored settings so the next launch matches that state. It
     * needs a stopped emulator with no active VM. Every check that can fail before the patch step
     * returns without changing anything.
     */
    public static final void restoreBootProfile(Context context, BootProfile profile) {
        if (EmulatorApplication.eState.getValue() != EmulatorRunState.STOPPED || NativeApp.hasActiveVM()) {
            Intrinsics.throwIllegalState("Check failed.");
            return;
        }
        String serial = profile.serial;
        Set patches = profile.patches;
        boolean hd = profile.hd;
        String crc = profile.crc;
        boolean japanese = profile.japanese;
        // Only profiles for serial SLUS-21621 (tested through ComposableFactory.p) with CRC
        // 94A82AAA qualify. The profile must also be marked automaticRestore and list no external
        // patch files, because those files cannot be recreated from the sidecar.
        if (!Intrinsics.areEqual(serial, "SLUS-21621") || !crc.equals("94A82AAA") || !profile.automaticRestore || !profile.patchFiles.isEmpty()) {
            Intrinsics.throwIllegalState("Automatic restoration is unavailable for this profile.");
            return;
        }
        // Both install checks run before any write, so a missing Undub or HD Overhaul stops the
        // restore with settings untouched.
        if (japanese) {
            context.getClass();
            if (!UndubUtils.isUndubInstalled(context)) {
                Intrinsics.throwIllegalState("Download or install Japanese Undub first.");
                return;
            }
        }
        if (hd) {
            context.getClass();
            if (!HdOverhaulManager.isInstalled(context)) {
                Intrinsics.throwIllegalState("Download or install HD Overhaul first.");
                return;
            }
        }
        List builtInMods = ModManagerUtils.builtInMods;
        ModManagerUtils.ensureInitialized();
        ProfileState patchResult = ModManagerUtils.applyModProfile(context, serial, crc, patches, null, null, 48);
        // The applied set must equal the saved set exactly. For example, a saved {Widescreen 16:9}
        // fails if the call reports {Widescreen 16:9, Mode 480p}.
        if (!patchResult.valid || !patchResult.selected.equals(patches)) {
            Intrinsics.throwIllegalState("Saved built-in patch configuration could not be restored.");
            return;
        }
        GameProfile gameProfile = GameProfileRepository.loadProfile(profile.serial);
        // The current serial, kind and profile are set before saveProfile, in the same order
        // preparePersonaLaunch uses before its own saveProfile call.
        AppStartup.currentSerial.setValue(serial);
        AppStartup.currentKind.setValue(GameKind.Game);
        AppStartup.currentProfile.setValue(gameProfile);
        // hd is the only value from the saved profile passed into the rebuilt game settings; the
        // other profile parts come from the copy call's arguments.
        GameProfile restoredProfile = gameProfile.withAll(java.util.Map.of("loadTextureReplacements", hd, "loadTextureReplacementsAsync", true, "precacheTextureReplacements", false, "dumpReplaceableTextures", false));
        AppStartup.saveProfile(restoredProfile);
        UndubUtils.requireGameplayStopped();
        // The voice flag is written only if English was saved or the Undub is still installed
        // after the refresh. commit() is used because it returns whether the write succeeded, so a
        // failed write is reported instead of the success log.
        if (!japanese || UndubUtils.isUndubInstalled(context)) {
            if (!context.getSharedPreferences("persona.voice", Context.MODE_PRIVATE).edit().putBoolean("japanese", japanese).commit()) {
                Intrinsics.throwIllegalState("Could not persist saved voice configuration.");
                return;
            }
            Log.i("PersonaState", "PERSONA_STATE_PROFILE_RESTORED japanese=" + japanese + " hd=" + hd + " patches=" + patches);
            return;
        }
        // Reached when a Japanese profile finds the Undub gone after the refresh; by then the
        // patches and the game profile have already been saved.
        Intrinsics.throwIllegalState("Check failed.");
    }

    /**
     * Returns bootProfile only when it is set, a VM is running, and the pause serial reads "serial
     * (crc)". For a profile SLUS-21621 / 94A82AAA that is "SLUS-21621 (94A82AAA)". With
     * requireElf, the running executable's normalized CRC must also equal the profile CRC, so
     * "0x94a82aaa" passes.
     */
    public static final BootProfile requireBootProfile(boolean requireElf) {
        BootProfile profile = bootProfile;
        if (profile == null) {
            Intrinsics.throwIllegalState("Boot profile unavailable. Restart through the launcher.");
            return null;
        }
        if (!NativeApp.hasActiveVM()) {
            Intrinsics.throwIllegalState("No active game.");
            return null;
        }
        String expectedIdentity = profile.serial + " (" + profile.crc + ")";
        String currentDiscSerial = NativeApp.getPauseGameSerial();
        // A null serial becomes the empty string, so the mismatch is reported like any other wrong
        // disc.
        if (currentDiscSerial == null) {
            currentDiscSerial = "";
        }
        if (!currentDiscSerial.equals(expectedIdentity)) {
            Intrinsics.throwIllegalState("Running disc identity does not match the boot profile. Expected " + expectedIdentity + "; received " + currentDiscSerial + ".");
            return null;
        }
        String gameCRC = NativeApp.getGameCRC();
        String elfCrc = normalizeCrc(gameCRC != null ? gameCRC : "");
        Log.i("PersonaState", "PERSONA_STATE_IDENTITY_V2 disc=" + currentDiscSerial + " expected=" + expectedIdentity + " elf_crc=" + elfCrc + " require_elf=" + requireElf);
        // Loading passes false and skips the executable test; saving passes true.
        if (!requireElf || elfCrc.equals(profile.crc)) {
            return profile;
        }
        Intrinsics.throwIllegalState("Game executable is not ready or does not match the boot profile. Resume gameplay and retry.");
        return null;
    }

    /**
     * Saves to native slot i, then writes the sidecar metadata, and logs how long each phase took.
     * It works only while the emulator is paused.
     */
    public static final boolean saveGameState(int i) throws IOException, NoSuchAlgorithmException, JSONException {
        if (EmulatorApplication.eState.getValue() != EmulatorRunState.PAUSED) {
            Intrinsics.throwIllegalState("Check failed.");
            return false;
        }
        long startNanos = System.nanoTime();
        // The profile is looked up before the native save, so the profile phase in the timing log
        // measures this lookup.
        BootProfile profile = requireBootProfile(true);
        final File saveSlotFile = getSaveSlotFile(i);
        long profileNanos = System.nanoTime();
        if (!NativeApp.saveStateToSlot(i)) {
            Log.e("PersonaState", "PERSONA_FAST_SAVE_FAILED slot=" + i + " phase=native");
            return false;
        }
        long nativeNanos = System.nanoTime();
        // An empty or missing file after a reported native success counts as a failure, since the
        // sidecar's size and hash would describe nothing.
        if (!saveSlotFile.isFile() || saveSlotFile.length() <= 0) {
            Intrinsics.throwIllegalState("Native save succeeded but the state file is missing.");
            return false;
        }
        try {
            writeStateMetadata(saveSlotFile, profile);
            long metadataNanos = System.nanoTime();
            // Durations are integer-divided nanoseconds, so 2,500,000 ns logs as 2 ms.
            Log.i("PersonaState", "PERSONA_FAST_SAVE slot=" + i + " profile_ms=" + ((profileNanos - startNanos) / 1000000) + " native_ms=" + ((nativeNanos - profileNanos) / 1000000) + " metadata_ms=" + ((metadataNanos - nativeNanos) / 1000000) + " total_ms=" + ((metadataNanos - startNanos) / 1000000) + " bytes=" + saveSlotFile.length());
            Log.i("PersonaState", "PERSONA_STATE_METADATA_SAVED slot=" + i);
            return true;
        } catch (Exception e) {
            Log.e("PersonaState", "PERSONA_FAST_SAVE_FAILED slot=" + i + " phase=metadata", e);
            throw e;
        }
    }

    /**
     * Loads slot i while paused. readStateMetadata returns null for any unusable sidecar (missing,
     * bad schema, wrong size or hash, unknown patch), and every such case is treated as a legacy
     * state that loads only with confirmed set.
     */
    public static final boolean loadSaveState(int i, boolean confirmed) throws IOException {
        if (EmulatorApplication.eState.getValue() != EmulatorRunState.PAUSED) {
            Intrinsics.throwIllegalState("Check failed.");
            return false;
        }
        BootProfile stateProfile = readStateMetadata(getSaveSlotFile(i));
        if (stateProfile == null) {
            if (!confirmed) {
                Intrinsics.throwIllegalState("Legacy save state requires confirmation.");
                return false;
            }
        } else if (!stateProfile.equals(requireBootProfile(false))) {
            Intrinsics.throwIllegalState("This state uses a different mod configuration. Exit to the launcher and use SAVE / LOAD STATES to restore its compatible profile.");
            return false;
        }
        return NativeApp.loadStateFromSlot(i);
    }

    /**
     * Prepares a stopped emulator to boot a disc and returns the path to boot, or null after
     * reporting why. For SLUS-21621 / 94A82AAA the returned path can be the Undub ELF instead of
     * discPath. The method always ends by recomputing bootProfile from the INI files and patch
     * folders that will actually be used.
     */
    public static final String preparePersonaLaunch(Context context, String serial, String crc, String discPath) {
        try {
            context.getClass();
            serial.getClass();
            crc.getClass();
            if (EmulatorApplication.eState.getValue() != EmulatorRunState.STOPPED || NativeApp.hasActiveVM()) {
                Intrinsics.throwIllegalState("Exit the current game first.");
                return null;
            }
            // Cleared before any check that can fail, so requireBootProfile reports the profile as
            // unavailable after an aborted launch.
            bootProfile = null;
            if (serial.equals("SLUS-21621") && crc.equalsIgnoreCase("94A82AAA") && PersonaSettingsUiKt.isGameStopped()) {
                // One-time switch to the inline IOP CPU profile on the listed devices.
                if (StringsKt.equals(Build.MODEL, "I2127", true) || (Build.VERSION.SDK_INT >= 31 && StringsKt.equals(Build.SOC_MODEL, "SM6375", true))) {
                    SharedPreferences cpuPrefs = context.getSharedPreferences("persona.cpu.profile", Context.MODE_PRIVATE);
                    // The marker is per serial and is set only after the inline setting has been
                    // confirmed by a reload, so a failed attempt is tried again on the next
                    // launch.
                    String initializedKey = "initialized_" + serial;
                    if (!cpuPrefs.getBoolean(initializedKey, false)) {
                        Object outcome;
                        try {
                            GameProfile gameProfile = GameProfileRepository.loadProfile(serial);
                            // The profile is rewritten only if dedicatedIop is on; the reload
                            // below still runs and must show it off either way.
                            if (gameProfile.cpuSettings.dedicatedIop) {
                                AppStartup.currentSerial.setValue(serial);
                                AppStartup.currentKind.setValue(GameKind.Game);
                                AppStartup.currentProfile.setValue(gameProfile);
                                GameProfile candidate = gameProfile.with("iopThread", Boolean.FALSE);
                                AppStartup.saveProfile(candidate);
                            }
                            if (GameProfileRepository.loadProfile(serial).cpuSettings.dedicatedIop) {
                                throw new IllegalStateException("Inline IOP profile was not retained.");
                            }
                            cpuPrefs.edit().putBoolean(initializedKey, true).apply();
                            outcome = Log.i("PersonaCPU", "PERSONA_CPU_PROFILE_INLINE serial=" + serial);
                        } catch (Throwable th) {
                            outcome = ResultKt.createFailure(th);
                        }
                        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
                        if (failure != null) {
                            Log.w("PersonaCPU", "CPU profile not applied: " + failure.getMessage());
                        }
                    }
                }
            }
            String launchPath = discPath;
            if (serial.equals("SLUS-21621") && crc.equalsIgnoreCase("94A82AAA")) {
                UndubUtils.requireGameplayStopped();
                boolean japanese = context.getSharedPreferences("persona.voice", Context.MODE_PRIVATE).getBoolean("japanese", false);
                File undubRoot = UndubUtils.getNativeDataRoot(context);
                File parentFile = undubRoot.getParentFile();
                if (parentFile == null) {
                    Intrinsics.throwIllegalState("Native storage unavailable");
                    return null;
                }
                // The three folders are canonicalized and must still sit directly under the Undub
                // root's parent, so a link that points elsewhere stops the launch.
                File patchesDir = new File(parentFile, "patches").getCanonicalFile();
                File cheatsDir = new File(parentFile, "cheats").getCanonicalFile();
                File gameSettingsDir = new File(parentFile, "gamesettings").getCanonicalFile();
                if (!Intrinsics.areEqual(patchesDir.getParentFile(), parentFile) || !Intrinsics.areEqual(cheatsDir.getParentFile(), parentFile) || !Intrinsics.areEqual(gameSettingsDir.getParentFile(), parentFile)) {
                    Intrinsics.throwIllegalState("Check failed.");
                    return null;
                }
                File usaPatch = new File(patchesDir, "SLUS-21621_94A82AAA.pnach");
                File usaIni = new File(gameSettingsDir, "SLUS-21621_94A82AAA.ini");
                // A missing USA INI is treated as an empty file, so every value read from it comes
                // back as an empty list.
                ArrayList lines = usaIni.isFile() ? new ArrayList(StringsKt.lines(FilesKt.readText(usaIni, Charsets.UTF_8))) : new ArrayList();
                List enabled = UndubUtils.readIniValues("Patches", "Enable", lines);
                List disabled = UndubUtils.readIniValues("Patches", "Disable", lines);
                // English with no USA PNACH and no HostFS entry means nothing Undub-related is
                // active, so only the game settings are reset.
                if (!japanese && !usaPatch.isFile() && !enabled.contains("Persona Japanese HostFS")) {
                    UndubUtils.disableJapaneseHostFsProfile(context, gameSettingsDir);
                } else {
                    byte[] undubPatch = UndubUtils.backupConfigFileBytes(context);
                    // The USA PNACH counts as owned only when its SHA-256 equals that of the
                    // bundled Undub patch bytes; only an owned file may be kept, or later moved
                    // aside.
                    boolean patchOwned = usaPatch.isFile() && UndubUtils.sha256OfFile(usaPatch).equals(UndubUtils.sha256Hex(undubPatch));
                    if (japanese) {
                        if (!UndubUtils.isUndubInstalled(context)) {
                            Intrinsics.throwIllegalState("Import the verified Japanese Undub ZIP first.");
                            return null;
                        }
                        Set selectable = ArraysKt.toSet(new String[]{"Widescreen 16:9", "Mode 480p", "Controllable Party Members"});
                        // Enabled entries may only be the three built-ins, the scope marker and
                        // HostFS; any other name means an external patch is switched on.
                        Set allowedEnabled = SetsKt.plus(SetsKt.plus(selectable, "Persona_Mod_Manager_Exact_CRC_Scope_V1"), "Persona Japanese HostFS");
                        // The scope marker must appear in both Enable and Disable; a missing
                        // marker means the built-in mod settings were never applied.
                        if (!enabled.contains("Persona_Mod_Manager_Exact_CRC_Scope_V1") || !disabled.contains("Persona_Mod_Manager_Exact_CRC_Scope_V1")) {
                            Intrinsics.throwIllegalState("Apply the built-in mod settings before Japanese launch. External PNACH must remain disabled.");
                            return null;
                        }
                        if (!enabled.isEmpty()) {
                            Iterator it = enabled.iterator();
                            while (it.hasNext()) {
                                if (!allowedEnabled.contains((String) it.next())) {
                                    Intrinsics.throwIllegalState("Apply the built-in mod settings before Japanese launch. External PNACH must remain disabled.");
                                    return null;
                                }
                            }
                        }
                        // Every built-in patch has to be listed in exactly one of Enable and Disable.
                        if (!selectable.isEmpty()) {
                            for (Object patch : selectable) {
                                if (enabled.contains((String) patch) == disabled.contains((String) patch)) {
                                    Intrinsics.throwIllegalState("Apply the built-in mod settings before Japanese launch. External PNACH must remain disabled.");
                                    return null;
                                }
                            }
                        }
                        // Only the built-in names are kept, in Enable's order, for the log line.
                        ArrayList selected = new ArrayList();
                        for (Object patch : enabled) {
                            if (selectable.contains((String) patch)) {
                                selected.add(patch);
                            }
                        }
                        Log.i("PersonaUndub", "PERSONA_COMBINED_BUILTINS_SELECTED=" + CollectionsKt.joinToString(selected, "|", "", "", -1, "...", null));
                        // Any PNACH in the patches folder other than an owned USA patch blocks the
                        // launch, as does any PNACH at all in the cheats folder.
                        ArrayList usaPatches = UndubUtils.listPnachFiles(patchesDir);
                        if (!usaPatches.isEmpty()) {
                            Iterator it3 = usaPatches.iterator();
                            while (it3.hasNext()) {
                                File candidate = (File) it3.next();
                                if (!Intrinsics.areEqual(candidate, usaPatch) || !patchOwned) {
                                    Intrinsics.throwIllegalState("Conflicting USA PNACH detected. Disable external mods.");
                                    return null;
                                }
                            }
                        }
                        if (!UndubUtils.listPnachFiles(cheatsDir).isEmpty()) {
                            Intrinsics.throwIllegalState("Conflicting USA PNACH detected. Disable external mods.");
                            return null;
                        }
                        // An existing but unowned USA PNACH is refused even if the listing above
                        // did not return it, because it is about to be overwritten.
                        if (usaPatch.exists() && !patchOwned) {
                            Intrinsics.throwIllegalState("Existing patch override is not owned by Undub.");
                            return null;
                        }
                        File undubElf = new File(new File(undubRoot, "Persona3FES-Undub-v12"), "SLUS_216.21.elf").getCanonicalFile();
                        String path = undubElf.getPath();
                        path.getClass();
                        // The ELF must pass UndubManager.isUndubElf and match a fixed SHA-256, so
                        // a replaced or damaged file is refused before any pairing is written.
                        if (!UndubUtils.isUndubElfPath(path) || !UndubUtils.sha256OfFile(undubElf).equals("d1b163eb20cb72d8764d2b94a8751abfc9e82fce7ae9e692dfaf97d64e3957bc")) {
                            Intrinsics.throwIllegalState("Check failed.");
                            return null;
                        }
                        String elfDiscOverride = NativeApp.getElfDiscOverride(undubElf.getAbsolutePath());
                        // An existing pairing must name this same disc. With none stored, the CRC
                        // INI is backed up first, then the pairing is written and read back to
                        // confirm it.
                        if (elfDiscOverride != null && elfDiscOverride.length() != 0 && !elfDiscOverride.equals(discPath)) {
                            Intrinsics.throwIllegalState("A different ISO is already paired with this ELF.");
                            return null;
                        }
                        if (elfDiscOverride == null || elfDiscOverride.length() == 0) {
                            UndubUtils.backupConfigFile(context, new File(gameSettingsDir, "94A82AAA.ini"));
                            if (!NativeApp.setElfDiscOverride(undubElf.getAbsolutePath(), discPath)) {
                                Intrinsics.throwIllegalState("Native ELF/ISO pairing failed.");
                                return null;
                            }
                        }
                        if (!Intrinsics.areEqual(NativeApp.getElfDiscOverride(undubElf.getAbsolutePath()), discPath)) {
                            Intrinsics.throwIllegalState("ELF/ISO pairing readback mismatch.");
                            return null;
                        }
                        // The USA INI is backed up before it is changed. The Undub patch is
                        // written only when the file there is not already the owned copy.
                        UndubUtils.backupConfigFile(context, usaIni);
                        if (!patchOwned) {
                            UndubUtils.writeFileAtomically(usaPatch, undubPatch);
                        }
                        // HostFS is removed from both lists so duplicates go away. Enable is then
                        // rebuilt from the stripped list through CollectionUtils.O0, and Disable
                        // is written without it.
                        ArrayList enabledWithoutHostFs = new ArrayList();
                        for (Object patch : enabled) {
                            if (!Intrinsics.areEqual((String) patch, "Persona Japanese HostFS")) {
                                enabledWithoutHostFs.add(patch);
                            }
                        }
                        UndubUtils.setIniValues(lines, "Patches", "Enable", CollectionsKt.plus(enabledWithoutHostFs, "Persona Japanese HostFS"));
                        ArrayList disabledWithoutHostFs = new ArrayList();
                        for (Object patch : disabled) {
                            if (!Intrinsics.areEqual((String) patch, "Persona Japanese HostFS")) {
                                disabledWithoutHostFs.add(patch);
                            }
                        }
                        UndubUtils.setIniValues(lines, "Patches", "Disable", disabledWithoutHostFs);
                        // HostFs is set to true in the USA INI before it is joined with newlines
                        // and written.
                        UndubUtils.setIniValues(lines, "EmuCore", "HostFs", CollectionsKt.listOf("true"));
                        String iniText = CollectionsKt.joinToString(lines, "\n", "", "", -1, "...", null);
                        Charset charset = Charsets.UTF_8;
                        byte[] bytes = iniText.getBytes(charset);
                        bytes.getClass();
                        UndubUtils.writeFileAtomically(usaIni, bytes);
                        UndubUtils.requireGameplayStopped();
                        // The ELF boots with the CRC-only settings file; it must mirror the USA profile.
                        File elfProfile = new File(gameSettingsDir, "94A82AAA.ini").getCanonicalFile();
                        if (!Intrinsics.areEqual(elfProfile.getParentFile(), gameSettingsDir.getCanonicalFile())) {
                            Intrinsics.throwIllegalState("Check failed.");
                            return null;
                        }
                        if (!elfProfile.isFile()) {
                            Intrinsics.throwIllegalState("Japanese ELF pairing profile missing.");
                            return null;
                        }
                        byte[] elfProfileBytes = FilesKt.readBytes(elfProfile);
                        // DiscPath is read from the CRC INI with a leading byte-order mark handled
                        // by TextUtils.W, and must equal the list built from discPath alone.
                        List pairedDiscPath = UndubUtils.readIniValues("EmuCore", "DiscPath", StringsKt.lines(StringsKt.removePrefix(new String(elfProfileBytes, charset), "\ufeff")));
                        if (!pairedDiscPath.equals(CollectionsKt.listOf(discPath))) {
                            Intrinsics.throwIllegalState("Japanese ELF ISO pairing changed.");
                            return null;
                        }
                        if (!usaIni.isFile()) {
                            Intrinsics.throwIllegalState("USA configuration profile missing.");
                            return null;
                        }
                        // The USA INI is read again from disk, so what gets checked and copied is
                        // what was just written, not the in-memory lines.
                        ArrayList usaLines = new ArrayList(StringsKt.lines(StringsKt.removePrefix(FilesKt.readText(usaIni, charset), "\ufeff")));
                        if (!UndubUtils.readIniValues("Patches", "Enable", usaLines).contains("Persona Japanese HostFS")) {
                            Intrinsics.throwIllegalState("Check failed.");
                            return null;
                        }
                        if (UndubUtils.readIniValues("Patches", "Disable", usaLines).contains("Persona Japanese HostFS")) {
                            Intrinsics.throwIllegalState("Check failed.");
                            return null;
                        }
                        // The USA lines, with the paired DiscPath and HostFs=true added, form the
                        // content the CRC INI must hold. The text is trimmed through TextUtils.o0
                        // and ends with a single newline.
                        UndubUtils.setIniValues(usaLines, "EmuCore", "DiscPath", pairedDiscPath);
                        UndubUtils.setIniValues(usaLines, "EmuCore", "HostFs", CollectionsKt.listOf("true"));
                        byte[] syncedBytes = (StringsKt.trimEnd(CollectionsKt.joinToString(usaLines, "\n", "", "", -1, "...", null)).toString() + "\n").getBytes(charset);
                        syncedBytes.getClass();
                        // On a difference, the file is backed up and read again. If it no longer
                        // matches the bytes read earlier, something else changed it, and the
                        // launch stops instead of overwriting it.
                        if (!Arrays.equals(elfProfileBytes, syncedBytes)) {
                            UndubUtils.backupConfigFile(context, elfProfile);
                            byte[] currentBytes = FilesKt.readBytes(elfProfile);
                            if (!Arrays.equals(currentBytes, elfProfileBytes)) {
                                Intrinsics.throwIllegalState("ELF profile changed during synchronization.");
                                return null;
                            }
                            UndubUtils.writeFileAtomically(elfProfile, syncedBytes);
                        }
                        // The written CRC INI is read back and must show the paired DiscPath,
                        // HostFs=true and HostFS enabled before the ELF is used.
                        List syncedLines = StringsKt.lines(FilesKt.readText(elfProfile, charset));
                        if (!UndubUtils.readIniValues("EmuCore", "DiscPath", syncedLines).equals(pairedDiscPath)) {
                            Intrinsics.throwIllegalState("Check failed.");
                            return null;
                        }
                        if (!UndubUtils.readIniValues("EmuCore", "HostFs", syncedLines).equals(CollectionsKt.listOf("true"))) {
                            Intrinsics.throwIllegalState("Check failed.");
                            return null;
                        }
                        if (!UndubUtils.readIniValues("Patches", "Enable", syncedLines).contains("Persona Japanese HostFS")) {
                            Intrinsics.throwIllegalState("Check failed.");
                            return null;
                        }
                        Log.i("PersonaUndub", "PERSONA_ELF_PROFILE_SYNC_OK crc=94A82AAA sha256=" + UndubUtils.sha256OfFile(elfProfile));
                        Log.i("PersonaUndub", "PERSONA_VOICE_JAPANESE_READY serial=SLUS-21621 crc=94A82AAA commands=18715");
                        // From here the ELF path replaces the disc path as the return value, and
                        // later tells the profile code that this is a Japanese launch.
                        launchPath = undubElf.getAbsolutePath();
                        launchPath.getClass();
                    } else {
                        // An English launch undoes leftover Undub settings only if an owned patch
                        // exists or HostFS is still enabled: HostFS moves from Enable to Disable
                        // and HostFs becomes false.
                        if (patchOwned || enabled.contains("Persona Japanese HostFS")) {
                            UndubUtils.backupConfigFile(context, usaIni);
                            ArrayList enabledWithoutHostFs = new ArrayList();
                            for (Object patch : enabled) {
                                if (!Intrinsics.areEqual((String) patch, "Persona Japanese HostFS")) {
                                    enabledWithoutHostFs.add(patch);
                                }
                            }
                            UndubUtils.setIniValues(lines, "Patches", "Enable", enabledWithoutHostFs);
                            UndubUtils.setIniValues(lines, "Patches", "Disable", CollectionsKt.plus(disabled, "Persona Japanese HostFS"));
                            UndubUtils.setIniValues(lines, "EmuCore", "HostFs", CollectionsKt.listOf("false"));
                            String iniText = CollectionsKt.joinToString(lines, "\n", "", "", -1, "...", null);
                            byte[] bytes = iniText.getBytes(Charsets.UTF_8);
                            bytes.getClass();
                            UndubUtils.writeFileAtomically(usaIni, bytes);
                            if (patchOwned) {
                                // An owned patch is moved aside rather than deleted, to a hidden
                                // name made unique by System.nanoTime(). It stays in the same
                                // folder, which is why an atomic move is possible.
                                File disabledPatch = new File(patchesDir, ".persona-undub-disabled-" + System.nanoTime() + ".bin");
                                Files.move(usaPatch.toPath(), disabledPatch.toPath(), StandardCopyOption.ATOMIC_MOVE);
                            }
                            Log.i("PersonaUndub", "PERSONA_VOICE_ENGLISH_READY");
                        }
                        UndubUtils.disableJapaneseHostFsProfile(context, gameSettingsDir);
                    }
                }
            }
            Set builtins = builtinPatches;
            File gameDataDir = getGameDataDir(context);
            String normalizedCrc = normalizeCrc(crc);
            // The voice flag comes from the path actually being launched, not from the stored
            // preference, so an English fallback is recorded as English.
            boolean japanese = UndubUtils.isUndubElfPath(launchPath);
            File settingsDir = new File(gameDataDir, "gamesettings");
            File baseIni = new File(settingsDir, serial + "_" + normalizedCrc + ".ini");
            File crcIni = new File(settingsDir, normalizedCrc.concat(".ini"));
            // A Japanese launch reads the CRC-only INI. Otherwise the serial_CRC INI is used when
            // present, else the CRC-only one. For example, SLUS-21621 with CRC "0x94a82aaa" gives
            // SLUS-21621_94A82AAA.ini, then 94A82AAA.ini.
            File settingsIni = japanese ? crcIni : !baseIni.isFile() ? crcIni : baseIni;
            String iniContents = settingsIni.isFile() ? FilesKt.readText(settingsIni, Charsets.UTF_8) : "";
            Set enabledPatches = CollectionsKt.toSet(parseIniValues(iniContents, "Patches", "Enable"));
            Set disabledPatches = CollectionsKt.toSet(parseIniValues(iniContents, "Patches", "Disable"));
            // The recorded patch set is taken from the Enable and Disable sets together with
            // builtinPatches, so it only holds names that readStateMetadata will accept.
            Set profilePatches = CollectionsKt.intersect(SetsKt.minus(enabledPatches, (Iterable) disabledPatches), builtins);
            ArrayList patchFiles = new ArrayList();
            boolean hasExternalPatches = false;
            // PNACH files in patches and cheats whose names match the serial or CRC through
            // StringMatching.z are recorded as "folder/name:sha256". Managed files in patches are
            // skipped. Any recorded file marks the launch as external, and a folder that cannot be
            // listed counts as empty.
            for (String folder : CollectionsKt.listOf(new String[]{"patches", "cheats"})) {
                File[] listFiles = new File(gameDataDir, folder).listFiles();
                if (listFiles == null) {
                    listFiles = new File[0];
                }
                for (File candidate : listFiles) {
                    if (candidate.isFile() && FilesKt.getExtension(candidate).equalsIgnoreCase("pnach")) {
                        String name = candidate.getName();
                        name.getClass();
                        if (!StringsKt.startsWith(name, serial, true)) {
                            String name2 = candidate.getName();
                            name2.getClass();
                            if (!StringsKt.startsWith(name2, normalizedCrc, true)) {
                                continue;
                            }
                        }
                        if (!Intrinsics.areEqual(folder, "patches") || !UndubUtils.isUndubPatchInstalled(context, candidate)) {
                            patchFiles.add(folder + "/" + candidate.getName() + ":" + sha256Of(candidate));
                            hasExternalPatches = true;
                        }
                    }
                }
            }
            GameProfile gameProfile = GameProfileRepository.loadProfile(serial);
            // The INI value for GS LoadTextureReplacements is lower-cased with Locale.US. "0" and
            // "false" turn replacements off and "1" and "true" turn them on, so "TRUE" gives true.
            // Any other text, or no value, falls back to the game profile's setting.
            String textureSetting = (String) CollectionsKt.lastOrNull(parseIniValues(iniContents, "GS", "LoadTextureReplacements"));
            if (textureSetting != null) {
                Locale locale = Locale.US;
                locale.getClass();
                textureSetting = textureSetting.toLowerCase(locale);
                textureSetting.getClass();
            }
            boolean textureReplacements;
            if (textureSetting == null) {
                textureReplacements = gameProfile.settings.loadTextureReplacements;
            } else {
                switch (textureSetting) {
                    case "0":
                    case "false":
                        textureReplacements = false;
                        break;
                    case "1":
                    case "true":
                        textureReplacements = true;
                        break;
                    default:
                        textureReplacements = gameProfile.settings.loadTextureReplacements;
                        break;
                }
            }
            Set allowedEnabled = SetsKt.plus(SetsKt.plus(builtins, "Persona_Mod_Manager_Exact_CRC_Scope_V1"), "Persona Japanese HostFS");
            // The scope marker is in both lists and every built-in patch is in exactly one of them.
            boolean scopeConsistent = false;
            if (enabledPatches.contains("Persona_Mod_Manager_Exact_CRC_Scope_V1") && disabledPatches.contains("Persona_Mod_Manager_Exact_CRC_Scope_V1")) {
                scopeConsistent = true;
                for (Object patch : builtins) {
                    if (enabledPatches.contains((String) patch) == disabledPatches.contains((String) patch)) {
                        scopeConsistent = false;
                        break;
                    }
                }
            }
            // Automatic restore is offered only for SLUS-21621 / 94A82AAA with no external patch
            // files, only allowed names enabled, consistent scope, and a patch state not marked
            // modified.
            boolean automaticRestore = false;
            if (serial.equals("SLUS-21621") && normalizedCrc.equals("94A82AAA") && !hasExternalPatches) {
                boolean onlyAllowedEnabled = true;
                for (Object patch : enabledPatches) {
                    if (!allowedEnabled.contains((String) patch)) {
                        onlyAllowedEnabled = false;
                        break;
                    }
                }
                automaticRestore = onlyAllowedEnabled && scopeConsistent && !gameProfile.patchState.modified;
            }
            bootProfile = new BootProfile(serial, normalizedCrc, japanese, textureReplacements, profilePatches, CollectionsKt.sorted(patchFiles), automaticRestore);
            String loggedCrc = normalizeCrc(crc);
            // The volatile field is read again for each logged value, and a null field logs as
            // null.
            BootProfile current = bootProfile;
            Boolean loggedJapanese = current != null ? Boolean.valueOf(current.japanese) : null;
            BootProfile current2 = bootProfile;
            Boolean loggedHd = current2 != null ? Boolean.valueOf(current2.hd) : null;
            BootProfile current3 = bootProfile;
            Set loggedPatches = current3 != null ? current3.patches : null;
            Log.i("PersonaState", "PERSONA_STATE_BOOT_PROFILE serial=" + serial + " crc=" + loggedCrc + " japanese=" + loggedJapanese + " hd=" + loggedHd + " patches=" + loggedPatches);
            return launchPath;
        } catch (Throwable undeclared) {
            // Checked exceptions from the file and hash helpers leave unchanged through
            // sneakyThrow, although the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Only slots 0 to 9 are accepted, so 10 or -1 returns null. The native path is canonicalized,
     * which resolves links and "..", so the same file is always named the same way. A null or
     * rejected path returns null.
     */
    public static final File getSaveSlotFile(int i) throws IOException {
        if (i < 0 || i >= 10) {
            Intrinsics.throwIllegalState("Check failed.");
            return null;
        }
        String gamePathSlot = NativeApp.getGamePathSlot(i);
        if (gamePathSlot == null) {
            Intrinsics.throwIllegalState("Save slot path unavailable.");
            return null;
        }
        if (!StringsKt.isBlank(gamePathSlot)) {
            File canonicalFile = new File(gamePathSlot).getCanonicalFile();
            canonicalFile.getClass();
            return canonicalFile;
        }
        Intrinsics.throwIllegalState("Check failed.");
        return null;
    }

    /**
     * The sidecar records schema 1, the creation time, the state file's size and SHA-256, and the
     * full profile. The state file must be complete before this call, because its size and hash
     * are taken here.
     */
    public static final void writeStateMetadata(File file, BootProfile profile) throws IOException, NoSuchAlgorithmException, JSONException {
        JSONObject metadata = new JSONObject();
        metadata.put("schema", 1);
        metadata.put("createdAt", System.currentTimeMillis());
        metadata.put("stateBytes", file.length());
        metadata.put("stateSha256", sha256Of(file));
        JSONObject profileJson = new JSONObject();
        profileJson.put("serial", profile.serial);
        profileJson.put("crc", profile.crc);
        profileJson.put("japanese", profile.japanese);
        profileJson.put("hd", profile.hd);
        profileJson.put("patches", new JSONArray(CollectionsKt.sorted(profile.patches)));
        profileJson.put("patchFiles", new JSONArray(profile.patchFiles));
        profileJson.put("automaticRestore", profile.automaticRestore);
        metadata.put("profile", profileJson);
        File metadataFile = getMetadataFile(file);
        // The temporary file is created in the state's own folder, so the atomic move stays on one
        // file system. sync() pushes the bytes to disk before the rename makes them visible.
        File tempFile = File.createTempFile(".persona-state-", ".partial", file.getParentFile());
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            try {
                String text = metadata.toString(2);
                text.getClass();
                byte[] bytes = text.getBytes(Charsets.UTF_8);
                bytes.getClass();
                fileOutputStream.write(bytes);
                fileOutputStream.getFD().sync();
            } catch (Throwable th) {
                CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
            Files.move(tempFile.toPath(), metadataFile.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            // Read the written metadata back to make sure it round-trips.
            if (!Intrinsics.areEqual(readStateMetadata(file), profile)) {
                throw new IllegalStateException("Check failed.");
            }
        } catch (Throwable th) {
            if (tempFile.exists()) {
                tempFile.delete();
            }
            throw th;
        }
        if (tempFile.exists()) {
            tempFile.delete();
        }
    }

    /**
     * Returns null when there is no sidecar, which callers treat as a legacy state. The sidecar
     * must be 1 to 65,536 bytes long, with schema 1 and a size and SHA-256 that still match the
     * state file; every load hashes the whole state file. Missing JSON keys throw instead of
     * returning null.
     */
    public static final BootProfile readStateMetadata(File file) {
        try {
            File metadataFile = getMetadataFile(file);
            if (!metadataFile.isFile()) {
                return null;
            }
            long length = metadataFile.length();
            if (1 <= length && length < 65537) {
                JSONObject metadata = new JSONObject(FilesKt.readText(metadataFile, Charsets.UTF_8));
                if (metadata.getInt("schema") != 1) {
                    Intrinsics.throwIllegalState("Check failed.");
                    return null;
                }
                if (metadata.getLong("stateBytes") != file.length()) {
                    Intrinsics.throwIllegalState("Check failed.");
                    return null;
                }
                if (!Intrinsics.areEqual(metadata.getString("stateSha256"), sha256Of(file))) {
                    Intrinsics.throwIllegalState("State metadata checksum mismatch. Use a verified backup.");
                    return null;
                }
                JSONObject profileJson = metadata.getJSONObject("profile");
                JSONArray patchesJson = profileJson.getJSONArray("patches");
                patchesJson.getClass();
                Set patches = CollectionsKt.toSet(jsonArrayToStrings(patchesJson));
                // An empty patch list passes, since builtinPatches contains every element of an
                // empty set.
                if (!builtinPatches.containsAll((Collection) patches)) {
                    Intrinsics.throwIllegalState("Unknown built-in state patch.");
                    return null;
                }
                String serial = profileJson.getString("serial");
                serial.getClass();
                String crc = profileJson.getString("crc");
                crc.getClass();
                // The CRC is normalized on read, so "0x94a82aaa" in a sidecar compares equal to a
                // profile holding "94A82AAA".
                String normalizedCrc = normalizeCrc(crc);
                boolean japanese = profileJson.getBoolean("japanese");
                boolean hd = profileJson.getBoolean("hd");
                JSONArray patchFilesJson = profileJson.getJSONArray("patchFiles");
                patchFilesJson.getClass();
                return new BootProfile(serial, normalizedCrc, japanese, hd, patches, jsonArrayToStrings(patchFilesJson), profileJson.getBoolean("automaticRestore"));
            }
            Intrinsics.throwIllegalState("Invalid state metadata size.");
            return null;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The sidecar sits next to the state file, named from the state's file name and
     * ".persona.json" through FileNameSuffixes.i.
     */
    public static final File getMetadataFile(File file) {
        return new File(file.getParentFile(), Intrinsics.stringPlus(file.getName(), ".persona.json"));
    }

    /**
     * Copies each element with getString, index by index, so the list keeps the array's order; an
     * empty array gives an empty list.
     */
    public static final ArrayList jsonArrayToStrings(JSONArray jsonArray) throws JSONException {
        IntRange indices = RangesKt.until(0, jsonArray.length());
        ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (true) {
            IntIterator rangeIterator = (IntIterator) iterator;
            if (!rangeIterator.hasNext()) {
                return values;
            }
            values.add(jsonArray.getString(rangeIterator.nextInt()));
        }
    }

    /**
     * The app's canonical data root must be the parent of the native HostFS folder; for a HostFS
     * folder at <root>/hostfs that parent is <root>. Otherwise the mismatch is reported and null
     * is returned.
     */
    public static final File getGameDataDir(Context context) throws IOException {
        EmulatorApplication.Companion.getClass();
        String dataRoot = AppHelper.getDataDir(context);
        File canonicalFile = new File(dataRoot).getCanonicalFile();
        String hostfsDir = NativeApp.getHostfsDir();
        if (Intrinsics.areEqual(canonicalFile, new File(hostfsDir).getCanonicalFile().getParentFile())) {
            canonicalFile.getClass();
            return canonicalFile;
        }
        Intrinsics.throwIllegalState("Native game data root mismatch.");
        return null;
    }

    /**
     * Streams the file through SHA-256 in 256 KiB reads until read returns -1, so large state
     * files are never held in memory at once. The stream is closed on both paths, and the digest
     * bytes become the returned string through ArrayUtils2.z0.
     */
    public static final String sha256Of(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[262144];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read < 0) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(fileInputStream, th);
            throw th;
        }
        fileInputStream.close();
        byte[] digest = messageDigest.digest();
        digest.getClass();
        return ArraysKt.joinToString(digest, "", "", "", -1, "...", (Function1<Byte, CharSequence>) value -> (CharSequence) new SelectorFunction(3).transform(value));
    }

    /**
     * The trimmed value goes through TextUtils.W for "0x" and then "0X", and is upper-cased with
     * Locale.US so the result does not depend on the device language. For example, "94a82aaa"
     * becomes "94A82AAA".
     */
    public static final String normalizeCrc(String value) {
        String stripped = StringsKt.removePrefix(StringsKt.removePrefix(StringsKt.trim(value).toString(), "0x"), "0X");
        Locale locale = Locale.US;
        locale.getClass();
        String upperCase = stripped.toUpperCase(locale);
        upperCase.getClass();
        return upperCase;
    }

    /**
     * Reads the text line by line and tracks the current section. A bracketed line such as
     * "[Patches]" sets it to the text between its first and last characters. Lines before any
     * header belong to the empty section, and section names match case-insensitively. Every
     * matching key line adds its trimmed value, so repeated keys return all values in file order.
     */
    public static final List parseIniValues(String text, String section, String key) {
        List values = CollectionsKt.createListBuilder();
        String currentSection = "";
        for (String line : StringsKt.lines(text)) {
            String trimmed = StringsKt.trim(line).toString();
            if (StringsKt.startsWith(trimmed, "[", false) && StringsKt.endsWith(trimmed, "]", false)) {
                currentSection = trimmed.substring(1, trimmed.length() - 1);
            } else if (currentSection.equalsIgnoreCase(section) && StringsKt.contains(trimmed, '=', false) && StringsKt.equals(StringsKt.trim(StringsKt.substringBefore(trimmed, '=', trimmed)).toString(), key, true)) {
                values.add(StringsKt.trim(StringsKt.substringAfter(trimmed, '=', trimmed)).toString());
            }
        }
        return CollectionsKt.build(values);
    }

    /**
     * Throws the given throwable unchecked, since the cast to T is erased. The declared return
     * type only lets callers write "throw sneakyThrow(e)"; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
