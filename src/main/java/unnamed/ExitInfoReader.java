/*
 * Reads the app's recent process exits that Android keeps (ActivityManager's historical exit
 * reasons, Android 11 and later), newest first, and the trace of the last one. Older systems, or a
 * system that refuses, give an empty list.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class ExitInfoReader {
    private ExitInfoReader() {
    }

    public static List<ExitRecord> recentExits(Context context, int max) {
        ArrayList<ExitRecord> records = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 30) {
            return records;
        }
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager == null) {
                return records;
            }
            List<ApplicationExitInfo> exits = manager.getHistoricalProcessExitReasons(context.getPackageName(), 0, max);
            for (ApplicationExitInfo exit : exits) {
                records.add(new ExitRecord(exit.getPid(), exit.getTimestamp(), exit.getReason(), exit.getStatus(), exit.getImportance(), exit.getProcessName(), exit.getPss(), exit.getRss(), exit.getDescription()));
            }
        } catch (RuntimeException e) {
            Log.w("BugReport", "exit records unreadable", e);
        }
        return records;
    }

    /** The trace stream of the app's last exit record (a native crash's tombstone), or null when it has none. */
    public static InputStream lastTrace(Context context) throws IOException {
        if (Build.VERSION.SDK_INT < 30) {
            return null;
        }
        List<ApplicationExitInfo> exits = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getHistoricalProcessExitReasons(context.getPackageName(), 0, 1);
        return exits.isEmpty() ? null : exits.get(0).getTraceInputStream();
    }
}
