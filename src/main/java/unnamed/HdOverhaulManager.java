/*
 * Tells whether the HD Overhaul texture pack of the supported game (SLUS-21621) is in place: the
 * texture-pack installer puts its files under textures/SLUS-21621/replacements in the app's data
 * folder, and the pack counts as installed when that folder holds at least one file.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class HdOverhaulManager {
    private HdOverhaulManager() {
    }

    public static boolean isInstalled(Context context) {
        File replacements = new File(new File(new File(AppHelper.getDataDir(context), "textures"), "SLUS-21621"), "replacements");
        String[] names = replacements.list();
        return replacements.isDirectory() && names != null && names.length > 0;
    }
}
