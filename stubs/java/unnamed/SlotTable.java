/*
 * Stand-in of the composition's slot table, as far as a composition trace reads it: groups are
 * stored five ints each (the fifth, index 4, is the group's first slot, its "anchor"), slots in one
 * array; a group may hold a node. Readers are opened and closed around each scan.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SlotTable {
    public int[] groups = new int[0];
    public int groupsSize;
    public Object[] slots = new Object[0];
    public int slotsSize;
    public Object[] nodes = new Object[0];
    public int[] keys = new int[0];
    public int readers;

    public SlotReader openReader() {
        readers++;
        return new SlotReader(this);
    }

    /** Reads one table; close() gives the table back. */
    public static final class SlotReader {
        public final SlotTable table;
        public final int[] groups;
        public final int groupsSize;
        public final int slotsSize;
        public boolean closed;

        SlotReader(SlotTable table) {
            this.table = table;
            this.groups = table.groups;
            this.groupsSize = table.groupsSize;
            this.slotsSize = table.slotsSize;
        }

        public boolean isNode(int group) {
            return table.nodes[group] != null;
        }

        public Object node(int group) {
            return table.nodes[group];
        }

        public int groupKey(int group) {
            return table.keys[group];
        }

        public Object groupSlot(int group, int index) {
            return table.slots[SlotTable.slotAnchor(groups, group) + index];
        }

        public void close() {
            if (!closed) {
                closed = true;
                table.readers--;
            }
        }
    }

    /** The first slot of a group (the fifth int of its record). */
    public static int slotAnchor(int[] groups, int group) {
        return groups[group * 5 + 4];
    }

    /** A value held through a reference (remembered refs are matched by what they hold). */
    public static final class SlotRef {
        public Object value;

        public SlotRef(Object value) {
            this.value = value;
        }
    }

    /**
     * The trace of a found group and slot: the group and each group before it, innermost first,
     * as "group key (index)" lines, the slot index on the first line when there is one.
     */
    public static ArrayList collect(SlotReader reader, int groupIndex, Integer slotIndex) {
        ArrayList lines = new ArrayList();
        for (int group = groupIndex; group >= 0; group--) {
            String line = "group " + reader.groupKey(group) + " (" + group + ")";
            if (group == groupIndex && slotIndex != null) {
                line = line + " slot " + slotIndex;
            }
            lines.add(line);
        }
        return lines;
    }
}
