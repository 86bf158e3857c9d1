/*
 * A posted step of an activity relaunch. Kind 1 hands the relaunched activity's token to its
 * RecreateCallbacks (first); kind 2 unregisters the callbacks (second) from the application
 * (first). The flag is carried for callers that need it.
 */
package unnamed;

import android.app.Application;

public final class TwoTargetRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public TwoTargetRunnable(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((RecreateCallbacks) first).currentlyRecreatingToken = second;
                return;
            case 2:
                ((Application) first).unregisterActivityLifecycleCallbacks((RecreateCallbacks) second);
                return;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
