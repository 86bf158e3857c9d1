/*
 * Installs a shader pack that comes with the app: importBundle copies the asset folder
 * "shaders/<id>" into the shader-pack folder (ShaderPacks.dir) under the given name, while
 * ShaderRepo's lock is held.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs a shader pack that comes with the app by copying the asset tree "shaders/<id>" into a
 * folder with the given name inside ShaderPacks.dir. The copy runs inside ShaderRepo.runLocked,
 * and ShaderRepo.cleanup runs on the folder afterwards.
 */
public final class ShaderCache {
    private ShaderCache() {
    }

    public static void importBundle(Context context, String id, String name) {
        File dir = ShaderPacks.dir(context);
        ShaderRepo.runLocked(dir, () -> {
            try {
                copyAssets(context.getAssets(), "shaders/" + id, new File(dir, name));
            } catch (IOException e) {
                // A failed copy is rethrown unchecked, carrying the bundle id.
                throw new IllegalStateException("shader bundle " + id + " not installed", e);
            }
            return null;
        });
        ShaderRepo.cleanup(dir);
    }

    private static void copyAssets(AssetManager assets, String path, File target) throws IOException {
        String[] names = assets.list(path);
        // A path that lists no children is taken as a file and streamed across in 8 KB chunks. A
        // path that does list children becomes a directory, and each child is copied recursively;
        // for example, shaders/x/a/b lands at name/a/b.
        if (names == null || names.length == 0) {
            try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
            }
            return;
        }
        // mkdirs is tried only when target is not already a directory. If it fails, the copy stops
        // with an IOException.
        if (!target.isDirectory() && !target.mkdirs()) {
            throw new IOException("cannot create " + target);
        }
        for (String name : names) {
            copyAssets(assets, path + "/" + name, new File(target, name));
        }
    }
}
