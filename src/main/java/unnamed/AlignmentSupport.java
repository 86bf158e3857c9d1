/*
 * Finds the position of an alignment line in a coordinator (Compose's
 * calculateAlignmentAndPlaceChildAsNeeded): the value its measure result reports, or else the
 * wrapped coordinator's value moved by where that coordinator is placed (the coordinator is placed
 * again, shallowly, to learn that position). Integer.MIN_VALUE means the line is not there.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.HorizontalAlignmentLine;

import java.util.Map;

public final class AlignmentSupport {
    private AlignmentSupport() {
    }

    public static int calculateAlignment(LayoutCoordinator coordinator, AlignmentLine line) {
        LayoutCoordinator child = coordinator.wrapped;
        if (child == null) {
            throw new IllegalStateException("Child of " + coordinator + " cannot be null when calculating alignment line");
        }
        Map<AlignmentLine, Integer> lines = coordinator.getMeasureResult().getAlignmentLines();
        if (lines.containsKey(line)) {
            Integer value = lines.get(line);
            return value != null ? value : Integer.MIN_VALUE;
        }
        int positionInWrapped = child.calculateAlignmentLine(line);
        if (positionInWrapped == Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        child.placingForAlignment = true;
        coordinator.shallowPlacing = true;
        coordinator.replace();
        child.placingForAlignment = false;
        coordinator.shallowPlacing = false;
        long position = child.position;
        // x in the high 32 bits, y in the low 32 bits
        return positionInWrapped + (line instanceof HorizontalAlignmentLine ? (int) position : (int) (position >> 32));
    }
}
