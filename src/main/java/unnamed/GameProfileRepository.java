/*
 * Where game profiles are kept: in the app's preferences, the global settings as JSON under
 * "config.global" (what they change from the built-in defaults) and each game's own changes as
 * JSON under "config.game.<game id>". load gives a game's effective profile (defaults, then the
 * global changes, then the game's), defaults gives the global profile alone.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameProfileRepository {
    public static final String GLOBAL_KEY = "config.global";
    public static final String GAME_KEY_PREFIX = "config.game.";

    /** The built-in defaults. */
    public static final GameProfile DEFAULT = new GameProfile();

    private GameProfileRepository() {
    }

    private static JSONObject read(String key) {
        String stored = AppHelper.prefs().getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            return new JSONObject(stored);
        } catch (JSONException e) {
            Log.w("GameProfiles", "Unreadable settings under " + key);
            return null;
        }
    }

    private static void putAll(Map<String, Object> target, JSONObject json) {
        if (json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, json.opt(key));
        }
    }

    /** The built-in defaults. */
    public static GameProfile getDefault() {
        return DEFAULT;
    }

    /** The global profile: the defaults with the stored global changes. */
    public static GameProfile defaults() {
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        putAll(values, read(GLOBAL_KEY));
        return new GameProfile(values);
    }

    /** The effective profile of a game (the global one for a null or blank id). */
    public static GameProfile load(String gameId) {
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        putAll(values, read(GLOBAL_KEY));
        if (gameId != null && !gameId.trim().isEmpty()) {
            putAll(values, read(GAME_KEY_PREFIX + gameId));
        }
        return new GameProfile(values);
    }

    public static GameProfile loadProfile(String serial) {
        return load(serial);
    }

    public static GameProfile forGame(String gameId) {
        return load(gameId);
    }

    /** The game's own stored changes, or null when it has none. */
    public static JSONObject gameConfig(String gameId) {
        return read(GAME_KEY_PREFIX + gameId);
    }

    /** Stores a game's own changes (keys and values). */
    public static void save(String gameId, JSONObject config) {
        AppHelper.prefs().edit().putString(GAME_KEY_PREFIX + gameId, config.toString()).apply();
    }

    /** Stores a game's profile as what it changes from the global profile. */
    public static void saveForGame(String gameId, GameProfile profile) {
        JSONObject differences = profile.differencesFrom(defaults());
        if (differences.length() == 0) {
            delete(gameId);
        } else {
            save(gameId, differences);
        }
    }

    public static void delete(String gameId) {
        AppHelper.prefs().edit().remove(GAME_KEY_PREFIX + gameId).apply();
    }

    /** Stores a profile as the global one (what it changes from the built-in defaults). */
    public static void persist(GameProfile profile) {
        AppHelper.prefs().edit().putString(GLOBAL_KEY, profile.differencesFrom(DEFAULT).toString()).apply();
    }

    /** Removes the global and every game's stored settings. */
    public static void clear(Context context) {
        SharedPreferences preferences = AppHelper.prefs();
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            if (key.equals(GLOBAL_KEY) || key.startsWith(GAME_KEY_PREFIX)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}
