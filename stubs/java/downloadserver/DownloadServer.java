/*
 * Stand-in for the download servers the app fetches from (texture packs, skin index, archives and
 * previews, driver packs; the real ones are not reachable from these machines): a small HTTP server
 * on 127.0.0.1 that answers GET /<path> with the file <root>/<path> of the folder it is given
 * (<root>/<path>/index.html for a folder), and 404 when there is no such file. It makes up nothing: whoever runs it puts the files there. Start
 * it in a test with DownloadServer.start(root, port) or on the command line with
 * java -cp <classes> downloadserver.DownloadServer <root folder> [port], and point the app at it:
 * the system property app.server.base=http://127.0.0.1:<port> (ServerAddress: texture packs,
 * drivers, skins and their previews). requests() lists the paths asked for, in order, and
 * header(path, name) gives a header of the last request for a path.
 */
package downloadserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class DownloadServer {
    private final HttpServer server;
    private final File root;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Headers> headers = new ConcurrentHashMap<>();

    private DownloadServer(HttpServer server, File root) {
        this.server = server;
        this.root = root;
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) that serves the files under root. */
    public static DownloadServer start(File root, int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        DownloadServer downloadServer = new DownloadServer(http, root.getCanonicalFile());
        http.createContext("/", downloadServer::handle);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "download-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return downloadServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's app.server.base setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** The paths asked for so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The header name of the last request for path, or null. */
    public String header(String path, String name) {
        Headers seen = headers.get(path);
        return seen == null ? null : seen.getFirst(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8.name());
            headers.put(path, exchange.getRequestHeaders());
            requests.add(path);
            File file = new File(root, path).getCanonicalFile();
            if (file.isDirectory()) {
                file = new File(file, "index.html");
            }
            boolean inside = file.getPath().startsWith(root.getPath() + File.separator);
            if (!"GET".equals(exchange.getRequestMethod()) || !inside || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            String name = file.getName();
            String type = name.endsWith(".json") ? "application/json" : name.endsWith(".png") ? "image/png"
                    : name.endsWith(".html") ? "text/html" : "application/octet-stream";
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream output = exchange.getResponseBody()) {
                output.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** Command line: root folder, [port (default 8080)]. Runs until killed. */
    public static void main(String[] args) throws Exception {
        DownloadServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("download stand-in server on " + server.baseUrl() + " serving " + args[0]
                + " (use -Dapp.server.base=" + server.baseUrl() + ")");
        Thread.currentThread().join();
    }
}
