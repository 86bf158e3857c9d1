/*
 * The single permit that the emulator's worker threads share: a thread holds it while it works
 * and gives it up while it waits (SwitchedFunction 11 sleeps without it).
 */
package unnamed;

import java.util.concurrent.Semaphore;

public final class ThreadGate {
    public static final Semaphore semaphore = new Semaphore(1);

    private ThreadGate() {
    }
}
