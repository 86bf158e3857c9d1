/*
 * The constructor records a start time with System.nanoTime and spawns the named guard thread.
 * close() sets the volatile closed flag before interrupting, so the interrupted thread can observe
 * that flag.
 */
package unnamed;

import java.net.HttpURLConnection;

import kotlin.concurrent.ThreadsKt;

/**
 * Watchdog for a {@link HttpURLConnection}: a background thread guards the transfer until
 * this is closed, which marks it closed and interrupts that thread.
 */
public final class StallGuard implements AutoCloseable {
    public volatile boolean closed;
    public final HttpURLConnection connection;
    public volatile long lastActivityNanos;
    public final Thread watchdogThread;

    public StallGuard(HttpURLConnection connection) {
        this.connection = connection;
        this.lastActivityNanos = System.nanoTime();
        this.watchdogThread = ThreadsKt.thread(true, true, null, "bugreport-stall-guard", -1, new StallCheck(9, this));
    }

    @Override
    public final void close() {
        this.closed = true;
        this.watchdogThread.interrupt();
    }

}
