/*
 * The HTTP client of the bug-report server: JSON requests (post) and raw part uploads (put), each
 * with the report's upload token as a bearer token. The server is DEFAULT_BASE, or the base that
 * the app.server.base setting gives (ServerAddress), for example a stand-in server on 127.0.0.1.
 * An answer other than 2xx throws ApiClient.Failure with the status; a transfer that goes without
 * progress for too long is cut off by a StallGuard and fails with an IOException, as does one that
 * abort() cuts off.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {
    public static final String DEFAULT_BASE = "https://reports.invalid";

    /** An answer of the server that is not a success: its HTTP status and body. */
    public static final class Failure extends IOException {
        public final int status;

        public Failure(int status, String body) {
            super("HTTP " + status + (body == null || body.isEmpty() ? "" : ": " + body));
            this.status = status;
        }
    }

    public final String base;
    /** The transfer in progress, which abort() cuts off. */
    private volatile HttpURLConnection current;

    public ApiClient(String base) {
        this.base = base;
    }

    public ApiClient() {
        this(DEFAULT_BASE);
    }

    /** The full address of path on this client's server, after the app.server.base setting. */
    public String url(String path) {
        return ServerAddress.resolve(this.base + path);
    }

    /** Sends body as JSON with POST and gives the JSON answer (an empty object for no body). */
    public JSONObject post(String path, JSONObject body, String token) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = open(path, "POST", token);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        return send(connection, bytes, 0, bytes.length);
    }

    /**
     * Sends length bytes of data from offset as one part with PUT and gives the JSON answer; the
     * part's etag is the answer's "etag" field, else the ETag header (added to the answer).
     */
    public JSONObject put(String path, byte[] data, int offset, int length, String token) throws IOException {
        HttpURLConnection connection = open(path, "PUT", token);
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        JSONObject answer = send(connection, data, offset, length);
        String etag = connection.getHeaderField("ETag");
        if (!answer.has("etag") && etag != null) {
            try {
                answer.put("etag", etag);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        }
        return answer;
    }

    private HttpURLConnection open(String path, String method, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(60000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Accept", "application/json");
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        return connection;
    }

    /** Cuts off the transfer in progress (it fails with an IOException); nothing when none runs. */
    public void abort() {
        HttpURLConnection connection = this.current;
        if (connection != null) {
            connection.disconnect();
        }
    }

    private JSONObject send(HttpURLConnection connection, byte[] data, int offset, int length) throws IOException {
        this.current = connection;
        try (StallGuard guard = new StallGuard(connection)) {
            connection.setFixedLengthStreamingMode(length);
            try (OutputStream out = connection.getOutputStream()) {
                int position = offset;
                int end = offset + length;
                while (position < end) {
                    int chunk = Math.min(8192, end - position);
                    out.write(data, position, chunk);
                    position += chunk;
                    guard.lastActivityNanos = System.nanoTime();
                }
            }
            int status = connection.getResponseCode();
            guard.lastActivityNanos = System.nanoTime();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : readAll(in);
            if (status < 200 || status >= 300) {
                throw new Failure(status, text);
            }
            try {
                return text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
            } catch (JSONException e) {
                throw new IOException("unreadable answer from the report server", e);
            }
        } finally {
            this.current = null;
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int count;
            while ((count = stream.read(chunk)) > 0) {
                buffer.write(chunk, 0, count);
            }
            return buffer.toString("UTF-8");
        }
    }
}
