/*
 * The steps of a bug report once its description is done, in the order the progress screen
 * (BugReportContent) lists their titles: capturing the emulator's state, packing the report files,
 * uploading them, waiting for the network, waiting for Wi-Fi, stopped by the user, done (the report
 * code is final) and failed.
 */
package unnamed;

public enum ReportState {
    CAPTURING,
    PACKING,
    UPLOADING,
    WAITING,
    WAITING_WIFI,
    STOPPED,
    DONE,
    FAILED
}
