/*
 * Limits how often install progress is reported: at most reportsPerSecond reports a second, while
 * a forced report (the first and the last of a step) always passes.
 */
package unnamed;

public final class CounterTracker {
    public final int reportsPerSecond;
    private long lastReportNanos;

    public CounterTracker(int reportsPerSecond) {
        this.reportsPerSecond = reportsPerSecond;
    }

    public synchronized boolean shouldReport(boolean force) {
        long now = System.nanoTime();
        if (force || lastReportNanos == 0L || now - lastReportNanos >= 1000000000L / reportsPerSecond) {
            lastReportNanos = now;
            return true;
        }
        return false;
    }
}
