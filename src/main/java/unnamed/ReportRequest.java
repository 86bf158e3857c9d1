/*
 * A report as the server created it: its id, the token that authorizes its uploads and the report
 * code that the user quotes when asking for help.
 */
package unnamed;

public final class ReportRequest {
    public final String reportId;
    public final String token;
    public final String code;

    public ReportRequest(String reportId, String token, String code) {
        this.reportId = reportId;
        this.token = token;
        this.code = code;
    }
}
