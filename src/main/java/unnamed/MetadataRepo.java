/*
 * The bug-report server's API as the report upload uses it, over an ApiClient (REST paths under
 * /v1/reports): create a report (its id, upload token and code), start a file's multipart upload
 * (its upload id and the part size), send one part (its etag), complete the upload (StatefulTask
 * case 10: the parts in order) and submit the report (the final code and the files it lacks).
 */
package unnamed;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MetadataRepo {
    public final ApiClient client;

    public MetadataRepo(ApiClient client) {
        this.client = client;
    }

    /** POST /v1/reports with the report's metadata. */
    public ReportRequest createReport(JSONObject metadata) throws IOException {
        JSONObject answer = this.client.post("/v1/reports", metadata, null);
        String reportId = answer.optString("reportId", null);
        String token = answer.optString("token", null);
        if (reportId == null || token == null) {
            throw new IOException("the report server gave no report id");
        }
        return new ReportRequest(reportId, token, answer.optString("code", null));
    }

    /** POST /v1/reports/{id}/files/{name}/uploads: starts the upload of one file of size bytes. */
    public String startUpload(ReportRequest request, UploadState upload, long size) throws IOException {
        JSONObject body = new JSONObject();
        try {
            body.put("size", size);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        JSONObject answer = this.client.post(filePath(request, upload) + "/uploads", body, request.token);
        String uploadId = answer.optString("uploadId", null);
        if (uploadId == null) {
            throw new IOException("the report server gave no upload id");
        }
        upload.partSize = Math.max(1, answer.optInt("partSize", 1 << 20));
        return uploadId;
    }

    /** PUT /v1/reports/{id}/files/{name}/parts/{number}?uploadId=...: sends one part. */
    public PartRecord uploadPart(ReportRequest request, UploadState upload, String uploadId, int partNumber, byte[] data, int offset, int length) throws IOException {
        String path = filePath(request, upload) + "/parts/" + partNumber + "?uploadId=" + URLEncoder.encode(uploadId, "UTF-8");
        JSONObject answer = this.client.put(path, data, offset, length, request.token);
        String etag = answer.optString("etag", null);
        if (etag == null) {
            throw new IOException("the report server gave no etag for part " + partNumber);
        }
        PartRecord part = new PartRecord(partNumber, etag);
        upload.parts.add(part);
        return part;
    }

    /** Completes the upload with its parts in order; gives the stored size, or -1. */
    public long complete(ReportRequest request, UploadState upload, String uploadId) {
        return (Long) new StatefulTask(this, request, upload, uploadId, 10).invoke();
    }

    /** POST /v1/reports/{id}/submit: the answer holds the final code and the "missing" file names. */
    public JSONObject submit(ReportRequest request, List<String> files, List<String> skipped) throws IOException {
        JSONObject body = new JSONObject();
        try {
            body.put("files", new JSONArray(new ArrayList<>(files)));
            body.put("skipped", new JSONArray(new ArrayList<>(skipped)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        return this.client.post("/v1/reports/" + request.reportId + "/submit", body, request.token);
    }

    private static String filePath(ReportRequest request, UploadState upload) {
        return "/v1/reports/" + request.reportId + "/files/" + upload.fileName;
    }
}
