/*
 * Sends the achievements service the list of the user's games, as pairs of file hash and serial,
 * so that it can match them. entries is the last list built (SettingsAction 10 builds it once);
 * status is the text shown under the sync button and syncing whether a sync runs. session is the
 * stored login token (preference ra.token). sync posts the list as JSON to the service (its base
 * address follows ServerAddress) and gives the message to show.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RaLibrarySync {
    public static final String SYNC_URL = "https://achievements.example.com/api/library/sync";

    public static List entries = CollectionsKt.emptyList();
    public static final MutableState status = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState syncing = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private RaLibrarySync() {
    }

    public static String session() {
        return AppHelper.prefs().getString("ra.token", null);
    }

    public static String sync(Context context, List list, String session) throws Exception {
        if (session == null || session.trim().isEmpty()) {
            throw new IllegalStateException(Translations.get("ra.library.loginFirst"));
        }
        JSONArray games = new JSONArray();
        for (Object item : list) {
            Pair pair = (Pair) item;
            games.put(new JSONObject().put("hash", pair.getFirst()).put("serial", pair.getSecond()));
        }
        byte[] body = new JSONObject().put("token", session).put("games", games).toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerAddress.resolve(SYNC_URL)).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream output = connection.getOutputStream()) {
                output.write(body);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("sync failed: HTTP " + code);
            }
            String answer;
            try (InputStream input = connection.getInputStream()) {
                answer = new String(ByteStreamsKt.readBytes(input), StandardCharsets.UTF_8);
            }
            int matched = new JSONObject(answer).optInt("matched", list.size());
            return Translations.get("ra.library.synced").replace("%1s", String.valueOf(matched));
        } finally {
            connection.disconnect();
        }
    }
}
