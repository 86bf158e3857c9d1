/*
 * Stand-in for Compose runtime's change-list Operation (internal to the runtime): one recorded
 * step, made with its counts of int and object arguments, that apply runs against the slot table
 * writer.
 */
package unnamed;

import androidx.compose.runtime.Applier;

public abstract class SlotOperation {
    public final int ints;
    public final int objects;
    public final int index;

    protected SlotOperation(int ints, int objects, int index) {
        this.ints = ints;
        this.objects = objects;
        this.index = index;
    }

    public abstract void apply(OperationArgs arguments, Applier applier, SlotEditor writer, ChangeTracker tracker, ErrorSink errors);
}
