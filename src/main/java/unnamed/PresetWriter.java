/*
 * Saves preset files and makes the first one the active preset. The write runs while the preset
 * root is locked, so two saves never interleave, and the files are checked to exist afterwards.
 */
package unnamed;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PresetWriter {
    private static final Object LOCK = new Object();

    private PresetWriter() {
    }

    public static void saveAndActivate(File root, List files, Function0 write) {
        synchronized (LOCK) {
            root.mkdirs();
            write.invoke();
            for (Object file : files) {
                if (!((File) file).isFile()) {
                    throw new IllegalStateException("Preset was not written: " + file);
                }
            }
            if (!files.isEmpty()) {
                PresetRegistry.activePreset.setValue(((File) files.get(0)).getAbsolutePath());
            }
        }
    }
}
