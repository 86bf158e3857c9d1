/*
 * The bug report after its description: the state that the progress screen (BugReportContent)
 * shows and the job that builds and uploads the report.
 *
 * send() builds the report on a background thread: CAPTURING writes the compressed report of the
 * app's recent process exits (StatefulTask case 0, exit-info.txt.gz) and the last exit record's
 * trace when it has one (SwitchedTask case 19, tombstone.pb; a trace over 16 MiB is left out),
 * PACKING writes report.json (the kind of problem, the description, the app, the device and the
 * game), UPLOADING creates the report on the server (which gives its code at once), sends each
 * file as a multipart upload (parts of the size the server asks for, completed through
 * StatefulTask case 10) and submits the report; DONE then shows the final code, which is also
 * kept in the list of the user's reports.
 * A failure ends in FAILED with the reason (BugReportReason) as details (a transfer that finds no
 * network in WAITING); a refused report may not be sent again, other failures may be retried, to
 * the same server report while its code is valid. STOP ends in STOPPED. When the largest attachment
 * takes longer than TOO_LONG_MILLIS to send, the screen asks whether to send the report without it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.io.FilesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BugReportFlow {
    public static final String EXIT_INFO_FILE = "exit-info.txt.gz";
    public static final String REPORT_FILE = "report.json";
    public static final String TOMBSTONE_FILE = "tombstone.pb";
    public static final long TOO_LONG_MILLIS = 20000L;
    /** Preference that keeps the codes of the user's sent reports, newest first, one a line. */
    public static final String CODES_KEY = "bugreport.codes";

    /** Null while no report is being sent (the description step shows); else the report's step. */
    public static final MutableState<ReportState> state = mutable(null);
    public static final MutableState<ReportProgress> progress = mutable(null);
    /** The report code: given when the server creates the report, final once codeReady. */
    public static final MutableState<String> code = mutable(null);
    public static final MutableState<Boolean> codeReady = mutable(Boolean.FALSE);
    /** True while the too-long question is open. */
    public static final MutableState<Boolean> tooLong = mutable(Boolean.FALSE);
    /** True while the largest file is still to be sent; SEND WITHOUT IT clears it. */
    public static final MutableState<Boolean> includeLargest = mutable(Boolean.TRUE);
    public static final MutableState<Boolean> retryAllowed = mutable(Boolean.TRUE);
    /** The id of the current send job; commands for another id do nothing. */
    public static final MutableState<String> uploadId = mutable(null);
    /** True while the list of the user's reports shows. */
    public static final MutableState<Boolean> showingMyReports = mutable(Boolean.FALSE);

    /** The description being written. */
    public static final TextState description = new TextState();

    private static int jobCounter;
    private static volatile boolean stopRequested;
    private static ErrorKind lastKind = ErrorKind.CRASH;
    private static Descriptor lastDescriptor;
    /** The report the server created for the current description; a retry sends to it again while its code is valid. */
    private static volatile ReportRequest lastRequest;
    /** The client of the upload in progress (STOP and SEND WITHOUT IT cut off its transfer). */
    private static volatile ApiClient activeClient;
    /** True while the largest attachment is being sent. */
    private static volatile boolean sendingLargest;

    private BugReportFlow() {
    }

    private static <T> MutableState<T> mutable(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Starts building and sending the report of session (kind and descriptor) with the description. */
    public static synchronized void send(Context context, Session session) {
        if (session != null) {
            lastKind = (ErrorKind) session.kind.getValue();
            lastDescriptor = session.descriptor;
            lastRequest = null;
        }
        String id = "upload-" + (++jobCounter);
        stopRequested = false;
        uploadId.setValue(id);
        code.setValue(lastRequest != null ? lastRequest.code : null);
        codeReady.setValue(Boolean.FALSE);
        tooLong.setValue(Boolean.FALSE);
        includeLargest.setValue(Boolean.TRUE);
        retryAllowed.setValue(Boolean.TRUE);
        progress.setValue(null);
        state.setValue(ReportState.CAPTURING);
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String text = description.getText();
        ErrorKind kind = lastKind;
        Descriptor descriptor = lastDescriptor;
        Thread worker = new Thread(() -> run(application, id, kind, descriptor, text), "bugreport-upload");
        worker.setDaemon(true);
        worker.start();
    }

    /** RETRY / SEND NOW: sends the same report again (to the same server report while its code is valid). */
    public static void retry(Context context) {
        send(context, null);
    }

    /** STOP: stops the upload of job id (the transfer in progress is cut off). */
    public static void stop(String id) {
        if (id != null && id.equals(uploadId.getValue())) {
            stopRequested = true;
            abortTransfer();
        }
    }

    private static void abortTransfer() {
        ApiClient client = activeClient;
        if (client != null) {
            client.abort();
        }
    }

    /** CANCEL on the too-long question: keeps sending everything. */
    public static void keepSending(String id) {
        if (id != null && id.equals(uploadId.getValue())) {
            tooLong.setValue(Boolean.FALSE);
        }
    }

    /** SEND WITHOUT IT: the largest file is left out of the report. */
    public static void sendWithout(String id, MutableState<Boolean> includeFlag) {
        if (id != null && id.equals(uploadId.getValue())) {
            includeFlag.setValue(Boolean.FALSE);
            tooLong.setValue(Boolean.FALSE);
            if (sendingLargest) {
                abortTransfer();
            }
        }
    }

    /** CLOSE: leaves the report; a running upload is stopped and the session cleared. */
    public static void close() {
        String id = uploadId.getValue();
        stop(id);
        uploadId.setValue(null);
        state.setValue(null);
        progress.setValue(null);
        code.setValue(null);
        codeReady.setValue(Boolean.FALSE);
        tooLong.setValue(Boolean.FALSE);
        showingMyReports.setValue(Boolean.FALSE);
        description.setText("");
        lastRequest = null;
        TaskController.clearSession();
    }

    /** The codes of the reports this device sent, newest first. */
    public static List<String> myReports() {
        String stored = AppHelper.preferences().getString(CODES_KEY, "");
        ArrayList<String> codes = new ArrayList<>();
        for (String line : stored.split("\n")) {
            if (!line.trim().isEmpty()) {
                codes.add(line.trim());
            }
        }
        return codes;
    }

    private static void remember(String reportCode) {
        SharedPreferences preferences = AppHelper.preferences();
        String stored = preferences.getString(CODES_KEY, "");
        preferences.edit().putString(CODES_KEY, stored.isEmpty() ? reportCode : reportCode + "\n" + stored).apply();
    }

    private static boolean current(String id) {
        return id.equals(uploadId.getValue());
    }

    private static void publish(String id, ReportState next, ReportProgress nextProgress) {
        if (current(id)) {
            progress.setValue(nextProgress);
            state.setValue(next);
        }
    }

    private static void run(Context context, String id, ErrorKind kind, Descriptor descriptor, String text) {
        File directory = new File(context.getCacheDir(), "bugreport/" + id);
        try {
            FilesKt.deleteRecursively(directory);
            if (!directory.mkdirs() && !directory.isDirectory()) {
                throw new LocalFailure(new IOException("cannot create " + directory));
            }
            try {
                new StatefulTask(context, RunInfo.current(), directory, StringEncoder.PLAIN, 0).invoke();
                InputStream trace = ExitInfoReader.lastTrace(context);
                if (trace != null) {
                    try (InputStream input = trace) {
                        new SwitchedTask(19, directory, input).invoke();
                    } catch (IOException failed) {
                        Log.w("BugReport", "crash trace left out", failed);
                        new File(directory, TOMBSTONE_FILE).delete();
                    }
                }
            } catch (Throwable failed) {
                throw new LocalFailure(failed);
            }
            publish(id, ReportState.PACKING, null);
            File reportFile = new File(directory, REPORT_FILE);
            try (FileOutputStream out = new FileOutputStream(reportFile)) {
                out.write(metadata(context, kind, descriptor, text).toString(2).getBytes(StandardCharsets.UTF_8));
            } catch (IOException | JSONException failed) {
                throw new LocalFailure(failed);
            }
            List<File> files = new ArrayList<>();
            files.add(reportFile);
            files.add(new File(directory, EXIT_INFO_FILE));
            if (new File(directory, TOMBSTONE_FILE).isFile()) {
                files.add(new File(directory, TOMBSTONE_FILE));
            }
            upload(id, kind, descriptor, text, files);
        } catch (LocalFailure failed) {
            Log.w("BugReport", "report not prepared", failed.getCause());
            fail(id, BugReportReason.LOCAL);
        } catch (Stopped stopped) {
            publish(id, ReportState.STOPPED, new ReportProgress(0L, 0L, Translations.get(BugReportReason.STOPPED.messageKey), null));
        } catch (IOException failed) {
            Log.w("BugReport", "report not sent", failed);
            fail(id, reasonOf(failed));
        } finally {
            FilesKt.deleteRecursively(directory);
        }
    }

    private static void upload(String id, ErrorKind kind, Descriptor descriptor, String text, List<File> files) throws IOException, Stopped {
        long total = 0L;
        File largest = null;
        for (File file : files) {
            total += file.length();
            // The report's own file (kind and description) is never left out: the largest part is
            // the largest attachment.
            if (!file.getName().equals(REPORT_FILE) && (largest == null || file.length() > largest.length())) {
                largest = file;
            }
        }
        publish(id, ReportState.UPLOADING, new ReportProgress(total, 0L, null, null));
        ApiClient client = new ApiClient();
        activeClient = client;
        MetadataRepo repository = new MetadataRepo(client);
        JSONObject created;
        try {
            created = new JSONObject().put("kind", kind.name()).put("descriptionLength", text.length()).put("files", files.size());
        } catch (JSONException e) {
            throw new IOException(e);
        }
        ReportRequest request = lastRequest;
        if (request == null) {
            request = repository.createReport(created);
            lastRequest = request;
        }
        if (current(id) && request.code != null) {
            code.setValue(request.code);
        }
        List<String> sent = new ArrayList<>();
        List<String> skipped = new ArrayList<>();
        long uploaded = 0L;
        for (File file : files) {
            checkStopped(id);
            boolean isLargest = file == largest;
            if (isLargest && !includeLargest.getValue()) {
                skipped.add(file.getName());
                total -= file.length();
                continue;
            }
            byte[] bytes = readAll(file);
            UploadState upload = new UploadState(file, file.getName());
            String fileUploadId = repository.startUpload(request, upload, bytes.length);
            AtomicBoolean largestRunning = new AtomicBoolean(isLargest);
            Thread askTooLong = isLargest ? askWhenTooLong(id, largestRunning) : null;
            boolean left = false;
            long uploadedBefore = uploaded;
            int partNumber = 1;
            try {
                for (int offset = 0; offset < bytes.length || partNumber == 1; offset += upload.partSize) {
                    checkStopped(id);
                    if (isLargest && !includeLargest.getValue()) {
                        left = true;
                        break;
                    }
                    int length = Math.min(upload.partSize, bytes.length - offset);
                    sendingLargest = isLargest;
                    try {
                        repository.uploadPart(request, upload, fileUploadId, partNumber++, bytes, offset, length);
                    } catch (IOException cutOff) {
                        if (isLargest && !includeLargest.getValue() && !stopRequested) {
                            left = true;
                            break;
                        }
                        throw cutOff;
                    } finally {
                        sendingLargest = false;
                    }
                    uploaded += length;
                    publish(id, ReportState.UPLOADING, new ReportProgress(total, uploaded, null, null));
                }
            } finally {
                if (askTooLong != null) {
                    synchronized (largestRunning) {
                        largestRunning.set(false);
                        if (current(id)) {
                            tooLong.setValue(Boolean.FALSE);
                        }
                    }
                    askTooLong.interrupt();
                }
            }
            if (left) {
                skipped.add(file.getName());
                total -= bytes.length - (uploaded - uploadedBefore);
                continue;
            }
            repository.complete(request, upload, fileUploadId);
            sent.add(file.getName());
        }
        checkStopped(id);
        tooLong.setValue(Boolean.FALSE);
        JSONObject answer = repository.submit(request, sent, skipped);
        String finalCode = answer.optString("code", request.code);
        List<String> missing = new ArrayList<>();
        JSONArray missingArray = answer.optJSONArray("missing");
        if (missingArray != null) {
            for (int index = 0; index < missingArray.length(); index++) {
                missing.add(missingArray.optString(index));
            }
        } else {
            missing.addAll(skipped);
        }
        if (!current(id)) {
            return;
        }
        if (finalCode != null) {
            remember(finalCode);
        }
        code.setValue(finalCode);
        codeReady.setValue(Boolean.TRUE);
        publish(id, ReportState.DONE, new ReportProgress(total, uploaded, null, Collections.unmodifiableList(missing)));
    }

    /**
     * Starts the watch of the largest file's upload: when it still runs after TOO_LONG_MILLIS, the
     * too-long question opens (the upload goes on meanwhile; the answer counts from the next part).
     * The upload interrupts the watch when it ends.
     */
    private static Thread askWhenTooLong(String id, AtomicBoolean running) {
        Thread watch = new Thread(() -> {
            try {
                Thread.sleep(TOO_LONG_MILLIS);
            } catch (InterruptedException ended) {
                return;
            }
            synchronized (running) {
                if (running.get() && current(id) && includeLargest.getValue()) {
                    tooLong.setValue(Boolean.TRUE);
                }
            }
        }, "bugreport-too-long");
        watch.setDaemon(true);
        watch.start();
        return watch;
    }

    private static void checkStopped(String id) throws Stopped {
        if (stopRequested || !current(id)) {
            throw new Stopped();
        }
    }

    private static void fail(String id, BugReportReason reason) {
        if (!current(id)) {
            return;
        }
        if (reason == BugReportReason.STOPPED) {
            publish(id, ReportState.STOPPED, new ReportProgress(0L, 0L, Translations.get(reason.messageKey), null));
            return;
        }
        if (reason == BugReportReason.NETWORK) {
            // No connection: the report waits for the network (RETRY sends it again).
            tooLong.setValue(Boolean.FALSE);
            retryAllowed.setValue(Boolean.TRUE);
            publish(id, ReportState.WAITING, new ReportProgress(0L, 0L, Translations.get(reason.messageKey), null));
            return;
        }
        tooLong.setValue(Boolean.FALSE);
        retryAllowed.setValue(reason != BugReportReason.REFUSED);
        if (reason == BugReportReason.TOKEN || reason == BugReportReason.REFUSED) {
            // The upload permission is gone: a retry starts a new report with a new code.
            lastRequest = null;
            code.setValue(null);
        }
        publish(id, ReportState.FAILED, new ReportProgress(0L, 0L, Translations.get(reason.messageKey), null));
    }

    /** The reason of a failed transfer: the server's status, else a network failure. */
    public static BugReportReason reasonOf(IOException failed) {
        if (stopRequested) {
            return BugReportReason.STOPPED;
        }
        if (failed instanceof ApiClient.Failure) {
            int status = ((ApiClient.Failure) failed).status;
            if (status == 401 || status == 403) {
                return BugReportReason.TOKEN;
            }
            if (status == 429 || status == 503) {
                return BugReportReason.BUSY;
            }
            if (status >= 500) {
                return BugReportReason.SERVER;
            }
            return BugReportReason.REFUSED;
        }
        if (failed instanceof InterruptedIOException) {
            return BugReportReason.NETWORK;
        }
        return BugReportReason.NETWORK;
    }

    private static JSONObject metadata(Context context, ErrorKind kind, Descriptor descriptor, String text) throws JSONException {
        JSONObject report = new JSONObject();
        report.put("kind", kind.name());
        report.put("description", text);
        report.put("createdAt", System.currentTimeMillis());
        report.put("package", context.getPackageName());
        report.put("device", Build.MANUFACTURER + " " + Build.MODEL);
        report.put("android", Build.VERSION.SDK_INT);
        if (descriptor != null) {
            report.put("detailed", descriptor.detailed);
            report.put("gameCode", descriptor.gameCode == null ? JSONObject.NULL : descriptor.gameCode);
            report.put("gameName", descriptor.gameName == null ? JSONObject.NULL : descriptor.gameName);
        }
        return report;
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new java.io.FileInputStream(file)) {
            java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int count;
            while ((count = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, count);
            }
            return buffer.toByteArray();
        }
    }

    /** The report could not be prepared on this device. */
    private static final class LocalFailure extends Exception {
        LocalFailure(Throwable cause) {
            super(cause);
        }
    }

    /** The user stopped the upload. */
    private static final class Stopped extends Exception {
    }
}
