/*
 * The app's translation table: texts by key, read once from the bundled table
 * translations/en.properties. A key without a text reads as the key itself, so a missing entry
 * shows where it is used. The code reaches it as Translations, Resources2, TranslationCache and
 * GameListItem; all of them are this class.
 */
package unnamed;

import android.util.Log;

import androidx.compose.runtime.Composer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Properties;

public final class Translations {

    public static final LinkedHashMap<String, String> entries = new LinkedHashMap<>();
    private static boolean loaded;

    private Translations() {
    }

    /** Reads the table the first time; later calls do nothing. */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        Properties table = new Properties();
        try (InputStream in = Translations.class.getClassLoader().getResourceAsStream("translations/en.properties")) {
            if (in != null) {
                table.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            Log.w("Translations", "translation table unreadable", e);
        }
        for (String key : table.stringPropertyNames()) {
            entries.put(key, table.getProperty(key));
        }
    }

    public static void ensureLoaded() {
        load();
    }

    /** The text of key, or the key itself when the table has none. */
    public static String get(String key) {
        load();
        String text = entries.get(key);
        return text != null ? text : key;
    }

    public static String getString(String key) {
        return get(key);
    }

    public static String translate(String key) {
        return get(key);
    }

    /** The text of key for a composable that passes its group key and composer. */
    public static String resolveTagText(int groupKey, Composer composer, String key) {
        return get(key);
    }

    /** Opens a replace group under groupKey and gives the text of key; the caller closes the group. */
    public static String groupText(int groupKey, Composer composer, String key) {
        composer.startReplaceGroup(groupKey);
        return get(key);
    }

    /** The text of key read inside its own replace group under groupKey, closed again here. */
    public static String groupTextEnded(Composer composer, int groupKey, String key, boolean isNode) {
        composer.startReplaceGroup(groupKey);
        String text = get(key);
        composer.endReplaceGroup();
        return text;
    }
}
