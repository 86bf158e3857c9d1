/*
 * Where shader presets live: the shaders folder in the app's data folder.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class PresetDirs {
    private PresetDirs() {
    }

    public static File presetRoot(Context context) {
        return new File(AppHelper.getDataDir(context), "shaders");
    }
}
