/*
 * Stand-in for the server that offers the MaliSX2 GPU driver packs (the real one is not reachable
 * from these machines): a small HTTP server on 127.0.0.1. Whoever runs it starts it (a test with
 * DriverServer.start(port), or the command line: java -cp <classes> driverserver.DriverServer
 * [port]) and points the app at it with the system property app.server.base=http://127.0.0.1:<port>.
 *
 *   GET /gpu-drivers/malisx2/            an HTML index linking each pack's ZIP (what the app's
 *                                        "Find available drivers" reads)
 *   GET /gpu-drivers/malisx2/<name>.zip  a pack: meta.json {"name", "description"} and a driver
 *                                        library file
 * Packs are added with addPack(name, description); one pack, "MaliSX2-test", is there from the
 * start. A pack whose description lacks "MaliSX2" tests the app's refusal of foreign packs.
 */
package driverserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class DriverServer {
    public static final String INDEX_PATH = "/gpu-drivers/malisx2/";

    private final HttpServer server;
    private final Map<String, byte[]> packs = new LinkedHashMap<>();

    private DriverServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static DriverServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        DriverServer driverServer = new DriverServer(http);
        driverServer.addPack("MaliSX2-test", "MaliSX2 test driver pack");
        http.createContext("/", driverServer::handle);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "driver-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return driverServer;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Offers a pack named name (its ZIP is <name>.zip) with the given description. */
    public synchronized void addPack(String name, String description) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("meta.json"));
                String meta = "{\"name\":\"" + name + "\",\"description\":\"" + description + "\"}";
                zip.write(meta.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
                zip.putNextEntry(new ZipEntry("libvulkan_" + name + ".so"));
                zip.write(("stand-in driver library " + name).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            packs.put(name + ".zip", bytes.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized byte[] body(String path, String base) {
        if (path.equals(INDEX_PATH) || path.equals(INDEX_PATH.substring(0, INDEX_PATH.length() - 1))) {
            StringBuilder html = new StringBuilder("<html><body><h1>MaliSX2 driver packs</h1><ul>\n");
            for (String file : packs.keySet()) {
                html.append("<li><a href=\"").append(base).append(INDEX_PATH).append(file).append("\">").append(file).append("</a></li>\n");
            }
            return html.append("</ul></body></html>\n").toString().getBytes(StandardCharsets.UTF_8);
        }
        if (path.startsWith(INDEX_PATH)) {
            return packs.get(path.substring(INDEX_PATH.length()));
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            byte[] body = "GET".equals(exchange.getRequestMethod()) ? body(exchange.getRequestURI().getPath(), base) : null;
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", exchange.getRequestURI().getPath().endsWith(".zip") ? "application/zip" : "text/html");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream output = exchange.getResponseBody()) {
                output.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    public static void main(String[] args) throws Exception {
        DriverServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("driver server on http://127.0.0.1:" + server.port() + INDEX_PATH);
        Thread.currentThread().join();
    }
}
