/*
 * Keeps the record of the latest emulator session (a SessionInfo) as JSON in the app's files
 * folder (session.json), so that the next start can tell how the last one went. Callers lock on
 * the store around a load and the save that follows it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    private SessionStore() {
    }

    private static File file(Context context) {
        return new File(context.getFilesDir(), "session.json");
    }

    /** The stored record, or null when there is none or it can't be read. */
    public synchronized SessionInfo load(Context context) {
        File file = file(context);
        if (!file.isFile()) {
            return null;
        }
        try {
            return SessionInfo.fromJson(new JSONObject(FilesKt.readText(file, Charsets.UTF_8)));
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }

    public synchronized void save(Context context, SessionInfo info) {
        try {
            FilesKt.writeText(file(context), info.toJson().toString(), Charsets.UTF_8);
        } catch (JSONException | RuntimeException e) {
            android.util.Log.w("SessionStore", "Could not save the session record", e);
        }
    }

    /** Starts the record of a session of this process. */
    public synchronized void begin(Context context) {
        save(context, new SessionInfo(android.os.Process.myPid(), System.currentTimeMillis(), false, ""));
    }
}
