/*
 * Each action code selects one branch of invoke. Branches reset custom pause music, menu sounds or
 * library music to their defaults; wipe profiles and preferences and then restart; open a bundled
 * gzip asset; open the system settings page for this app; collect a diagnostics snapshot of the
 * running game; return the cache directory; build and sync a hash-to-serial game list; or queue a
 * GS dump. Most branches return Unit.INSTANCE, while cases 4 to 9 return a stream, an intent
 * result, a snapshot or a directory. Native and file calls are mostly wrapped, so a failure
 * becomes an ErrorResult and falls back to null, false or an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPInputStream;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kr.co.iefriends.pcsx2.NativeApp;

/** Runs one of several settings and maintenance actions, selected by {@code action}. */
public final class SettingsAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 to 11 have their own cases, and any other value takes the
     * default branch, which either refuses or queues a GS dump.
     */
    public final int action;
    public final Context context;

    public SettingsAction(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.action) {
                case 0: {
                    try {
                        // A failed delete of the stored track is ignored, so the in-memory name
                        // and the preference are still cleared.
                        new File(context.getFilesDir(), "pause_music_custom").delete();
                    } catch (Throwable ignored) {
                    }
                    PauseMusic.customName.setValue(null);
                    SharedPreferences.Editor editor = AppHelper.prefs().edit();
                    editor.remove("pauseMusic.customName");
                    editor.apply();
                    // Captured before stop, so the default track is started again only if a player
                    // existed beforehand.
                    boolean wasPlaying = PauseMusic.player != null;
                    PauseMusic.stop();
                    if (wasPlaying) {
                        PauseMusic.play(context);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Removes each menu sound file by name from the menusfx folder; every deletion
                    // has its own guard, so one failure does not stop the rest.
                    for (MenuSound sound : (Iterable<MenuSound>) MenuSound.entries) {
                        try {
                            File dir = new File(context.getFilesDir(), "menusfx");
                            dir.mkdirs();
                            new File(dir, sound.fileName).delete();
                        } catch (Throwable ignored) {
                        }
                    }
                    NavigationEvents.packName.setValue(null);
                    SharedPreferences.Editor editor = AppHelper.prefs().edit();
                    editor.remove("ui.menuSfx.packName");
                    editor.apply();
                    // Reloads the now-default sound pack only when menu sounds are enabled;
                    // otherwise the sounds are unloaded.
                    if ((Boolean) NavigationEvents.enabled.getValue()) {
                        NavigationEvents.load(context);
                    } else {
                        NavigationEvents.unload();
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Unlike the other resets, this step has no local guard: an exception here
                    // reaches the outer catch and is rethrown, and the rest of the reset is
                    // skipped.
                    LibraryMusic.customFile(context).delete();
                    LibraryMusic.customName.setValue(null);
                    SharedPreferences.Editor editor = AppHelper.prefs().edit();
                    editor.remove("ui.libraryMusic.customName");
                    editor.apply();
                    LibraryMusic.stop(context);
                    // Stopped and then started again, so playback picks up the cleared custom
                    // name.
                    LibraryMusic.play(context, true);
                    return Unit.INSTANCE;
                }
                case 3:
                    try {
                        // Profiles and preferences are cleared in separate guards, so a failure in
                        // one still lets the other run; commit writes synchronously before the
                        // restart.
                        GameProfileRepository.clear(context);
                    } catch (Throwable ignored) {
                    }
                    try {
                        AppHelper.prefs().edit().clear().commit();
                    } catch (Throwable ignored) {
                    }
                    AppHelper.restart(context);
                    return Unit.INSTANCE;
                case 4:
                    // Cases 4 and 5 open the same asset; the caller owns the returned stream and
                    // must close it, and a missing asset is rethrown through the outer catch.
                    return new GZIPInputStream(context.getAssets().open("arcade/NM00007.conquestcard.gzip"));
                case 5:
                    return new GZIPInputStream(context.getAssets().open("arcade/NM00007.conquestcard.gzip"));
                case 6:
                    try {
                        Uri uriFromParts = Uri.fromParts("package", context.getPackageName(), null);
                        // Opens the system app-details page for this package; if starting the
                        // activity fails, the failure is ignored.
                        context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uriFromParts).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Throwable ignored) {
                    }
                    return Unit.INSTANCE;
                case 7: {
                    // Each native call below is caught on its own, so a game or VM that is missing
                    // yields empty or null fields instead of an exception.
                    GameEntry game = GameSessions.current(EmulatorApplication.Companion);
                    Object result;
                    try {
                        result = NativeApp.getGameSerial();
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    String serial = (String) (result instanceof Result.Failure ? null : result);
                    if (serial == null) {
                        serial = "";
                    }
                    // The native serial wins; the library entry's serial is used only when the
                    // native one is blank, and either way serial ends up non-null.
                    if (StringsKt.isBlank(serial)) {
                        serial = game != null ? game.serial : null;
                        if (serial == null) {
                            serial = "";
                        }
                    }
                    // Candidates are tried in order: first the native CRC, then the label of the
                    // tracked process, but only when that process is this one.
                    String[] crcCandidates = new String[2];
                    try {
                        result = NativeApp.getGameCRC();
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    crcCandidates[0] = (String) (result instanceof Result.Failure ? null : result);
                    ProcessRecord process = ProcessTracker.tracker.find(context);
                    // A record whose pid differs from this process is dropped, so its label is
                    // never used as a CRC.
                    if (process != null && process.pid != android.os.Process.myPid()) {
                        process = null;
                    }
                    crcCandidates[1] = process != null ? process.label : null;
                    // First candidate that is non-empty after normalisation
                    String crc = null;
                    Iterator candidates = ArraysKt.asList(crcCandidates).iterator();
                    while (candidates.hasNext()) {
                        // Takes the first candidate that is non-empty after normalising; for
                        // example, if the native CRC normalises to empty and the process label
                        // does not, the label wins, and if both are empty the CRC is an empty
                        // string.
                        String normalized = GameIds.normalize((String) candidates.next());
                        if (normalized.length() > 0) {
                            crc = normalized;
                            break;
                        }
                    }
                    if (crc == null) {
                        crc = "";
                    }
                    String title;
                    // The title comes from the library entry when it has one, otherwise from the
                    // native pause title, otherwise it is empty.
                    if (game == null || (title = game.title) == null) {
                        try {
                            result = NativeApp.getPauseGameTitle();
                        } catch (Throwable th) {
                            result = ResultKt.createFailure(th);
                        }
                        title = (String) (result instanceof Result.Failure ? null : result);
                        if (title == null) {
                            title = "";
                        }
                    }
                    GameDetails details;
                    // Details are left out only when both serial and title are blank; a blank CRC
                    // alone does not stop them from being built.
                    if (StringsKt.isBlank(serial) && StringsKt.isBlank(title)) {
                        details = null;
                    } else {
                        String id;
                        if (game == null || (id = game.identifier()) == null) {
                            // Without a library identifier, a non-blank serial is used as the id;
                            // a blank serial gives a null id.
                            id = StringsKt.isBlank(serial) ? null : serial;
                        }
                        details = new GameDetails(serial, crc, title, id);
                    }
                    String driverId = (String) EmulatorApplication.customDriverId.getValue();
                    if (driverId == null) {
                        driverId = "";
                    }
                    try {
                        result = NativeApp.hasActiveVM();
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    // A failed VM query counts as no active VM.
                    boolean booleanValue = (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
                    String driverName;
                    // The driver name is found by exact id match among the listed drivers; a blank
                    // or unknown id gives an empty name.
                    if (!StringsKt.isBlank(driverId)) {
                        Iterator it = ContextProvider.drivers(context).iterator();
                        InstalledDriver match = null;
                        while (it.hasNext()) {
                            InstalledDriver entry = (InstalledDriver) it.next();
                            if (entry.id.equals(driverId)) {
                                match = entry;
                                break;
                            }
                        }
                        driverName = match != null ? match.name : null;
                        if (driverName == null) {
                            driverName = "";
                        }
                    } else {
                        driverName = "";
                    }
                    try {
                        result = NativeApp.getPerfSnapshot();
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    // The perf and power snapshots stay null when their native calls fail.
                    String perfSnapshot = (String) (result instanceof Result.Failure ? null : result);
                    try {
                        result = NativeApp.getPowerSnapshot();
                    } catch (Throwable th) {
                        result = ResultKt.createFailure(th);
                    }
                    String powerSnapshot = (String) (result instanceof Result.Failure ? null : result);
                    return new DiagnosticsSnapshot(details, booleanValue, driverId, driverName, null, null, perfSnapshot, powerSnapshot, 48);
                }
                case 8: {
                    // Cases 8 and 9 do the same thing: create the cache directory if needed and
                    // return it, or report a null directory through Logger.fail and return null.
                    File cacheDir = context.getCacheDir();
                    if (cacheDir != null) {
                        cacheDir.mkdirs();
                        return cacheDir;
                    }
                    Logger.fail("cacheDir == null");
                    return null;
                }
                case 9: {
                    File cacheDir = context.getCacheDir();
                    if (cacheDir != null) {
                        cacheDir.mkdirs();
                        return cacheDir;
                    }
                    Logger.fail("cacheDir == null");
                    return null;
                }
                case 10: {
                    // The hash-to-serial list is built once and then reused; it is rebuilt only
                    // while it is empty, so a scan that found nothing runs again on the next call.
                    if (RaLibrarySync.entries.isEmpty()) {
                        Object games;
                        try {
                            // The new GameLibrary instance is not kept, and the games come from
                            // GameLibrary.getInstance(); any failure falls back to Pipeline.EMPTY.
                            new GameLibrary(context);
                            games = GameLibrary.getInstance().games;
                        } catch (Throwable th) {
                            games = ResultKt.createFailure(th);
                        }
                        Iterable library = (List) (games instanceof Result.Failure ? CollectionsKt.emptyList() : games);
                        ArrayList arrayList = new ArrayList<>();
                        for (GameEntry entry : (Iterable<GameEntry>) library) {
                            String entrySerial = entry.serial;
                            Pair hashed = null;
                            // Only entries with a non-blank serial are hashed, and only a
                            // non-blank hash is kept, stored as a pair of hash then serial; if
                            // hashing fails, that entry is simply dropped.
                            if (entrySerial != null && !StringsKt.isBlank(entrySerial)) {
                                Object hash;
                                try {
                                    hash = FileHashes.compute(entry.path);
                                } catch (Throwable th) {
                                    hash = ResultKt.createFailure(th);
                                }
                                if (hash instanceof Result.Failure) {
                                    hash = null;
                                }
                                String hashValue = (String) hash;
                                if (hashValue != null && !StringsKt.isBlank(hashValue)) {
                                    hashed = new Pair(hashValue, entrySerial);
                                }
                            }
                            if (hashed != null) {
                                arrayList.add(hashed);
                            }
                        }
                        RaLibrarySync.entries = arrayList;
                    }
                    List list = RaLibrarySync.entries;
                    // An empty list means nothing could be hashed, so the status shows the
                    // not-ready text and syncing is switched off without calling sync.
                    if (list.isEmpty()) {
                        RaLibrarySync.status.setValue(Translations.get("ra.library.notReady"));
                        RaLibrarySync.syncing.setValue(Boolean.FALSE);
                    } else {
                        Object synced;
                        try {
                            synced = RaLibrarySync.sync(context, list, RaLibrarySync.session());
                        } catch (Throwable th) {
                            synced = ResultKt.createFailure(th);
                        }
                        // A sync failure is turned into its message, or into "sync failed" when
                        // the message is null, so the status always receives a string.
                        Throwable failure = synced instanceof Result.Failure ? ((Result.Failure) synced).exception : null;
                        if (failure != null) {
                            synced = failure.getMessage();
                            if (synced == null) {
                                synced = "sync failed";
                            }
                        }
                        String message = (String) synced;
                        try {
                            // The last-sync time is saved even when sync failed, and a preferences
                            // error is ignored so that status and syncing still update.
                            AppHelper.prefs().edit().putLong("ra.lastLibrarySync", System.currentTimeMillis()).apply();
                        } catch (Throwable ignored) {
                        }
                        RaLibrarySync.status.setValue(message);
                        RaLibrarySync.syncing.setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
                case 11:
                    try {
                        // A native failure is ignored, and the queued notice is shown either way.
                        NativeApp.captureGsDump(1);
                    } catch (Throwable ignored) {
                    }
                    Notifier.show(context, Translations.get("renderer.gsDump.queued"), true);
                    return Unit.INSTANCE;
                default:
                    // With the emulator stopped, this only tells the user to start a game;
                    // otherwise it wraps action 11 in a PendingAction on the global dialog state
                    // instead of dumping straight away.
                    if (EmulatorApplication.eState.getValue() == EmulatorRunState.STOPPED) {
                        Notifier.show(context, Translations.get("renderer.gsDump.startGameFirst"), true);
                    } else {
                        SettingsAction dumpAction = new SettingsAction(context, 11);
                        PendingAction pending = new PendingAction(dumpAction);
                        GlobalDialogs.pendingAction.setValue(pending);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any exception not caught inside a branch leaves invoke as the same Throwable object,
            // unwrapped, because sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked exceptions (such as asset read failures) without declaring them. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is,
        // whatever its type.
        throw (T) thrown;
    }
}
