/*
 * The performance monitor's baseline: the presentation count and the time (elapsed-realtime
 * nanoseconds) of the last valid reading; null and 0 when there is none.
 */
package unnamed;

public final class PerfTimer {
    public Double lastCount;
    public long lastNanos;
}
