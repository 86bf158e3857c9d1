/*
 * Access to the emulator's patch files for the patch screens: the application it works for, the
 * safe resolution of a file name inside the patches folder, and the collection of every .pnach
 * file under a folder, searched up to four levels deep in name order.
 */
package unnamed;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public final class PatchManager {
    public static final int MAX_DEPTH = 4;

    public final Application application;

    public PatchManager(Application application) {
        this.application = application;
    }

    /** The file named name directly inside dir; a name that leaves dir is refused. */
    public static File resolvePatchFile(File dir, String name) throws IOException {
        File canonicalDir = dir.getCanonicalFile();
        File file = new File(canonicalDir, name).getCanonicalFile();
        if (!canonicalDir.equals(file.getParentFile())) {
            throw new IllegalArgumentException("Invalid patch name: " + name);
        }
        return file;
    }

    /** Adds every .pnach file under root to list, going at most MAX_DEPTH folders down. */
    public static void collectPatches(List list, File root, int depth) {
        File[] files = root.listFiles();
        if (files == null || depth > MAX_DEPTH) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                collectPatches(list, file, depth + 1);
            } else if (file.isFile() && file.getName().toLowerCase(java.util.Locale.ROOT).endsWith(".pnach")) {
                list.add(file);
            }
        }
    }
}
