/*
 * Drives the bug report screen against a local ReportServer and checks what the server stored.
 * Each test gets a fresh server on a free port, and its address is put in the
 * ServerAddress.BASE_PROPERTY system property. openReport builds BugReportActivity and picks a
 * report kind. The tests then click labels found in the view tree and poll BugReportFlow's static
 * state until it reaches DONE, FAILED, WAITING or STOPPED. Because uploads finish off the main
 * thread, every helper alternates idling the main looper with short sleeps.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import reportserver.ReportServer;
import testsupport.Device;

/** The bug report with upload: from its screen to the stand-in server, and its failure paths. */
@RunWith(RobolectricTestRunner.class)
public class BugReportUploadTest {
    /**
     * Created anew in startServer. Tests set failures or delays on it and read its stored reports
     * back.
     */
    private ReportServer server;
    /**
     * Set by openReport; every screen helper reads it, so those helpers need openReport to have
     * run first.
     */
    private Activity activity;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; baseUrl reports the address actually bound.
        server = ReportServer.start(0);
        // failuresTakeTheirOwnPaths later overwrites this property with an unreachable address, so
        // the report's next attempt can find no server.
        System.setProperty(ServerAddress.BASE_PROPERTY, server.baseUrl());
    }

    @After
    public void stopServer() {
        // BugReportFlow is used through static members that outlive the test, so it is closed
        // first, while the server still answers.
        BugReportFlow.close();
        System.clearProperty(ServerAddress.BASE_PROPERTY);
        server.stop();
    }

    /**
     * The report job: kind, description typed in the prompt, NEXT; the server holds it with the
     * recorded crash's trace as tombstone.pb, and the screen shows its code.
     */
    @Test
    public void reportWithDescriptionIsUploadedAndShowsItsCode() throws Exception {
        byte[] trace = "native crash trace".getBytes(StandardCharsets.UTF_8);
        // The same bytes must come back unchanged as the report's tombstone file.
        Device.recordNativeCrash(trace);
        openReport("CRASH");
        shows("Tell us what happened and what you did just before.");
        click("Description");
        shows("OK");
        // The prompt opened by clicking Description holds the first EditText found in a
        // depth-first walk.
        EditText field = field(activity.getWindow().getDecorView());
        assertNotNull("the description prompt shows a text field", field);
        field.setText("Froze after saving");
        settle();
        click("OK");
        shows("Froze after saving");
        // "Froze after saving" is 18 characters, shown against a maximum of 2000.
        shows("18 / 2000");
        click("NEXT");
        waitFor(() -> BugReportFlow.state.getValue() == ReportState.DONE);

        ReportServer.StoredReport report = onlyReport();
        assertTrue(report.submitted);
        JSONObject sent = json(report.files.get(BugReportFlow.REPORT_FILE));
        assertEquals("CRASH", sent.getString("kind"));
        assertEquals("Froze after saving", sent.getString("description"));
        // The exit-info file arrives gzip-compressed, so it is unpacked to text before its lines
        // are checked.
        String exits = gunzip(report.files.get(BugReportFlow.EXIT_INFO_FILE).content);
        assertTrue(exits, exits.contains("pid=" + Process.myPid() + "  <- the process that was running the game\n"));
        assertTrue(exits, exits.contains("reason=CRASH_NATIVE"));
        assertArrayEquals(trace, report.files.get(BugReportFlow.TOMBSTONE_FILE).content);
        // report.json is expected to exceed one part, so the multi-part path is exercised on a
        // normal report.
        assertTrue("report.json goes in several parts", report.files.get(BugReportFlow.REPORT_FILE).parts.size() > 1);
        shows("Report sent");
        shows(report.code);
        assertTrue(BugReportFlow.myReports().contains(report.code));
    }

    /** A crash trace over 16 MiB (SwitchedTask case 19's limit) is left out, and the report goes without it. */
    @Test
    public void crashTraceOverSixteenMebibytesIsLeftOut() throws Exception {
        // 16 * 1024 * 1024 + 1 = 16,777,217 bytes, one byte over the limit.
        Device.recordNativeCrash(new byte[16 * 1024 * 1024 + 1]);
        openReport("CRASH");
        click("NEXT");
        waitFor(() -> BugReportFlow.state.getValue() == ReportState.DONE);
        assertFalse(onlyReport().files.containsKey(BugReportFlow.TOMBSTONE_FILE));
    }

    /** A busy server fails the upload with its reason; RETRY sends to the same report and code, and the parts arrive whole. */
    @Test
    public void failedUploadShowsReasonAndRetrySendsTheSameReport() throws Exception {
        openReport("SLOW");
        // Part uploads answer 503, so the first NEXT ends FAILED after the report and its code
        // already exist on the server.
        server.failWith(503, "/parts/", 1);
        click("NEXT");
        waitFor(() -> BugReportFlow.state.getValue() == ReportState.FAILED);
        // The code is read before RETRY so the retried report can be checked against it.
        String code = onlyReport().code;
        shows("Report failed");
        shows("The server is busy. Try again later.");
        shows("Your report code is still valid");
        shows(code);
        click("RETRY");
        waitFor(() -> BugReportFlow.state.getValue() == ReportState.DONE);
        ReportServer.StoredReport report = onlyReport();
        assertEquals(code, report.code);
        shows(code);
        assertTrue(report.submitted);
        // An empty missing list means every part the server expected arrived.
        assertTrue(report.missing.isEmpty());
    }

    /** A refused report may not be sent again; a lost permission forgets the code; no server means waiting for the network. */
    @Test
    public void failuresTakeTheirOwnPaths() throws Exception {
        openReport("CRASH");
        // A 400 at upload creation is treated as a refusal, so no RETRY is offered.
        server.failWith(400, "/uploads", -1);
        click("NEXT");
        waitFor(() -> BugReportFlow.state.getValue() == ReportState.FAILED);
        shows("The server refused the report.");
        shows("This report can't be sent again.");
        assertFalse(screen().contains("RETRY"));

        server.failWith(401, "/uploads", -1);
        // RETRY is hidden here, so send is called directly with the current session to reach the
        // next failure.
        BugReportFlow.send(activity, (Session) TaskController.sessionState.getValue());
        waitFor(() -> BugReportFlow.state.getValue() == ReportState.FAILED);
        shows("The upload permission expired.");
        // After a 401 the report code is forgotten, yet RETRY is still offered.
        assertEquals(null, BugReportFlow.code.getValue());
        shows("RETRY");

        // Nothing listens on port 1 at loopback, so the connection fails and the flow ends in
        // WAITING rather than FAILED.
        System.setProperty(ServerAddress.BASE_PROPERTY, "http://127.0.0.1:1");
        BugReportFlow.retry(activity);
        waitFor(() -> BugReportFlow.state.getValue() == ReportState.WAITING);
        shows("No network connection.");
        shows("RETRY");
    }

    /** STOP during the upload ends in STOPPED; RETRY then sends the report whole. */
    @Test
    public void stopEndsTheUploadAndRetrySendsIt() throws Exception {
        openReport("CRASH");
        // Slowing part uploads by 300 ms keeps the upload running long enough for the STOP click
        // to land mid-way.
        server.delayWith(300, "/parts/");
        click("NEXT");
        click("STOP");
        waitFor(() -> BugReportFlow.state.getValue() == ReportState.STOPPED);
        shows("Upload stopped");
        assertFalse(onlyReport().submitted);
        server.clearFailure();
        click("RETRY");
        waitFor(() -> BugReportFlow.state.getValue() == ReportState.DONE);
        assertTrue(onlyReport().submitted);
        assertTrue(onlyReport().missing.isEmpty());
    }

    /** SEND WITHOUT IT after some of the crash trace's parts went: the finished progress counts only what was sent, all of it sent. */
    @Test
    public void largestLeftPartwayEndsWithAllThatWasSentCounted() throws Exception {
        // A 40-part trace, slowed by the delay below, ensures some but not all of its parts have
        // gone when sendWithout is called.
        Device.recordNativeCrash(new byte[ReportServer.PART_SIZE * 40]);
        openReport("CRASH");
        server.delayWith(50, "/parts/");
        click("NEXT");
        // Waits until at least one tombstone part has reached the server.
        waitFor(() -> server.reports().size() == 1 && onlyReport().files.containsKey(BugReportFlow.TOMBSTONE_FILE)
                && !onlyReport().files.get(BugReportFlow.TOMBSTONE_FILE).partsInOrder().isEmpty());
        BugReportFlow.sendWithout(BugReportFlow.uploadId.getValue(), BugReportFlow.includeLargest);
        waitFor(() -> BugReportFlow.state.getValue() == ReportState.DONE);
        ReportProgress done = BugReportFlow.progress.getValue();
        // Equal counters show the total was reduced to what was actually sent.
        assertEquals(done.uploadedBytes, done.totalBytes);
        assertTrue(done.missingParts.contains(BugReportFlow.TOMBSTONE_FILE));
    }

    /** StatefulTask case 10 completes an upload with its parts in part-number order, whatever order they were sent in. */
    @Test
    public void completionListsThePartsInOrder() throws Exception {
        // Calls the repository directly, with no screen, to control the order in which parts
        // arrive.
        MetadataRepo repository = new MetadataRepo(new ApiClient());
        ReportRequest request = repository.createReport(new JSONObject().put("kind", "CRASH"));
        // 2 * PART_SIZE + 5 bytes make two full parts and a 5-byte tail. Each byte holds its
        // index, so parts joined in the wrong order change the content.
        byte[] data = new byte[ReportServer.PART_SIZE * 2 + 5];
        for (int index = 0; index < data.length; index++) {
            data[index] = (byte) index;
        }
        UploadState upload = new UploadState(new File("log.bin"), "log.bin");
        String uploadId = repository.startUpload(request, upload, data.length);
        // Sent as parts 3, 1, 2. Part 3 starts at offset 2 * PART_SIZE and is 5 bytes long.
        repository.uploadPart(request, upload, uploadId, 3, data, 2 * ReportServer.PART_SIZE, 5);
        repository.uploadPart(request, upload, uploadId, 1, data, 0, ReportServer.PART_SIZE);
        repository.uploadPart(request, upload, uploadId, 2, data, ReportServer.PART_SIZE, ReportServer.PART_SIZE);

        // The task returns the completed size as an Object, compared below as a Long.
        Object size = new StatefulTask(repository, request, upload, uploadId, 10).invoke();

        assertEquals(Long.valueOf(data.length), size);
        // The stored content matches only if the server joined the parts in part-number order.
        assertArrayEquals(data, server.report(request.reportId).files.get("log.bin").content);
        assertEquals(3, upload.parts.size());
        assertNotEquals(upload.parts.get(0), upload.parts.get(1));
    }

    private void openReport(String kind) throws Exception {
        activity = Robolectric.buildActivity(BugReportActivity.class).setup().get();
        settle();
        click(kind);
    }

    private ReportServer.StoredReport onlyReport() {
        assertEquals(1, server.reports().size());
        return server.reports().get(0);
    }

    private static JSONObject json(ReportServer.StoredFile file) throws Exception {
        return new JSONObject(new String(file.content, StandardCharsets.UTF_8));
    }

    private static String gunzip(byte[] data) throws Exception {
        try (GZIPInputStream in = new GZIPInputStream(new java.io.ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    /**
     * A short settle of 5 rounds of 10 ms each, used after clicks and state changes.
     */
    private static void settle() throws InterruptedException {
        for (int index = 0; index < 5; index++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 1000 times with 10 ms sleeps, about 10 seconds plus looper time.
        for (int index = 0; index < 1000 && !condition.getAsBoolean(); index++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Checked once more so a timeout fails with a message; the screen then settles to show the
        // new state.
        assertTrue("the report reached the expected state", condition.getAsBoolean());
        settle();
    }

    /** Waits until the screen shows text (the host recomposes on the main looper). */
    private void shows(String text) throws InterruptedException {
        // Up to 500 rounds, about 5 seconds, for the screen to recompose.
        for (int index = 0; index < 500 && !screen().contains(text); index++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("the screen shows " + text + ": " + screen(), screen().contains(text));
    }

    private List<String> screen() {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Skips invisible subtrees but keeps empty texts, which does not affect contains checks.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                collect(((ViewGroup) view).getChildAt(index), texts);
            }
        }
    }

    /**
     * Waits for the label, then climbs from the matching text to its nearest clickable ancestor.
     * If there is none, it stops at the topmost View.
     */
    private void click(String label) throws InterruptedException {
        shows(label);
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull("the screen shows " + label, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    /**
     * Unlike collect, this walk ignores visibility and returns the first depth-first match.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                View found = find(((ViewGroup) view).getChildAt(index), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first EditText in depth-first order, or null.
     */
    private static EditText field(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                EditText found = field(((ViewGroup) view).getChildAt(index));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
