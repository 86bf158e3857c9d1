/*
 * The folder that holds imported shader packs and the folder name a new pack gets: the picked
 * name without a ".zip" ending, with every character other than letters, digits, space, dot,
 * dash and underscore turned into '_', cut to 64 characters, and made unique with " (2)", " (3)"
 * ... when a pack of that name is already there.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ShaderPacks {
    private ShaderPacks() {
    }

    public static File dir(Context context) {
        File dir = new File(context.getFilesDir(), "shaderpacks");
        dir.mkdirs();
        return dir;
    }

    public static String sanitize(Context context, String name) {
        String base = name;
        if (base.toLowerCase(java.util.Locale.ROOT).endsWith(".zip")) {
            base = base.substring(0, base.length() - 4);
        }
        base = base.replaceAll("[^A-Za-z0-9 ._-]", "_").trim();
        while (base.startsWith(".")) {
            base = base.substring(1);
        }
        if (base.length() > 64) {
            base = base.substring(0, 64).trim();
        }
        if (base.isEmpty()) {
            base = "shader pack";
        }
        File dir = dir(context);
        String candidate = base;
        for (int number = 2; new File(dir, candidate).exists(); number++) {
            candidate = base + " (" + number + ")";
        }
        return candidate;
    }
}
