/*
 * Installed controller skins: each skin is a folder under files/skins holding one image per
 * control. A picked file counts as a skin image when its name, without its image extension and
 * case, is one of the control keys of keyMap; keyMap gives the file name the image is stored
 * under. An import writes into "<name>.tmp", and finish turns that folder into the skin (or drops
 * it when no image was copied) and returns the skin's folder name, or null.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

public final class SkinRepo {
    /** At most this many images per skin, each at most MAX_IMAGE_BYTES. */
    public static final int MAX_IMAGES = 40;
    public static final long MAX_IMAGE_BYTES = 8388608L;

    public static final Map<String, String> keyMap = new LinkedHashMap<>();

    static {
        String[] keys = {"cross", "circle", "square", "triangle", "l1", "l2", "l3", "r1", "r2", "r3",
                "start", "select", "up", "down", "left", "right", "dpad", "stick", "stick_base",
                "left_stick", "right_stick", "background"};
        for (String key : keys) {
            keyMap.put(key, key + ".png");
        }
    }

    private SkinRepo() {
    }

    public static File root(Context context) {
        File root = new File(context.getFilesDir(), "skins");
        root.mkdirs();
        return root;
    }

    /** The control key of an image file name such as "Cross.png", or null when it is none. */
    public static String parseSkinName(String fileName) {
        String name = fileName;
        int slash = name.lastIndexOf('/');
        if (slash >= 0) {
            name = name.substring(slash + 1);
        }
        String lower = name.toLowerCase(Locale.ROOT);
        String[] endings = {".png", ".webp", ".jpg", ".jpeg"};
        for (String ending : endings) {
            if (lower.endsWith(ending)) {
                String key = lower.substring(0, lower.length() - ending.length());
                return keyMap.containsKey(key) ? key : null;
            }
        }
        return null;
    }

    /** A folder name under root for a new skin: the cleaned name, made unique with " (2)" .... */
    public static String uniqueDir(Context context, String name) {
        String base = name.replaceAll("[^A-Za-z0-9 ._-]", "_").trim();
        while (base.startsWith(".")) {
            base = base.substring(1);
        }
        if (base.length() > 64) {
            base = base.substring(0, 64).trim();
        }
        if (base.isEmpty()) {
            base = "skin";
        }
        File root = root(context);
        String candidate = base;
        for (int number = 2; new File(root, candidate).exists() || new File(root, candidate + ".tmp").exists(); number++) {
            candidate = base + " (" + number + ")";
        }
        return candidate;
    }

    /** Installs tmp as the skin folderName when it received images; returns folderName or null. */
    public static String finish(Context context, File tmp, String folderName, int copied) {
        if (copied <= 0) {
            FilesKt.deleteRecursively(tmp);
            return null;
        }
        File target = new File(root(context), folderName);
        if (!tmp.renameTo(target)) {
            FilesKt.deleteRecursively(tmp);
            return null;
        }
        return folderName;
    }

    /**
     * Imports a zipped skin: the stream that opener gives is read as a ZIP, and each entry that is
     * a skin image within the size limit is stored, up to MAX_IMAGES of them.
     */
    public static String importFromFolder(Context context, String name, Function0 opener) {
        String folderName = uniqueDir(context, name);
        File tmp = new File(root(context), folderName.concat(".tmp"));
        FilesKt.deleteRecursively(tmp);
        tmp.mkdirs();
        int copied = 0;
        InputStream stream = (InputStream) opener.invoke();
        if (stream == null) {
            return finish(context, tmp, folderName, 0);
        }
        try (ZipInputStream zip = new ZipInputStream(stream)) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while (copied < MAX_IMAGES && (entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                String key = parseSkinName(entry.getName());
                if (key == null) {
                    continue;
                }
                File out = new File(tmp, keyMap.get(key));
                long total = 0L;
                boolean tooLarge = false;
                try (OutputStream output = new FileOutputStream(out)) {
                    int read;
                    while ((read = zip.read(buffer)) >= 0) {
                        total += read;
                        if (total > MAX_IMAGE_BYTES) {
                            tooLarge = true;
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                }
                if (tooLarge || total == 0L) {
                    out.delete();
                } else {
                    copied++;
                }
            }
        } catch (IOException unreadable) {
            FilesKt.deleteRecursively(tmp);
            return null;
        }
        return finish(context, tmp, folderName, copied);
    }
}
