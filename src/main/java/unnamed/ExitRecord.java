/*
 * One process exit that Android recorded for the app (ApplicationExitInfo): process id, time, the
 * reason code and its name, exit status, importance, process name, memory (PSS and RSS, in KB)
 * and the system's description.
 */
package unnamed;

import android.app.ApplicationExitInfo;

public final class ExitRecord {
    public final int pid;
    public final long timestamp;
    /**
     * The raw reason constant; reason() turns it into its name, and status is read alongside it
     * when a record is printed or compared.
     */
    public final int reasonCode;
    public final int status;
    public final int importance;
    public final String processName;
    public final long pssKb;
    public final long rssKb;
    public final String description;

    /**
     * ExitInfoReader.recentExits fills these directly from each ApplicationExitInfo's getters, in
     * this argument order, so a new field must be added here and in that call together.
     */
    public ExitRecord(int pid, long timestamp, int reasonCode, int status, int importance, String processName, long pssKb, long rssKb, String description) {
        this.pid = pid;
        this.timestamp = timestamp;
        this.reasonCode = reasonCode;
        this.status = status;
        this.importance = importance;
        this.processName = processName;
        this.pssKb = pssKb;
        this.rssKb = rssKb;
        // The system may give no description, so it is stored as an empty string; description is
        // then never null for any record.
        this.description = description == null ? "" : description;
    }

    /** The name of the reason code, as ApplicationExitInfo names its REASON_ constants. */
    public String reason() {
        // The REASON_ values are compile-time int constants, so they are inlined here and the
        // switch needs no ApplicationExitInfo class at run time.
        switch (this.reasonCode) {
            case ApplicationExitInfo.REASON_EXIT_SELF: return "EXIT_SELF";
            case ApplicationExitInfo.REASON_SIGNALED: return "SIGNALED";
            case ApplicationExitInfo.REASON_LOW_MEMORY: return "LOW_MEMORY";
            case ApplicationExitInfo.REASON_CRASH: return "CRASH";
            case ApplicationExitInfo.REASON_CRASH_NATIVE: return "CRASH_NATIVE";
            case ApplicationExitInfo.REASON_ANR: return "ANR";
            case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE: return "INITIALIZATION_FAILURE";
            case ApplicationExitInfo.REASON_PERMISSION_CHANGE: return "PERMISSION_CHANGE";
            case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE: return "EXCESSIVE_RESOURCE_USAGE";
            case ApplicationExitInfo.REASON_USER_REQUESTED: return "USER_REQUESTED";
            case ApplicationExitInfo.REASON_USER_STOPPED: return "USER_STOPPED";
            case ApplicationExitInfo.REASON_DEPENDENCY_DIED: return "DEPENDENCY_DIED";
            case ApplicationExitInfo.REASON_OTHER: return "OTHER";
            case ApplicationExitInfo.REASON_FREEZER: return "FREEZER";
            case ApplicationExitInfo.REASON_PACKAGE_STATE_CHANGE: return "PACKAGE_STATE_CHANGE";
            case ApplicationExitInfo.REASON_PACKAGE_UPDATED: return "PACKAGE_UPDATED";
            // Any code not listed above falls here. For example, a reasonCode of -1 returns
            // "UNKNOWN" instead of throwing.
            default: return "UNKNOWN";
        }
    }
}
