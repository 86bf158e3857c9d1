/*
 * The custom GPU driver packs the app knows. isSupportedGpu tells whether a GPU (by its renderer
 * name) can take a MaliSX2 pack; installedDrivers/drivers list the packs installed in the drivers
 * folder (DriverInstaller), isCompatible and isMaliSx2 tell whether a pack identifies as MaliSX2,
 * displayName gives a pack's label. A pack picked as a ZIP document is imported in two steps: load
 * unpacks it into a staging folder and names it, install moves the last loaded pack into the
 * drivers folder.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.io.FilesKt;

public final class ContextProvider {
    public static final ContextProvider INSTANCE = new ContextProvider();

    private static final Pattern MALI_MODEL = Pattern.compile("mali-g(\\d+)");
    private static final String STAGING = ".staging-import";

    /** The pack that load unpacked last, for install. */
    private static volatile ImportedPack lastLoaded;

    private ContextProvider() {
    }

    /** Immortalis GPUs and Mali-G57 or newer Mali-G GPUs (Valhall and later) can take a pack. */
    public static boolean isSupportedGpu(String rendererName) {
        String name = rendererName == null ? "" : rendererName.toLowerCase(Locale.ROOT);
        if (name.contains("immortalis")) {
            return true;
        }
        Matcher matcher = MALI_MODEL.matcher(name);
        return matcher.find() && Integer.parseInt(matcher.group(1)) >= 57;
    }

    public static List installedDrivers(Context context) {
        return DriverInstaller.installedDrivers(context);
    }

    public static List drivers(Context context) {
        return DriverInstaller.installedDrivers(context);
    }

    /** Whether an installed pack (by id and description) identifies as MaliSX2. */
    public static boolean isCompatible(String id, String description) {
        return DriverInstaller.isMaliSx2(id, description);
    }

    public static String displayName(InstalledDriver driver) {
        return driver.name == null || driver.name.trim().isEmpty() ? driver.id : driver.name;
    }

    /** Unpacks the picked ZIP into the staging folder; null when it is not a readable pack. */
    public static ImportedPack load(Context context, Uri uri) {
        File staging = new File(DriverInstaller.driversDir(context), STAGING);
        try {
            FilesKt.deleteRecursively(staging);
            if (!staging.mkdirs()) {
                return null;
            }
            try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                if (input == null) {
                    return null;
                }
                DriverInstaller.unzip(input, staging);
            }
            InstalledDriver pack = DriverInstaller.readPack(staging);
            if (pack == null) {
                FilesKt.deleteRecursively(staging);
                return null;
            }
            String id = displayName(pack).replaceAll("[^A-Za-z0-9._-]", "_");
            if (id.matches("\\.+")) {
                id = id.replace('.', '_');
            }
            ImportedPack loaded = new ImportedPack(id, staging.getAbsolutePath());
            lastLoaded = loaded;
            return loaded;
        } catch (Exception e) {
            FilesKt.deleteRecursively(staging);
            return null;
        }
    }

    /** Whether the unpacked pack at path identifies as MaliSX2 by its name or description. */
    public static boolean isMaliSx2(String id, String path) {
        InstalledDriver pack = DriverInstaller.readPack(new File(path));
        return pack != null && DriverInstaller.isMaliSx2(pack.name, pack.description);
    }

    /** Moves the last loaded pack into the drivers folder; the installed pack, or null. */
    public static Object install(Context context) {
        ImportedPack loaded = lastLoaded;
        if (loaded == null) {
            return null;
        }
        File staging = new File(loaded.path);
        File target = new File(DriverInstaller.driversDir(context), loaded.id);
        FilesKt.deleteRecursively(target);
        if (!staging.renameTo(target)) {
            return null;
        }
        lastLoaded = null;
        return DriverInstaller.readPack(target);
    }
}
