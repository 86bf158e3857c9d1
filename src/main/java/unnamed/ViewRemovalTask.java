/*
 * A removal pending for a view id: dispose runs the removal work; activeTasks maps each id to its
 * pending task (DispatchRunnable's default branch drops the entry and the id's cached view).
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ViewRemovalTask {
    public static final Map activeTasks = new ConcurrentHashMap();
    public final int id;
    public final Runnable removal;

    public ViewRemovalTask(int id, Runnable removal) {
        this.id = id;
        this.removal = removal;
    }

    public void dispose() {
        if (removal != null) {
            removal.run();
        }
    }
}
