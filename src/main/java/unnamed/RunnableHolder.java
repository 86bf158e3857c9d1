/*
 * Holds one pending Runnable: runPending runs it once and clears it (DispatchRunnable 0 and 7).
 */
package unnamed;

public final class RunnableHolder {
    public Runnable pending;

    public RunnableHolder(Runnable pending) {
        this.pending = pending;
    }

    public void runPending() {
        Runnable runnable = pending;
        pending = null;
        if (runnable != null) {
            runnable.run();
        }
    }
}
