/*
 * Stand-in of the composer parts a composition trace reads: its slot table, whether it is inserting
 * and its own stack of open groups as trace lines.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TracedComposer {
    public final SlotTable slotTable;
    public boolean inserting;
    public final ArrayList openGroups = new ArrayList();

    public TracedComposer(SlotTable slotTable) {
        this.slotTable = slotTable;
    }

    public List stackTrace() {
        ArrayList lines = new ArrayList(openGroups);
        java.util.Collections.reverse(lines);
        return lines;
    }
}
