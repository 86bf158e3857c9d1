/*
 * Enumerates bug report reasons, each tied to a fixed message key in the "bugreport.reason."
 * namespace.
 */
package unnamed;

public enum BugReportReason {
    NETWORK("bugreport.reason.network"),
    SERVER("bugreport.reason.server"),
    BUSY("bugreport.reason.busy"),
    WIFI("bugreport.reason.wifi"),
    REFUSED("bugreport.reason.refused"),
    TOKEN("bugreport.reason.token"),
    LOCAL("bugreport.reason.local"),
    STOPPED("bugreport.reason.stopped");


    /**
     * Set once by the constructor and never changed afterwards.
     */
    public final String messageKey;

    BugReportReason(String str) {
        this.messageKey = str;
    }
}
