/*
 * Bundles fifteen unrelated callbacks into one Action. A constructor stores an integer variant and
 * up to four argument objects, and run() switches on the variant and casts the four slots to
 * whatever types that case needs. The cases write a compressed process-exit report, move a macro
 * layout, save macro key assignments, reset settings categories, complete a multipart report
 * upload, import shaders and toggle UI state. Most cases return Unit.INSTANCE, but variant 8
 * returns a list, 9 a Boolean, 10 a Long and 13 a String or null. Any throwable from a case leaves
 * run() unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import android.view.View;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kr.co.iefriends.pcsx2.NativeApp;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatefulTask implements Function0<Object> {

    /* Selects which action run() performs. */
    public final int variant;

    /**
     * Four untyped argument slots whose meaning depends on variant; each case casts them, so
     * passing objects of the wrong type for a variant fails with ClassCastException only when
     * run() is called.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Builds variant 8: items, key, flags and state fill the first four slots, and the label
     * argument is not stored.
     */
    public StatefulTask(ArrayList items, String key, String label, boolean[] flags, MutableState state) {
        this.variant = 8;
        this.first = items;
        this.second = key;
        this.third = flags;
        this.fourth = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        try {
            // Index counter used only by variant 8; variant 9 also reads it, where it is still
            // zero.
            int i = 0;
            switch (this.variant) {
                case 0: {
                    Context context = (Context) this.first;
                    RunInfo runInfo = (RunInfo) this.second;
                    File directory = (File) this.third;
                    StringEncoder stringEncoder = (StringEncoder) this.fourth;
                    // Writes a plain-text report of recent process exits, passed through
                    // stringEncoder and gzip-compressed into exit-info.txt.gz inside directory.
                    List recentExits = ExitInfoReader.recentExits(context, 8);
                    int gamePid = runInfo.pid;
                    StringBuilder sb = new StringBuilder();
                    // With no records the report is a single explanatory line rather than an empty
                    // file.
                    if (recentExits.isEmpty()) {
                        sb.append("No exit records are available (Android 11 or later keeps them).\n");
                    } else {
                        // Locale.US keeps the timestamp layout fixed regardless of the device
                        // language; the zone offset is included so times can be compared across
                        // devices.
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", Locale.US);
                        Iterable records = recentExits;
                        Iterator it = records.iterator();
                        while (it.hasNext()) {
                            ExitRecord exitRecord = (ExitRecord) it.next();
                            sb.append("pid=");
                            int pid = exitRecord.pid;
                            long timestamp = exitRecord.timestamp;
                            sb.append(pid);
                            // Flags the record whose pid matches the pid saved in runInfo so the
                            // game's own exit stands out among other processes.
                            if (exitRecord.pid == gamePid) {
                                sb.append("  <- the process that was running the game");
                            }
                            sb.append('\n');
                            sb.append("  time=" + dateFormat.format(new Date(timestamp)) + " (ms=" + timestamp + ")");
                            sb.append('\n');
                            sb.append("  reason=" + exitRecord.reason() + " (" + exitRecord.reasonCode + ") status=" + exitRecord.status + " importance=" + exitRecord.importance);
                            sb.append('\n');
                            sb.append("  process=" + exitRecord.processName + " pss=" + exitRecord.pssKb + "KB rss=" + exitRecord.rssKb + "KB");
                            sb.append('\n');
                            sb.append("  description=".concat(exitRecord.description));
                            sb.append('\n');
                        }
                    }
                    String report = sb.toString();
                    GZIPOutputStream gzipStream = new GZIPOutputStream(new BufferedOutputStream(new FileOutputStream(new File(directory, "exit-info.txt.gz")), 8192));
                    try {
                        // The report goes through stringEncoder before being converted to bytes,
                        // so the file holds the encoded form, not the raw text.
                        byte[] bytes = stringEncoder.encode(report).getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        gzipStream.write(bytes);
                    } catch (Throwable th) {
                        // On any failure the stream is closed with the original throwable kept as
                        // the primary error, then it propagates out of run().
                        try {
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(gzipStream, th);
                        }
                    }
                    // Closing the gzip stream writes its trailer; without it the file would not be
                    // a valid gzip archive.
                    gzipStream.close();
                    return Unit.INSTANCE;
                }
                case 1: {
                    Float x = (Float) this.first;
                    MacroLayout macroLayout = (MacroLayout) this.second;
                    Float y = (Float) this.third;
                    CoroutineScope scope = (CoroutineScope) this.fourth;
                    // Only reacts when x or y actually changed, so repeated calls with the same
                    // position do not restart the job.
                    if (!x.equals(macroLayout.x) || !y.equals(macroLayout.y)) {
                        macroLayout.x = x;
                        macroLayout.y = y;
                        CoroutineContext dispatchTarget = Dispatchers.getDefault();
                        // Replaces the layout's job with a new coroutine task for the new
                        // position, then marks the holder flag true, ready false and pending true
                        // until that work finishes.
                        macroLayout.job = BuildersKt.launch(scope, dispatchTarget, CoroutineStart.DEFAULT, new MacroPlacementTask(macroLayout, x, y, null));
                        macroLayout.holder.flag.setValue(Boolean.TRUE);
                        macroLayout.ready = false;
                        macroLayout.pending = true;
                    }
                    return Unit.INSTANCE;
                }
                case 2:
                    // Launches a LaunchBlock built from the second, third and fourth slots inside
                    // the scope held in the first slot.
                    BuildersKt.launch((CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock((Function0) this.second, (kotlin.jvm.functions.Function1) this.third, (MutableState) this.fourth, null, 13));
                    return Unit.INSTANCE;
                case 3: {
                    String address = (String) this.first;
                    String text = (String) this.second;
                    String currentAddress = (String) this.third;
                    Transformer transformer = (Transformer) this.fourth;
                    if (address.length() == 0) {
                        address = "0.0.0.0";
                        if (!Intrinsics.areEqual(currentAddress, "0.0.0.0")) {
                            address = "";
                        }
                    }
                    FeatureFlags.configure(address, new TransformLambda(transformer, 2), text, false, null, 120);
                    return Unit.INSTANCE;
                }
                case 4: {
                    Enum macroKey = (Enum) this.first;
                    List actionStack = (List) this.second;
                    Function0 onSaved = (Function0) this.third;
                    Function0 onClosed = (Function0) this.fourth;
                    // Saves macro key assignments: keeps only action-map keys whose integer value
                    // matches a code in MacroStore.R, joins them with commas and stores them under
                    // "touch.macro." plus the macro key's name.
                    actionStack.getClass();
                    Map actionMap = MacroStore.stateOf(actionStack).actions;
                    actionMap.getClass();
                    Iterable entries = PadPrefs.profiles;
                    HashSet codes = new HashSet();
                    for (PadProfile entry : (Iterable<PadProfile>) entries) {
                        codes.add(Integer.valueOf(entry.defaultKeyCode));
                    }
                    Iterable keyCodes = CollectionsKt.toList(actionMap.keySet());
                    ArrayList macroCodes = new ArrayList();
                    for (Object code : keyCodes) {
                        // Example: action-map keys 7, 12 and 99 with macro codes {7, 12} give
                        // "7,12", in the order keysOf returns the keys.
                        if (codes.contains(Integer.valueOf(((Number) code).intValue()))) {
                            macroCodes.add(code);
                        }
                    }
                    String joined = CollectionsKt.joinToString(macroCodes, ",", "", "", -1, "...", null);
                    SharedPreferences.Editor editor = LayoutHelpers.getSharedPrefsEditor(EmulatorApplication.Companion);
                    editor.putString("touch.macro." + macroKey.name(), joined);
                    editor.apply();
                    // After saving, the pending edit is cleared and rev is bumped so observers
                    // reload, and only then do the save and close callbacks run, in that order.
                    MacroStore.pending = null;
                    MutableIntState revision = MacroStore.rev;
                    revision.setIntValue(revision.getIntValue() + 1);
                    onSaved.invoke();
                    onClosed.invoke();
                    return Unit.INSTANCE;
                }
                case 5: {
                    String text = (String) this.first;
                    // A non-null text is stored for the slot index read from the second cursor,
                    // while null clears that slot. Either way the third holder is reset and the
                    // fourth counter is bumped.
                    if (text != null) {
                        SettingsStore.setText(((MutableIntState) this.second).getIntValue(), text);
                    } else {
                        SettingsStore.clear(((MutableIntState) this.second).getIntValue());
                    }
                    ((MutableState) this.third).setValue(null);
                    MutableIntState intCursor = (MutableIntState) this.fourth;
                    intCursor.setIntValue(intCursor.getIntValue() + 1);
                    return Unit.INSTANCE;
                }
                case 6: {
                    Function0 onDismiss = (Function0) this.first;
                    MutableState busyState = (MutableState) this.second;
                    MutableState innerSelection = (MutableState) this.third;
                    MutableState outerSelection = (MutableState) this.fourth;
                    // Back-style dismissal that does nothing while busy. It clears the inner
                    // selection first, then the outer one, and calls onDismiss only when both are
                    // already null, so three presses may be needed to close.
                    if (!((Boolean) busyState.getValue()).booleanValue()) {
                        if (((Integer) innerSelection.getValue()) != null) {
                            innerSelection.setValue(null);
                        } else if (((Integer) outerSelection.getValue()) != null) {
                            outerSelection.setValue(null);
                        } else {
                            onDismiss.invoke();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    Context context = (Context) this.first;
                    SharedPreferences sharedPreferences = (SharedPreferences) this.second;
                    MutableState shownState = (MutableState) this.third;
                    MutableState errorState = (MutableState) this.fourth;
                    try {
                        // Opens the link with ACTION_VIEW using the given context.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/+EXAMPLE_INVITE")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.getClass();
                        context.startActivity(intent);
                        // The shown marker is recorded only after startActivity returns without an
                        // exception.
                        InviteNotice.markShown(sharedPreferences, shownState);
                    } catch (Exception e) {
                        // Any failure to start the activity is turned into an error message in
                        // errorState instead of propagating.
                        errorState.setValue("Unable to open Telegram link.");
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    Iterable items = (ArrayList) this.first;
                    String key = (String) this.second;
                    boolean[] flags = (boolean[]) this.third;
                    MutableState state = (MutableState) this.fourth;
                    // Turns each label/flag pair into a PickItem whose id is "pick.", the key, "."
                    // and the zero-based index. For example, key "region" with two items gives
                    // "pick.region.0" and "pick.region.1", each with a PickCallback bound to its
                    // index, flags and state.
                    ArrayList pickItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (Object item : items) {
                        int next = i + 1;
                        // Guards against the index wrapping past Integer.MAX_VALUE and going
                        // negative.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String label = (String) ((Pair) item).getFirst();
                        ((Boolean) ((Pair) item).getSecond()).getClass();
                        pickItems.add(new CommandItem(label, "pick." + key + "." + i, new PickCallback(i, 2, flags, state)));
                        i = next;
                    }
                    return pickItems;
                }
                case 9:
                    // True when the first provider is true, or when the set contains the third
                    // slot's string and the fourth provider is true.
                    return Boolean.valueOf(((Boolean) ((Function0) this.first).invoke()).booleanValue() || (((Set) this.second).contains((String) this.third) && ((Boolean) ((Function0) this.fourth).invoke()).booleanValue()) || i != 0);
                case 10: {
                    // Completes a multipart upload by sending a body with uploadId and a parts
                    // array of partNumber/etag objects, sorted by the NodeOrder(22) comparator.
                    MetadataRepo metadataRepo = (MetadataRepo) this.first;
                    ReportRequest reportRequest = (ReportRequest) this.second;
                    UploadState uploadState = (UploadState) this.third;
                    String uploadId = (String) this.fourth;
                    ApiClient apiClient = metadataRepo.client;
                    String reportId = reportRequest.reportId;
                    String fileName = uploadState.fileName;
                    String token = reportRequest.token;
                    ArrayList parts = uploadState.parts;
                    // These getClass calls throw NullPointerException early when the client, file
                    // name or upload id is null.
                    apiClient.getClass();
                    fileName.getClass();
                    uploadId.getClass();
                    JSONObject body = new JSONObject().put("uploadId", uploadId);
                    JSONArray partsArray = new JSONArray();
                    for (PartRecord partRecord : (List<PartRecord>) CollectionsKt.sortedWith(parts, new PartOrder(22))) {
                        partsArray.put(new JSONObject().put("partNumber", partRecord.partNumber).put("etag", partRecord.etag));
                    }
                    JSONObject completeBody = body.put("parts", partsArray);
                    // POSTs to "/v1/reports/" + reportId + "/files/" + fileName + "/complete" with
                    // the report's token, and returns the response's size field, or -1 when it is
                    // absent.
                    String path = LayoutHelpers.joinFive("/v1/reports/", reportId, "/files/", fileName, "/complete");
                    completeBody.getClass();
                    return Long.valueOf(apiClient.post(path, completeBody, token).optLong("size", -1L));
                }
                case 11: {
                    // Resets one settings category to defaults, then clears busyState. If an
                    // exception escapes, busyState is left unchanged.
                    Category category = (Category) this.first;
                    ProfileHolder profileHolder = (ProfileHolder) this.second;
                    MutableState selectionState = (MutableState) this.third;
                    MutableState busyState = (MutableState) this.fourth;
                    if (category == Category.Controls) {
                        SettingsStore settingsStore = SettingsStore.INSTANCE;
                        Slot gameSelection = (Slot) selectionState.getValue();
                        String gameId = gameSelection != null ? gameSelection.id() : null;
                        EmulatorApplication.Companion.getClass();
                        SharedPreferences prefs = AppHelper.prefs();
                        // Takes a snapshot of every stored preference key before any removals are
                        // queued.
                        Iterable keys = CollectionsKt.toList((Iterable) prefs.getAll().keySet());
                        Iterable toRemove;
                        // Without a selected game, global controls are reset: every "pad." key
                        // except "pad.profiles" is removed. With a game, only keys beginning with
                        // "game.", the id and "." are removed, for example "game.ABC.pad.up" when
                        // the id is ABC.
                        if (gameId == null || gameId.length() == 0) {
                            ArrayList padKeys = new ArrayList();
                            for (Object key : keys) {
                                String name = (String) key;
                                name.getClass();
                                if (StringsKt.startsWith(name, "pad.", false) && !name.equals("pad.profiles")) {
                                    padKeys.add(key);
                                }
                            }
                            toRemove = padKeys;
                        } else {
                            String prefix = LayoutHelpers.joinThreeBuilder("game.", gameId, ".");
                            ArrayList gameKeys = new ArrayList();
                            for (Object key : keys) {
                                String name = (String) key;
                                name.getClass();
                                if (StringsKt.startsWith(name, prefix, false)) {
                                    gameKeys.add(key);
                                }
                            }
                            toRemove = gameKeys;
                        }
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.getClass();
                        Iterator it = toRemove.iterator();
                        while (it.hasNext()) {
                            editor.remove((String) it.next());
                        }
                        // The global reset also writes zero for each action type's key and its
                        // ".mod" companion, so they read as explicit zeros rather than as missing.
                        if (gameId == null || gameId.length() == 0) {
                            for (GameAction actionType : GameAction.values()) {
                                editor.putInt(actionType.prefKey, 0).putInt(actionType.prefKey.concat(".mod"), 0);
                            }
                        }
                        editor.apply();
                        // Clears the selection and bumps both revision counters so UI observing
                        // config and pad state recomposes.
                        SettingsStore.selected = null;
                        MutableState configRevision = SettingsStore.configRevision;
                        configRevision.setValue(Integer.valueOf(((Number) configRevision.getValue()).intValue() + 1));
                        MutableState padRevision = SettingsStore.padRevision;
                        padRevision.setValue(Integer.valueOf(((Number) padRevision.getValue()).intValue() + 1));
                    } else if (CategoryRules.isSpecial(category)) {
                        Slot gameSelection = profileHolder.profile.getValue().selection;
                        String gameId = gameSelection != null ? gameSelection.id() : null;
                        // Per-game path: loads the game's stored JSON config, where unparsable
                        // JSON is treated as no config, and strips this category's keys. An
                        // emptied config deletes the game profile, otherwise the trimmed config is
                        // saved; the profile state is then reloaded either way.
                        if (gameId != null) {
                            EmulatorApplication.Companion.getClass();
                            String stored = AppHelper.prefs().getString("config.game.".concat(gameId), null);
                            JSONObject config;
                            if (stored != null) {
                                try {
                                    config = new JSONObject(stored);
                                } catch (Exception e) {
                                    config = null;
                                }
                            } else {
                                config = null;
                            }
                            if (config != null) {
                                List categoryKeys = (List) CategoryRules.keysByCategory.get(category);
                                if (categoryKeys == null) {
                                    categoryKeys = CollectionsKt.emptyList();
                                }
                                Iterator it = categoryKeys.iterator();
                                while (it.hasNext()) {
                                    config.remove((String) it.next());
                                }
                                if (config.length() == 0) {
                                    config = null;
                                }
                                if (config == null) {
                                    GameProfileRepository.delete(gameId);
                                } else {
                                    GameProfileRepository.save(gameId, config);
                                }
                            }
                            AppStartup.currentProfile.setValue(GameProfileRepository.load(gameId));
                        } else {
                            // Global path: each key of the category is reset to the value a fresh
                            // GameProfile produces, or removed when the defaults lack it, and the
                            // result is rebuilt and persisted.
                            MutableState profileState = AppStartup.currentProfile;
                            GameProfile gameProfile = (GameProfile) profileState.getValue();
                            gameProfile.getClass();
                            List categoryKeys = (List) CategoryRules.keysByCategory.get(category);
                            if (categoryKeys != null) {
                                JSONObject current = gameProfile.toJson();
                                JSONObject defaults = new GameProfile().toJson();
                                if (categoryKeys.contains("iopThread")) {
                                    boolean iopDefault = new GameProfile().settings.iopThread;
                                    boolean iopThread;
                                    try {
                                        // The iopThread default comes from the native side when a
                                        // native binary is present. It falls back to false when
                                        // the binary is missing or the native call throws.
                                        iopThread = !NativeApp.hasNoNativeBinary && NativeApp.iopThreadDefaultOn(iopDefault);
                                    } catch (Throwable e) {
                                        iopThread = false;
                                    }
                                    defaults.put("iopThread", iopThread);
                                }
                                for (String key : (List<String>) categoryKeys) {
                                    if (defaults.has(key)) {
                                        current.put(key, defaults.get(key));
                                    } else {
                                        current.remove(key);
                                    }
                                }
                                gameProfile = GameProfile.fromJson(current);
                            }
                            profileState.setValue(gameProfile);
                            GameProfileRepository.persist((GameProfile) AppStartup.currentProfile.getValue());
                        }
                        boolean running = ((Boolean) LayoutHelpers.getNativeReadyValue(EmulatorApplication.Companion)).booleanValue() && EmulatorApplication.eState.getValue() != EmulatorRunState.STOPPED;
                        // A blank game id is treated as no game from here on, so an empty id reset
                        // above still applies only globally.
                        if (gameId == null || StringsKt.isBlank(gameId)) {
                            gameId = null;
                        }
                        try {
                            // A running game with an id has its settings layer rebuilt and
                            // reloaded natively, an id without a running emulator only has its
                            // profile rewritten, and with no id the global profile is applied only
                            // while running. Failures here are ignored so busyState is still
                            // cleared.
                            if (gameId != null && running) {
                                GameProfile.applyTo(GameProfileRepository.forGame(gameId), GameProfileRepository.defaults(), null, gameId, 2);
                                NativeApp.reloadGameSettingsLayer();
                                GameProfileRepository.forGame(gameId).apply();
                            } else if (gameId != null) {
                                GameProfile.applyTo(GameProfileRepository.forGame(gameId), GameProfileRepository.defaults(), gameId, null, 4);
                            } else if (running) {
                                ((GameProfile) AppStartup.currentProfile.getValue()).apply();
                            }
                        } catch (Throwable e) {
                        }
                        // Performance changes also refresh the current surface while the emulator
                        // runs, if a surface exists.
                        if (running && category == Category.Performance) {
                            EmulatorApplication.Companion.getClass();
                            View viewStateTask = (View) EmulatorApplication.surface.getValue();
                            if (viewStateTask != null) {
                                viewStateTask.requestLayout();
                            }
                        }
                    }
                    busyState.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                case 12: {
                    Job cancellable = (Job) this.first;
                    Transformer transformer = (Transformer) this.second;
                    MutableState openState = (MutableState) this.third;
                    MutableState uiState = (MutableState) this.fourth;
                    // Acts only while open: it closes, cancels any job and hands the current
                    // result value to transformer. A second call while closed does nothing.
                    if (((Boolean) openState.getValue()).booleanValue()) {
                        openState.setValue(Boolean.FALSE);
                        if (cancellable != null) {
                            cancellable.cancel(null);
                        }
                        transformer.transform(((UiState) uiState.getValue()).result.value);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    Context context = (Context) this.first;
                    ContentEntry shaderSource = (ContentEntry) this.second;
                    File folder = (File) this.third;
                    String name = (String) this.fourth;
                    String imported = null;
                    try {
                        // Returns name only when the import left at least one file in folder. An
                        // empty result or any failure deletes the folder and returns null, so no
                        // partial folder remains.
                        ShaderImporter.importFolder(context, shaderSource, folder, 0);
                        if (ShaderImporter.countFiles(folder) > 0) {
                            imported = name;
                        } else {
                            FilesKt.deleteRecursively(folder);
                        }
                    } catch (Throwable th) {
                        Log.w("ShaderRepo", "folder import failed", th);
                        FilesKt.deleteRecursively(folder);
                    }
                    return imported;
                }
                case 14: {
                    Context context = (Context) this.first;
                    ShaderBundle shaderBundle = (ShaderBundle) this.second;
                    String name = (String) this.third;
                    MutableIntState intCursor = (MutableIntState) this.fourth;
                    // Imports the bundle under the given name, then bumps the counter so observers
                    // refresh.
                    ShaderCache.importBundle(context, shaderBundle.id, name);
                    intCursor.setIntValue(intCursor.getIntValue() + 1);
                    return Unit.INSTANCE;
                }
                default: {
                    MutableState expandedState = (MutableState) this.first;
                    MutableState pendingState = (MutableState) this.second;
                    MutableIntState divisorHolder = (MutableIntState) this.third;
                    MutableIntState targetHolder = (MutableIntState) this.fourth;
                    // Toggles expansion. When collapsing, the first pending integer divided by the
                    // divisor is written to the target, with the divisor clamped to at least 1,
                    // and the pending list is cleared. For example, pending [300] with divisor 4
                    // gives 75, divisor 0 gives 300, and 7 with divisor 2 truncates to 3.
                    if (((Boolean) expandedState.getValue()).booleanValue()) {
                        List pending = (List) pendingState.getValue();
                        if (pending != null) {
                            Number num = (Integer) CollectionsKt.firstOrNull(pending);
                            if (num != null) {
                                int value = num.intValue();
                                int divisor = divisorHolder.getIntValue();
                                if (divisor < 1) {
                                    divisor = 1;
                                }
                                targetHolder.setIntValue(value / divisor);
                            }
                        }
                        pendingState.setValue(null);
                    }
                    expandedState.setValue(!((Boolean) expandedState.getValue()).booleanValue());
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable as is, so checked I/O and JSON exceptions from the
            // cases reach the caller without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public StatefulTask(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /* Rethrows checked exceptions without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
