/*
 * Body of the watchdog thread of a StallGuard (kind 9): once a second it checks how long the
 * guarded transfer has gone without activity, and after STALL_NANOS (30 seconds) it disconnects
 * the connection, which makes the blocked read or write fail. It ends when the guard is closed
 * or its thread is interrupted.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StallCheck implements Function0<Unit> {
    public static final long STALL_NANOS = 30000000000L;

    public final int kind;
    public final StallGuard guard;

    public StallCheck(int kind, StallGuard guard) {
        this.kind = kind;
        this.guard = guard;
    }

    @Override
    public Unit invoke() {
        while (!guard.closed) {
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                return Unit.INSTANCE;
            }
            if (!guard.closed && System.nanoTime() - guard.lastActivityNanos > STALL_NANOS) {
                Log.w("BugReport", "transfer stalled; disconnecting");
                guard.connection.disconnect();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
