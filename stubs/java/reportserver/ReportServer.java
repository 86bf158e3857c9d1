/*
 * Stand-in for the bug-report server (the real one is not reachable from these machines): a small
 * HTTP server on 127.0.0.1 that takes a report the way the app's ApiClient/MetadataRepo send it and
 * answers from what it received. Whoever runs it starts it (ReportServer.start(port), as a test or
 * the start command with -Dreportserver=true does) and points the app at it with the system property app.server.base=http://127.0.0.1:<port>.
 *
 * API (the app's REST paths, all JSON):
 *   POST /v1/reports                                  -> {reportId, token, code}
 *   POST /v1/reports/{id}/files/{name}/uploads {size} -> {uploadId, partSize}
 *   PUT  /v1/reports/{id}/files/{name}/parts/{n}?uploadId=U (raw bytes) -> {etag} (+ ETag header)
 *   POST /v1/reports/{id}/files/{name}/complete {uploadId, parts:[{partNumber, etag}]} -> {size}
 *        (the parts must be in ascending order and match what was received)
 *   POST /v1/reports/{id}/submit {files, skipped}     -> {code, missing}
 * Uploads need "Authorization: Bearer <token>" of their report (else 401).
 * Control (for tests and the start command), in Java: failWith, delayWith, clearFailure, reports(),
 * report(id), describe().
 */
package reportserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps every report in memory, keyed by ids r1, r2 and so on from one counter that upload ids
 * also draw on, so nothing outlives stop(). Each request passes through handle in a fixed order:
 * the body is read, then the configured delay is applied, then any injected failure is answered.
 * Only after that is the request routed to report creation, a file step or submit, each of which
 * checks the report's bearer token first. A malformed JSON body or number, or any other runtime
 * error, is answered with 400.
 */
public final class ReportServer {
    /** The part size the server asks for: small, so that a report is sent in several parts. */
    public static final int PART_SIZE = 128;

    private static final Pattern FILE_PATH = Pattern.compile("^/v1/reports/([^/]+)/files/([^/]+)/(uploads|complete|parts/(\\d+))$");
    private static final Pattern SUBMIT_PATH = Pattern.compile("^/v1/reports/([^/]+)/submit$");

    /** One part as received. */
    public static final class Part {
        public final int number;
        public final byte[] data;
        public final String etag;

        Part(int number, byte[] data, String etag) {
            this.number = number;
            this.data = data;
            this.etag = etag;
        }
    }

    /** One file of a report: its declared size, upload id, parts by number and, once complete, its bytes. */
    public static final class StoredFile {
        public final String name;
        public final String uploadId;
        public final long declaredSize;
        public final TreeMap<Integer, Part> parts = new TreeMap<>();
        public byte[] content;

        StoredFile(String name, String uploadId, long declaredSize) {
            this.name = name;
            this.uploadId = uploadId;
            this.declaredSize = declaredSize;
        }

        /** The parts in part-number order. */
        public synchronized List<Part> partsInOrder() {
            return new ArrayList<>(parts.values());
        }
    }

    /** One report: the metadata it was created with, its token and code, and its files in arrival order. */
    public static final class StoredReport {
        public final String id;
        public final String token;
        public final String code;
        public final JSONObject metadata;
        public final Map<String, StoredFile> files = new LinkedHashMap<>();
        public boolean submitted;
        public List<String> missing = new ArrayList<>();

        StoredReport(String id, String token, String code, JSONObject metadata) {
            this.id = id;
            this.token = token;
            this.code = code;
            this.metadata = metadata;
        }
    }

    private final HttpServer server;
    private final Map<String, StoredReport> reports = Collections.synchronizedMap(new LinkedHashMap<>());
    private final AtomicInteger counter = new AtomicInteger();
    private volatile int failStatus;
    private volatile String failPath;
    private volatile int failCount = -1;
    private volatile long delayMillis;
    private volatile String delayPath;

    private ReportServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static ReportServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ReportServer reportServer = new ReportServer(http);
        http.createContext("/", reportServer::handle);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "report-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return reportServer;
    }

    public int port() {
        return this.server.getAddress().getPort();
    }

    /** The value for the app's app.server.base setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        this.server.stop(0);
    }

    /** Every request whose path contains pathPart (all when null) answers status, count times (-1: always). */
    public void failWith(int status, String pathPart, int count) {
        this.failPath = pathPart;
        this.failCount = count;
        this.failStatus = status;
    }

    /** Every request whose path contains pathPart (all when null) is answered millis late. */
    public void delayWith(long millis, String pathPart) {
        this.delayPath = pathPart;
        this.delayMillis = millis;
    }

    public void clearFailure() {
        this.failStatus = 0;
        this.failPath = null;
        this.failCount = -1;
        this.delayMillis = 0L;
        this.delayPath = null;
    }

    public List<StoredReport> reports() {
        synchronized (this.reports) {
            return new ArrayList<>(this.reports.values());
        }
    }

    public StoredReport report(String id) {
        return this.reports.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            String method = exchange.getRequestMethod();
            byte[] body = readAll(exchange.getRequestBody());
            if (this.delayMillis > 0L && (this.delayPath == null || path.contains(this.delayPath))) {
                try {
                    Thread.sleep(this.delayMillis);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            if (shouldFail(path)) {
                send(exchange, this.failStatus, new JSONObject().put("error", "told to fail"));
                return;
            }
            if (method.equals("POST") && path.equals("/v1/reports")) {
                createReport(exchange, body);
                return;
            }
            Matcher file = FILE_PATH.matcher(path);
            if (file.matches()) {
                StoredReport report = authorized(exchange, file.group(1));
                if (report == null) {
                    return;
                }
                String name = URLDecoder.decode(file.group(2), "UTF-8");
                if (method.equals("POST") && file.group(3).equals("uploads")) {
                    startUpload(exchange, report, name, body);
                } else if (method.equals("PUT") && file.group(4) != null) {
                    putPart(exchange, report, name, Integer.parseInt(file.group(4)), query(exchange, "uploadId"), body);
                } else if (method.equals("POST") && file.group(3).equals("complete")) {
                    complete(exchange, report, name, body);
                } else {
                    send(exchange, 405, new JSONObject().put("error", "method not allowed"));
                }
                return;
            }
            Matcher submit = SUBMIT_PATH.matcher(path);
            if (submit.matches() && method.equals("POST")) {
                StoredReport report = authorized(exchange, submit.group(1));
                if (report != null) {
                    submit(exchange, report, body);
                }
                return;
            }
            send(exchange, 404, new JSONObject().put("error", "no such path"));
        } catch (JSONException | RuntimeException failed) {
            try {
                send(exchange, 400, new JSONObject().put("error", String.valueOf(failed.getMessage())));
            } catch (JSONException ignored) {
                exchange.sendResponseHeaders(400, -1);
            }
        } finally {
            exchange.close();
        }
    }

    private synchronized boolean shouldFail(String path) {
        if (this.failStatus == 0 || (this.failPath != null && !path.contains(this.failPath))) {
            return false;
        }
        if (this.failCount == 0) {
            return false;
        }
        if (this.failCount > 0) {
            this.failCount--;
        }
        return true;
    }

    private void createReport(HttpExchange exchange, byte[] body) throws IOException, JSONException {
        JSONObject metadata = new JSONObject(new String(body, StandardCharsets.UTF_8));
        int number = this.counter.incrementAndGet();
        String id = "r" + number;
        String token = sha1Hex(("token:" + id + ":" + metadata).getBytes(StandardCharsets.UTF_8)).substring(0, 24);
        String code = ("BR-" + sha1Hex(("code:" + id + ":" + metadata).getBytes(StandardCharsets.UTF_8)).substring(0, 8)).toUpperCase();
        this.reports.put(id, new StoredReport(id, token, code, metadata));
        send(exchange, 201, new JSONObject().put("reportId", id).put("token", token).put("code", code));
    }

    private void startUpload(HttpExchange exchange, StoredReport report, String name, byte[] body) throws IOException, JSONException {
        JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
        String uploadId = report.id + "-" + name + "-" + this.counter.incrementAndGet();
        synchronized (report) {
            report.files.put(name, new StoredFile(name, uploadId, request.optLong("size", -1L)));
        }
        send(exchange, 200, new JSONObject().put("uploadId", uploadId).put("partSize", PART_SIZE));
    }

    private void putPart(HttpExchange exchange, StoredReport report, String name, int number, String uploadId, byte[] body) throws IOException, JSONException {
        StoredFile file;
        synchronized (report) {
            file = report.files.get(name);
        }
        if (file == null || !file.uploadId.equals(uploadId)) {
            send(exchange, 404, new JSONObject().put("error", "no such upload"));
            return;
        }
        if (number < 1 || body.length > PART_SIZE) {
            send(exchange, 400, new JSONObject().put("error", "bad part"));
            return;
        }
        String etag = sha1Hex(body);
        synchronized (file) {
            file.parts.put(number, new Part(number, body, etag));
        }
        exchange.getResponseHeaders().add("ETag", etag);
        send(exchange, 200, new JSONObject().put("etag", etag).put("partNumber", number).put("size", body.length));
    }

    private void complete(HttpExchange exchange, StoredReport report, String name, byte[] body) throws IOException, JSONException {
        JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
        StoredFile file;
        synchronized (report) {
            file = report.files.get(name);
        }
        if (file == null || !file.uploadId.equals(request.optString("uploadId"))) {
            send(exchange, 404, new JSONObject().put("error", "no such upload"));
            return;
        }
        JSONArray listed = request.getJSONArray("parts");
        ByteArrayOutputStream assembled = new ByteArrayOutputStream();
        synchronized (file) {
            if (listed.length() != file.parts.size()) {
                send(exchange, 400, new JSONObject().put("error", "parts listed " + listed.length() + ", received " + file.parts.size()));
                return;
            }
            int previous = 0;
            for (int index = 0; index < listed.length(); index++) {
                JSONObject entry = listed.getJSONObject(index);
                int number = entry.getInt("partNumber");
                Part part = file.parts.get(number);
                if (number <= previous || part == null || !part.etag.equals(entry.getString("etag"))) {
                    send(exchange, 400, new JSONObject().put("error", "part " + number + " out of order or unknown"));
                    return;
                }
                previous = number;
                assembled.write(part.data, 0, part.data.length);
            }
            file.content = assembled.toByteArray();
        }
        if (file.declaredSize >= 0 && file.declaredSize != file.content.length) {
            send(exchange, 400, new JSONObject().put("error", "size " + file.content.length + " is not the declared " + file.declaredSize));
            return;
        }
        send(exchange, 200, new JSONObject().put("size", file.content.length).put("parts", listed.length()));
    }

    private void submit(HttpExchange exchange, StoredReport report, byte[] body) throws IOException, JSONException {
        JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
        List<String> missing = new ArrayList<>();
        JSONArray files = request.optJSONArray("files");
        synchronized (report) {
            for (int index = 0; files != null && index < files.length(); index++) {
                StoredFile file = report.files.get(files.getString(index));
                if (file == null || file.content == null) {
                    missing.add(files.getString(index));
                }
            }
            JSONArray skipped = request.optJSONArray("skipped");
            for (int index = 0; skipped != null && index < skipped.length(); index++) {
                missing.add(skipped.getString(index));
            }
            report.submitted = true;
            report.missing = missing;
        }
        send(exchange, 200, new JSONObject().put("code", report.code).put("missing", new JSONArray(missing)));
    }

    private StoredReport authorized(HttpExchange exchange, String id) throws IOException, JSONException {
        StoredReport report = this.reports.get(id);
        if (report == null) {
            send(exchange, 404, new JSONObject().put("error", "no such report"));
            return null;
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.equals("Bearer " + report.token)) {
            send(exchange, 401, new JSONObject().put("error", "bad token"));
            return null;
        }
        return report;
    }

    /** What the server holds, as JSON: every report with its files and their parts in order. */
    public JSONArray describe() throws JSONException {
        JSONArray array = new JSONArray();
        for (StoredReport report : reports()) {
            JSONArray files = new JSONArray();
            synchronized (report) {
                for (StoredFile file : report.files.values()) {
                    JSONArray parts = new JSONArray();
                    for (Part part : file.partsInOrder()) {
                        parts.put(new JSONObject().put("partNumber", part.number).put("size", part.data.length).put("etag", part.etag));
                    }
                    JSONObject stored = new JSONObject().put("name", file.name).put("declaredSize", file.declaredSize).put("parts", parts)
                            .put("completeSize", file.content == null ? -1 : file.content.length);
                    if (file.content != null && file.name.endsWith(".json")) {
                        stored.put("content", new JSONObject(new String(file.content, StandardCharsets.UTF_8)));
                    }
                    files.put(stored);
                }
            }
            array.put(new JSONObject().put("reportId", report.id).put("code", report.code).put("metadata", report.metadata)
                    .put("files", files).put("submitted", report.submitted).put("missing", new JSONArray(report.missing)));
        }
        return array;
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            if (URLDecoder.decode(key, "UTF-8").equals(name)) {
                return equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, JSONObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int count;
        while ((count = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, count);
        }
        return buffer.toByteArray();
    }

    private static String sha1Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(data);
            StringBuilder hex = new StringBuilder();
            for (byte value : digest) {
                hex.append(String.format("%02x", value & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
