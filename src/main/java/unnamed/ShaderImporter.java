/*
 * Copies a picked shader-pack folder (a document tree) into the app's shader-pack folder:
 * importFolder copies every file and sub-folder below entry into folder (depth counts the levels
 * below the picked folder, at most MAX_DEPTH), countFiles counts the files a folder holds.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Mirrors a document tree into a local folder by recursion. importFolder creates the target
 * folder, skips unusable child names, recurses into sub-folders with depth + 1, and streams each
 * file through the content resolver. countFiles separately walks a local folder to total its
 * files; the two methods share no state.
 */
public final class ShaderImporter {
    public static final int MAX_DEPTH = 8;

    private ShaderImporter() {
    }

    public static void importFolder(Context context, ContentEntry entry, File folder, int depth) throws IOException {
        // With depth 0 at the picked folder, nine nested sub-folders reach depth 9, and the import
        // fails there; files already copied stay.
        if (depth > MAX_DEPTH) {
            throw new IOException("shader pack folders nest too deep");
        }
        // An existing folder is reused, so files with the same names get overwritten.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        for (ContentEntry child : entry.getChildren()) {
            String name = child.getName();
            // Skipping empty, hidden or separator-bearing names keeps every target directly inside
            // folder.
            if (name == null || name.isEmpty() || name.startsWith(".") || name.contains("/") || name.contains("\\")) {
                continue;
            }
            File target = new File(folder, name);
            if (child.isDirectory()) {
                importFolder(context, child, target, depth + 1);
            } else {
                try (InputStream in = context.getContentResolver().openInputStream(child.getUri());
                     OutputStream out = new FileOutputStream(target)) {
                    if (in == null) {
                        throw new IOException("cannot read " + name);
                    }
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) > 0) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        }
    }

    public static int countFiles(File folder) {
        File[] entries = folder.listFiles();
        if (entries == null) {
            return 0;
        }
        int count = 0;
        for (File entry : entries) {
            // A sub-folder adds its own file total, not one.
            count += entry.isDirectory() ? countFiles(entry) : 1;
        }
        return count;
    }
}
