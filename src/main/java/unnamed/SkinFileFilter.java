/*
 * File filters of the skins folder, chosen by kind: 3 keeps skin folders (visible directories), 4
 * keeps the controller images inside one (regular files named ic_controller_*.png, in any case).
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public final class SkinFileFilter implements FileFilter {
    public final int kind;

    public SkinFileFilter(int kind) {
        this.kind = kind;
    }

    /** True for a file name of a controller image. */
    public static boolean isControllerImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.startsWith("ic_controller_") && lower.endsWith(".png");
    }

    @Override
    public final boolean accept(File file) {
        switch (this.kind) {
            case 3:
                return file.isDirectory() && !file.getName().startsWith(".");
            case 4:
            default:
                return file.isFile() && isControllerImage(file.getName());
        }
    }
}
