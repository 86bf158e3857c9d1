/*
 * Small HTTP GET helper for downloads that fit in memory (skin previews, driver lists). open
 * starts a GET request that asks for an uncompressed body and names the app as User-Agent
 * (SwitchFunction 26), with the given time-out, following the setting of ServerAddress. download
 * returns the body of a 200 answer when it is at most maxBytes long, and null on any other answer,
 * an I/O error, a time-out or a larger body; given setup 14, it asks for JSON instead
 * (SwitchFunction 14's request, for catalogues and indexes).
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpClient {
    private HttpClient() {
    }

    public static HttpURLConnection open(String url, int timeoutMillis) throws IOException {
        return open(url, timeoutMillis, 26);
    }

    private static HttpURLConnection open(String url, int timeoutMillis, int setup) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerAddress.resolve(url)).openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        connection.setInstanceFollowRedirects(true);
        new SwitchFunction(setup).transform(connection);
        return connection;
    }

    public static byte[] download(int timeoutMillis, long maxBytes, String url) {
        return download(timeoutMillis, maxBytes, url, 26);
    }

    public static byte[] download(int timeoutMillis, long maxBytes, String url, int setup) {
        HttpURLConnection connection = null;
        try {
            connection = open(url, timeoutMillis, setup);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            long declared = connection.getContentLengthLong();
            if (declared > maxBytes) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream input = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                long total = 0L;
                while (true) {
                    int read = input.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    total += read;
                    if (total > maxBytes) {
                        return null;
                    }
                    body.write(buffer, 0, read);
                }
            }
            return body.toByteArray();
        } catch (IOException e) {
            Log.w("HttpClient", "download failed: " + url + ": " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
