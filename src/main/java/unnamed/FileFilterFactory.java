/*
 * A file filter chosen by a selector, as the decompiled lambdas are: case 9 accepts the firmware
 * images of a folder (regular files named *.bin, in any case), which start-up mirrors outward.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

public final class FileFilterFactory implements FileFilter {
    public final int variant;

    public FileFilterFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public boolean accept(File file) {
        switch (variant) {
            case 9:
                return file.isFile() && file.getName().toLowerCase(Locale.ROOT).endsWith(".bin");
            default:
                throw new IllegalArgumentException("No file filter " + variant);
        }
    }
}
