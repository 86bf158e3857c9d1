/*
 * The run of the app whose exits a bug report describes: the id of the process that ran the game.
 * The game runs in the app's own process, so current() is this process.
 */
package unnamed;

import android.os.Process;

public final class RunInfo {
    public final int pid;

    public RunInfo(int pid) {
        this.pid = pid;
    }

    public static RunInfo current() {
        return new RunInfo(Process.myPid());
    }
}
