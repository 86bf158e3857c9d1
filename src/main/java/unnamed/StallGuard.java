/*
 * The constructor records a start time with System.nanoTime and spawns the named guard thread.
 * close() sets the volatile closed flag before interrupting, so the interrupted thread can observe
 * that flag.
 */
package unnamed;

import java.net.HttpURLConnection;

/**
 * Watchdog for a {@link HttpURLConnection}: a background thread guards the transfer until
 * this is closed, which marks it closed and interrupts that thread.
 */
public final class StallGuard implements AutoCloseable {
    public volatile boolean closed;
    public final HttpURLConnection connection;
    public volatile long lastActivityNanos;
    public final GuardThread watchdogThread;

    public StallGuard(HttpURLConnection connection) {
        this.connection = connection;
        this.lastActivityNanos = System.nanoTime();
        this.watchdogThread = ThreadUtils.spawn("bugreport-stall-guard", new StallCheck(9, this), 21);
    }

    @Override
    public final void close() {
        this.closed = true;
        this.watchdogThread.interrupt();
    }

}
