/*
 * The base address of the servers the app downloads from (controller skins and their previews,
 * texture packs, drivers). By default every URL is used as written. When the setting BASE_PROPERTY (a system
 * property, for example "http://127.0.0.1:8080") is set, the scheme, host and port of each URL are
 * replaced by it and the path and query are kept, so that all downloads go to that server instead.
 */
package unnamed;

import java.net.URI;

public final class ServerAddress {
    public static final String BASE_PROPERTY = "app.server.base";

    private ServerAddress() {
    }

    public static String base() {
        String base = System.getProperty(BASE_PROPERTY);
        return base == null || base.trim().isEmpty() ? null : base.trim();
    }

    public static String resolve(String url) {
        String base = base();
        if (base == null) {
            return url;
        }
        URI uri = URI.create(url);
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            rest = rest + "?" + uri.getRawQuery();
        }
        if (base.endsWith("/") && rest.startsWith("/")) {
            rest = rest.substring(1);
        }
        return base + rest;
    }
}
