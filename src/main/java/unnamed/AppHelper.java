/*
 * The application's shared helpers, reached as EmulatorApplication.Companion or statically: the
 * app's preferences, its data folders (the data root that holds resources, cache, bios and the
 * HostFS folder, and the external folder that firmware is mirrored to), file copies, cache
 * clean-up, background work on the app's scope, pausing the emulator and restarting the app.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;

import kr.co.iefriends.pcsx2.NativeApp;

public class AppHelper {

    /** The app's long-lived scope for background work (IO dispatcher, failures kept apart). */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    protected AppHelper() {
    }

    /** The application context; start-up sets it before anything else runs. */
    public static Context context() {
        EmulatorApplication application = EmulatorApplication.application;
        if (application == null) {
            throw new IllegalStateException("The application is not created yet.");
        }
        return application.getApplicationContext();
    }

    /** The app's default shared preferences. */
    public static SharedPreferences preferences() {
        Context context = context();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences prefs() {
        return preferences();
    }

    public static SharedPreferences getPreferences() {
        return preferences();
    }

    /** The data root: resources, cache, bios, sstates and hostfs are folders in it. */
    public static String internalDir(Context context) {
        File root = context.getFilesDir();
        if (!root.isDirectory()) {
            root.mkdirs();
        }
        return root.getAbsolutePath();
    }

    public static String getDataDir(Context context) {
        return internalDir(context);
    }

    /** The folder that start-up installs the firmware into. */
    public static File firmwareDir(Context context) {
        return new File(internalDir(context), "bios");
    }

    /**
     * The app's external data folder, which firmware files are mirrored into (its "bios" folder),
     * or null when there is none.
     */
    public static String externalBiosDir() {
        EmulatorApplication application = EmulatorApplication.application;
        if (application == null) {
            return null;
        }
        File external = application.getExternalFilesDir(null);
        return external != null ? external.getAbsolutePath() : null;
    }

    /** Remembers a named data path in the preferences ("path.<name>"). */
    public static void putPath(Context context, String name, String path) {
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putString("path." + name, path).apply();
    }

    /** Copies source over target, replacing it. */
    public static void copyFile(AppHelper helper, File source, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Lower-case hex SHA-256 of bytes. */
    public static String hexSha256(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte value : digest) {
                builder.append(String.format("%02x", value & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Removes the files of the data root's cache folder (GPU and shader caches), keeping the
     * install stamp that start-up writes there.
     */
    public static void clearCaches() {
        File cacheDir = new File(internalDir(context()), "cache");
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.getName().equals(".install")) {
                deleteRecursively(file);
            }
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (!file.delete()) {
            Log.w("EmuApp", "Could not delete " + file.getPath());
        }
    }

    /** Runs a suspend block (a Function2 of scope and continuation) on the app's IO scope. */
    public static Job runAsync(Function2 block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Runs a suspending function without receiver (a Function1 of its continuation) like runAsync. */
    public static Job runAsync(Function1 block) {
        return runAsync(new SuspendCallBlock(block, null));
    }

    /** Asks for keyboard and pad focus on the emulator surface, when there is one. */
    public static void requestSurfaceFocus() {
        Object surface = EmulatorApplication.surface.getValue();
        if (surface instanceof android.view.View) {
            ((android.view.View) surface).requestFocus();
        }
    }

    /** Pauses a running VM; the run state becomes PAUSED. */
    public static void pauseEmulation() {
        if (EmulatorApplication.eState.getValue() == EmulatorRunState.RUNNING) {
            NativeApp.pause();
            EmulatorApplication.eState.setValue(EmulatorRunState.PAUSED);
        }
    }

    /** Resumes a paused VM; the run state becomes RUNNING. */
    public static void resumeEmulation() {
        if (EmulatorApplication.eState.getValue() == EmulatorRunState.PAUSED) {
            NativeApp.resume();
            EmulatorApplication.eState.setValue(EmulatorRunState.RUNNING);
        }
    }

    /** Ends the VM, which ends its play time; the run state becomes STOPPED. */
    public static void stopEmulation() {
        PlaytimeTracker.stopped();
        EmulatorApplication.vmStopInProgress = true;
        try {
            NativeApp.shutdown();
        } finally {
            EmulatorApplication.eState.setValue(EmulatorRunState.STOPPED);
            EmulatorApplication.vmStopInProgress = false;
        }
    }

    /**
     * Restarts the app's user interface: stops the VM, finishes the emulator activity and opens
     * the launcher activity as a new task.
     */
    public static void restart(Context context) {
        if (EmulatorApplication.eState.getValue() != EmulatorRunState.STOPPED) {
            stopEmulation();
        }
        new DeferredAction(16).invoke();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
