/*
 * The record of one emulator session that SessionStore keeps: the process that ran it, when it
 * began, whether it ended cleanly and the custom GPU driver status reported during it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionInfo {
    public final int pid;
    public final long startedAt;
    public final boolean cleanExit;
    public final String driverStatus;

    public SessionInfo(int pid, long startedAt, boolean cleanExit, String driverStatus) {
        this.pid = pid;
        this.startedAt = startedAt;
        this.cleanExit = cleanExit;
        this.driverStatus = driverStatus;
    }

    /**
     * A copy with driverStatus replaced; cleanExit is kept from info while bit 0 of fields is set
     * and taken from the argument otherwise.
     */
    public static SessionInfo copy(SessionInfo info, boolean cleanExit, String driverStatus, int fields) {
        return new SessionInfo(info.pid, info.startedAt, (fields & 1) != 0 ? info.cleanExit : cleanExit, driverStatus);
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("pid", pid).put("startedAt", startedAt).put("cleanExit", cleanExit).put("driverStatus", driverStatus);
    }

    public static SessionInfo fromJson(JSONObject json) {
        return new SessionInfo(json.optInt("pid", -1), json.optLong("startedAt", 0L), json.optBoolean("cleanExit", false), json.optString("driverStatus", ""));
    }
}
