/*
 * Serializes changes to the shader-pack folder. runLocked holds LOCK while a task writes into the
 * folder and keeps a marker file there for as long as the task runs, so a task that failed or was
 * cut short leaves the marker behind. cleanup then removes what such a task left: when the marker
 * is present it deletes it together with every pack folder that holds no file, and it always
 * deletes the leftover "shaderpack-import-*.zip" copies in the folder itself.
 */
package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

public final class ShaderRepo {
    public static final Object LOCK = new Object();

    private ShaderRepo() {
    }

    public static File markerFor(File dir) {
        return new File(dir, ".import-in-progress");
    }

    public static Object runLocked(File dir, Function0 task) {
        synchronized (LOCK) {
            dir.mkdirs();
            File marker = markerFor(dir);
            try {
                marker.createNewFile();
            } catch (java.io.IOException unwritable) {
                // The task still runs; only the crash trace is missing.
            }
            Object result = task.invoke();
            marker.delete();
            return result;
        }
    }

    public static void cleanup(File dir) {
        synchronized (LOCK) {
            File[] entries = dir.listFiles();
            if (entries == null) {
                return;
            }
            File marker = markerFor(dir);
            boolean interrupted = marker.exists();
            for (File entry : entries) {
                if (entry.isFile() && entry.getName().startsWith("shaderpack-import-") && entry.getName().endsWith(".zip")) {
                    entry.delete();
                } else if (interrupted && entry.isDirectory() && !holdsFile(entry)) {
                    FilesKt.deleteRecursively(entry);
                }
            }
            marker.delete();
        }
    }

    private static boolean holdsFile(File folder) {
        File[] entries = folder.listFiles();
        if (entries == null) {
            return false;
        }
        for (File entry : entries) {
            if (entry.isFile() || (entry.isDirectory() && holdsFile(entry))) {
                return true;
            }
        }
        return false;
    }
}
