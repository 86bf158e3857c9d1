/*
 * The controller skins: folders of ic_controller_*.png images under filesDir/skins, one folder per
 * skin, named by the skin's id. The active skin is kept in the app preferences, globally under
 * "skin.active" and per game under "skin.active.game.<serial>" (an empty value there means the
 * built-in skin for that game; no key means the game follows the global choice).
 * activeSkinState holds the id chosen last, so screens that draw the pad can follow it. Skins come
 * in from a picked folder, a picked ZIP, or the skins repository (REPOSITORY, the address
 * EmulatorTaskLambda stage 8 fetches previews from, through ServerAddress): it serves index.json (a
 * "skins" array of entries that RemoteSkin reads, fetched as JSON), the archives and the previews.
 * All file and network work here blocks; callers run it off the main thread.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class SkinStore {

    public static final String KEY_ACTIVE = "skin.active";
    public static final String KEY_ACTIVE_GAME_PREFIX = "skin.active.game.";
    /** The skins repository, as EmulatorTaskLambda stage 8 names it. */
    public static final String REPOSITORY = "https://raw.githubusercontent.com/example-owner/controller-skins/main/";

    /** Skins that come with the app; the built-in default needs no folder, so none are listed. */
    public static final List<String> builtinSkins = Collections.emptyList();

    /** The id of the skin chosen last, or null for the built-in one. */
    public static final MutableState<String> activeSkinState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    private static final int TIMEOUT_MILLIS = 15000;
    private static final long MAX_IMAGE_BYTES = 16L * 1024 * 1024;

    private SkinStore() {
    }

    private static SharedPreferences preferences() {
        return EmulatorApplication.preferences();
    }

    public static File skinsDirectory(Context context) {
        return new File(context.getFilesDir(), "skins");
    }

    public static void ensureDirectories(Context context) {
        File directory = skinsDirectory(context);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IllegalStateException("Cannot create the skins folder.");
        }
    }

    /**
     * The active skin for gameSerial (its own choice) or, with a null serial, the global one. A
     * choice whose folder no longer exists counts as the built-in skin.
     */
    public static String activeSkinId(Context context, String gameSerial) {
        String key = gameSerial != null ? KEY_ACTIVE_GAME_PREFIX + gameSerial : KEY_ACTIVE;
        String id = preferences().getString(key, null);
        if (id == null || id.isEmpty() || !isSafeId(id) || !new File(skinsDirectory(context), id).isDirectory()) {
            return null;
        }
        return id;
    }

    /** Chooses skinId (null for the built-in skin) for gameSerial, or globally when it is null. */
    public static void selectSkin(Context context, String skinId, String gameSerial) {
        SharedPreferences.Editor editor = preferences().edit();
        if (gameSerial != null) {
            editor.putString(KEY_ACTIVE_GAME_PREFIX + gameSerial, skinId == null ? "" : skinId);
        } else if (skinId == null) {
            editor.remove(KEY_ACTIVE);
        } else {
            editor.putString(KEY_ACTIVE, skinId);
        }
        editor.apply();
        activeSkinState.setValue(skinId);
    }

    /**
     * Gives gameSerial a skin choice of its own, starting from the global one, or drops it so the
     * game follows the global choice again.
     */
    public static void setPerGame(Context context, String gameSerial, boolean enabled) {
        String key = KEY_ACTIVE_GAME_PREFIX + gameSerial;
        SharedPreferences.Editor editor = preferences().edit();
        if (enabled) {
            String global = activeSkinId(context, null);
            editor.putString(key, global == null ? "" : global);
        } else {
            editor.remove(key);
        }
        editor.apply();
        activeSkinState.setValue(activeSkinId(context, enabled ? gameSerial : null));
    }

    /** Deletes the skin's folder and every choice that named it. */
    public static void deleteSkin(Context context, String skinId) {
        if (!isSafeId(skinId)) {
            throw new IllegalArgumentException("Unsafe skin id.");
        }
        deleteTree(new File(skinsDirectory(context), skinId));
        SharedPreferences preferences = preferences();
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            if (skinId.equals(entry.getValue())) {
                if (key.equals(KEY_ACTIVE)) {
                    editor.remove(key);
                } else if (key.startsWith(KEY_ACTIVE_GAME_PREFIX)) {
                    editor.putString(key, "");
                }
            }
        }
        editor.apply();
        if (skinId.equals(activeSkinState.getValue())) {
            activeSkinState.setValue(null);
        }
    }

    /**
     * Copies the controller images of a picked folder (a document tree) into a new skin folder
     * named after it. Returns the new id, or null when the folder has no controller image.
     */
    public static String importFolder(Context context, Uri treeUri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String treeId = DocumentsContract.getTreeDocumentId(treeUri);
        Uri children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, treeId);
        List<String[]> images = new ArrayList<>();
        try (Cursor cursor = resolver.query(children, new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME, DocumentsContract.Document.COLUMN_MIME_TYPE}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(1);
                String mime = cursor.getString(2);
                if (name != null && !DocumentsContract.Document.MIME_TYPE_DIR.equals(mime) && SkinFileFilter.isControllerImage(name)) {
                    images.add(new String[]{cursor.getString(0), name});
                }
            }
        }
        if (images.isEmpty()) {
            return null;
        }
        String folderName = displayName(resolver, DocumentsContract.buildDocumentUriUsingTree(treeUri, treeId));
        if (folderName == null) {
            String[] parts = treeId.split("[:/]");
            folderName = parts[parts.length - 1];
        }
        ensureDirectories(context);
        File staging = newStaging(context);
        try {
            for (String[] image : images) {
                try (InputStream in = resolver.openInputStream(DocumentsContract.buildDocumentUriUsingTree(treeUri, image[0]))) {
                    if (in == null) {
                        throw new IOException("Cannot read " + image[1]);
                    }
                    writeImage(in, new File(staging, image[1]));
                }
            }
            return install(context, staging, folderName);
        } finally {
            deleteTree(staging);
        }
    }

    /**
     * Copies the controller images of a picked ZIP (at any depth in it) into a new skin folder
     * named after the archive. Returns the new id, or null when it has no controller image.
     */
    public static String importZip(Context context, Uri zipUri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        String name = displayName(resolver, zipUri);
        if (name == null) {
            name = zipUri.getLastPathSegment();
        }
        try (InputStream in = resolver.openInputStream(zipUri)) {
            if (in == null) {
                throw new IOException("Cannot open the selected ZIP.");
            }
            return importZipStream(context, in, stripExtension(name == null ? "skin" : name));
        }
    }

    /** importZip's work on an open stream, installing under a folder named after name. */
    public static String importZipStream(Context context, InputStream in, String name) throws IOException {
        ensureDirectories(context);
        File staging = newStaging(context);
        try {
            int count = 0;
            ZipInputStream zip = new ZipInputStream(in);
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                String entryName = entry.getName().replace('\\', '/');
                String fileName = entryName.substring(entryName.lastIndexOf('/') + 1);
                if (!entry.isDirectory() && SkinFileFilter.isControllerImage(fileName)) {
                    writeImage(zip, new File(staging, fileName));
                    count++;
                }
                zip.closeEntry();
            }
            if (count == 0) {
                return null;
            }
            return install(context, staging, name);
        } finally {
            deleteTree(staging);
        }
    }

    /** The skins the repository offers, in its order. */
    public static List<RemoteSkin> fetchRemoteSkins() throws IOException, JSONException {
        byte[] index = HttpClient.download(TIMEOUT_MILLIS, 4L * 1024 * 1024, REPOSITORY + "index.json", 14);
        if (index == null) {
            throw new IOException("The skin list could not be loaded.");
        }
        String text = new String(index, StandardCharsets.UTF_8);
        JSONArray entries;
        String trimmed = text.trim();
        if (trimmed.startsWith("[")) {
            entries = new JSONArray(trimmed);
        } else {
            entries = new JSONObject(trimmed).getJSONArray("skins");
        }
        List<RemoteSkin> skins = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            skins.add(RemoteSkin.fromJson(entries.getJSONObject(i)));
        }
        return skins;
    }

    /** Downloads the skin's archive and installs it; returns the new id, or null when it has no image. */
    public static String downloadSkin(Context context, RemoteSkin skin) throws IOException {
        long limit = skin.sizeBytes > 0 ? Math.max(skin.sizeBytes * 2, 1L << 20) : 256L * 1024 * 1024;
        byte[] archive = download(resolve(skin.archiveUrl), limit);
        return importZipStream(context, new java.io.ByteArrayInputStream(archive), skin.id);
    }

    private static String resolve(String address) {
        if (address.startsWith("http://") || address.startsWith("https://")) {
            return address;
        }
        return ServerAddress.resolve(REPOSITORY + (address.startsWith("/") ? address.substring(1) : address));
    }

    /** GETs address; fails on an HTTP error status or a body over limit bytes. */
    private static byte[] download(String address, long limit) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " for " + address);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[65536];
                int read;
                while ((read = in.read(buffer)) >= 0) {
                    if (out.size() + (long) read > limit) {
                        throw new IOException("Download too large: " + address);
                    }
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void writeImage(InputStream in, File target) throws IOException {
        long total = 0;
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[65536];
            int read;
            while ((read = in.read(buffer)) >= 0) {
                total += read;
                if (total > MAX_IMAGE_BYTES) {
                    throw new IOException("Image too large: " + target.getName());
                }
                out.write(buffer, 0, read);
            }
        }
    }

    private static File newStaging(Context context) throws IOException {
        File staging = new File(skinsDirectory(context), ".import-" + System.nanoTime());
        if (!staging.mkdirs()) {
            throw new IOException("Cannot create a temporary skin folder.");
        }
        return staging;
    }

    /** Moves the staged images into a new folder with a free id made from name. */
    private static String install(Context context, File staging, String name) throws IOException {
        String base = sanitize(name);
        String id = base;
        File target = new File(skinsDirectory(context), id);
        for (int i = 2; target.exists(); i++) {
            id = base + "_" + i;
            target = new File(skinsDirectory(context), id);
        }
        if (!staging.renameTo(target)) {
            throw new IOException("Cannot install the skin.");
        }
        return id;
    }

    private static String sanitize(String name) {
        StringBuilder builder = new StringBuilder();
        for (char c : name.trim().toCharArray()) {
            builder.append(Character.isLetterOrDigit(c) || c == '-' || c == '_' ? c : '_');
        }
        String id = builder.toString();
        while (id.startsWith("_") || id.startsWith(".")) {
            id = id.substring(1);
        }
        return id.isEmpty() ? "skin" : id;
    }

    private static boolean isSafeId(String id) {
        return !id.isEmpty() && !id.startsWith(".") && !id.contains("/") && !id.contains("\\");
    }

    private static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
