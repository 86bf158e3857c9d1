/*
 * Custom GPU driver packs. A pack is a ZIP holding a meta.json (with "name" and "description")
 * and the driver library; it is installed into drivers/<id> in the app's data folder.
 * findLinks takes every http(s) link out of pasted text, matchesSource tells whether a link names
 * a given driver, installedDrivers lists the installed packs, install downloads a source's ZIP
 * (through ServerAddress), unpacks it into a staging folder, checks it and moves it into place,
 * and isMaliSx2 tells whether a pack identifies as MaliSX2 by its name or description.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.io.FilesKt;

import org.json.JSONObject;

public final class DriverInstaller {
    public static final long MAX_PACK_BYTES = 64L * 1024 * 1024;
    private static final Pattern LINK = Pattern.compile("https?://[^\\s\"'<>]+");

    private DriverInstaller() {
    }

    public static ArrayList findLinks(String text) {
        ArrayList links = new ArrayList();
        if (text == null) {
            return links;
        }
        Matcher matcher = LINK.matcher(text);
        while (matcher.find()) {
            links.add(matcher.group());
        }
        return links;
    }

    /** True when the link's last path segment, decoded, contains the driver's name (case ignored). */
    public static boolean matchesSource(String name, String link) {
        String segment = Uri.parse(link).getLastPathSegment();
        if (segment == null || name == null || name.isEmpty()) {
            return false;
        }
        return segment.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT));
    }

    public static File driversDir(Context context) {
        return new File(AppHelper.getDataDir(context), "drivers");
    }

    public static List installedDrivers(Context context) {
        ArrayList drivers = new ArrayList();
        File[] dirs = driversDir(context).listFiles();
        if (dirs == null) {
            return drivers;
        }
        Arrays.sort(dirs);
        for (File dir : dirs) {
            InstalledDriver driver = readPack(dir);
            if (driver != null) {
                drivers.add(driver);
            }
        }
        return drivers;
    }

    public static boolean isMaliSx2(String name, String description) {
        String text = ((name == null ? "" : name) + " " + (description == null ? "" : description)).toLowerCase(Locale.ROOT);
        return text.contains("malisx2");
    }

    /** Downloads and installs the source's pack; null when the download or the pack is unusable. */
    public static InstalledDriver install(Context context, DriverSource source) {
        File drivers = driversDir(context);
        File staging = new File(drivers, ".staging-" + source.id);
        try {
            FilesKt.deleteRecursively(staging);
            if (!staging.mkdirs()) {
                return null;
            }
            HttpURLConnection connection = HttpClient.open(source.url, 30000);
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                try (InputStream input = connection.getInputStream()) {
                    unzip(input, staging);
                }
            } finally {
                connection.disconnect();
            }
            InstalledDriver staged = readPack(staging);
            if (staged == null) {
                return null;
            }
            File target = new File(drivers, source.id);
            FilesKt.deleteRecursively(target);
            if (!staging.renameTo(target)) {
                return null;
            }
            return readPack(target);
        } catch (IOException e) {
            Log.w("DriverInstaller", "install failed: " + e.getMessage());
            return null;
        } finally {
            FilesKt.deleteRecursively(staging);
        }
    }

    public static InstalledDriver readPack(File dir) {
        File meta = new File(dir, "meta.json");
        if (!meta.isFile()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(FilesKt.readText(meta, StandardCharsets.UTF_8));
            return new InstalledDriver(dir.getName(), json.optString("name", dir.getName()), json.optString("description", ""));
        } catch (Exception e) {
            return null;
        }
    }

    public static void unzip(InputStream input, File dir) throws IOException {
        File root = dir.getCanonicalFile();
        long total = 0L;
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(input)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(root, entry.getName()).getCanonicalFile();
                if (!file.getPath().startsWith(root.getPath() + File.separator)) {
                    throw new IOException("Unsafe entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (FileOutputStream output = new FileOutputStream(file)) {
                    while (true) {
                        int read = zip.read(buffer);
                        if (read < 0) {
                            break;
                        }
                        total += read;
                        if (total > MAX_PACK_BYTES) {
                            throw new IOException("Driver pack too large");
                        }
                        output.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
