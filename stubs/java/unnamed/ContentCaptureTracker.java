/*
 * Stand-in of the content-capture bookkeeping of a Compose owner (DispatchRunnable 3 runs its
 * change check): whether capture is on, the owner, the node ids of the last snapshot, the events
 * waiting to be sent and the channel that wakes the sender. The tree-walking parts are abstract.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class ContentCaptureTracker {
    public final SemanticsOwnerHost host;
    public SparseSetStore previousNodeIds = new SparseSetStore();
    public Object previousRoot;
    public final ArrayList pendingEvents = new ArrayList();
    public final Queue eventChannel = new ConcurrentLinkedQueue();
    public long snapshotTimestamp;
    public boolean checkingForChanges;

    protected ContentCaptureTracker(SemanticsOwnerHost host) {
        this.host = host;
    }

    public abstract boolean isEnabled();

    /** Ids of the semantics nodes in the tree now. */
    public abstract SparseSetStore currentSemanticsNodes();

    public abstract void sendAppearEvents(Object root, Object previousRoot);

    public abstract void checkPropertyChanges(SparseSetStore nodes);

    /** Stores the current tree as the snapshot for the next check. */
    public abstract void updateSnapshot();
}
