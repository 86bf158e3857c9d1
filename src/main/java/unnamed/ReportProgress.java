/*
 * What the progress screen shows of a report besides its state: bytes uploaded of the total (a
 * total of 0 hides the bar), a details line (the failure reason's text, or null) and the names of
 * the report files that the finished report went without (null or empty when none).
 */
package unnamed;

import java.util.List;

public final class ReportProgress {
    public final long totalBytes;
    public final long uploadedBytes;
    public final String details;
    public final List<String> missingParts;

    public ReportProgress(long totalBytes, long uploadedBytes, String details, List<String> missingParts) {
        this.totalBytes = totalBytes;
        this.uploadedBytes = uploadedBytes;
        this.details = details;
        this.missingParts = missingParts;
    }
}
