/*
 * Where a composition trace found a value: the group index and, when the value is a slot of that
 * group rather than its node, the slot index.
 */
package unnamed;

public final class ActionStack {
    public final int groupIndex;
    public final Integer slotIndex;

    public ActionStack(int groupIndex, Integer slotIndex) {
        this.groupIndex = groupIndex;
        this.slotIndex = slotIndex;
    }
}
