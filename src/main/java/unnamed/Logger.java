/*
 * The app's shared error helpers, as the compiled code calls them from many places. report tells
 * the user about a failed action: it logs the message and shows it in the app-wide error dialog
 * (ErrorDialogHolder). error and fail stop the current operation with an IllegalStateException
 * carrying the message, which the caller's error handling reports. unexpected, unexpectedBranch,
 * logUnhandled and reportError mark a branch that cannot be reached (an exhaustive choice that
 * matched nothing) and throw NoWhenBranchMatchedException.
 */
package unnamed;

import android.util.Log;

import kotlin.NoWhenBranchMatchedException;

public final class Logger {
    private Logger() {
    }

    public static void report(String message) {
        Log.w("App", message);
        ErrorDialogHolder.showError(null, "Error", message, null);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void unexpected() {
        throw new NoWhenBranchMatchedException();
    }

    public static void unexpectedBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void logUnhandled() {
        throw new NoWhenBranchMatchedException();
    }

    public static void reportError() {
        throw new NoWhenBranchMatchedException();
    }
}
