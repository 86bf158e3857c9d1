/*
 * Orders focus targets the way one-dimensional focus search visits them (UndubUtils' focus search
 * sorts the children it collects with it): targets eligible for the search come before the others;
 * targets on the same layout node keep their order; otherwise the placement order decides, at the
 * first level below the two layout nodes' common ancestor.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.focus.FocusTraversalKt;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class FocusOrderComparator implements Comparator<FocusTargetNode> {
    public static final FocusOrderComparator INSTANCE = new FocusOrderComparator();

    private FocusOrderComparator() {
    }

    @Override
    public int compare(FocusTargetNode first, FocusTargetNode second) {
        boolean firstEligible = FocusTraversalKt.isEligibleForFocusSearch(first);
        boolean secondEligible = FocusTraversalKt.isEligibleForFocusSearch(second);
        if (!firstEligible || !secondEligible) {
            if (firstEligible) {
                return -1;
            }
            if (secondEligible) {
                return 1;
            }
            return 0;
        }
        LayoutNode firstNode = DelegatableNodeKt.requireLayoutNode(first);
        LayoutNode secondNode = DelegatableNodeKt.requireLayoutNode(second);
        if (firstNode == secondNode) {
            return 0;
        }
        List<LayoutNode> firstPath = pathFromRoot(firstNode);
        List<LayoutNode> secondPath = pathFromRoot(secondNode);
        int depth = Math.min(firstPath.size(), secondPath.size());
        for (int i = 0; i < depth; i++) {
            if (firstPath.get(i) != secondPath.get(i)) {
                return Integer.compare(firstPath.get(i).getPlaceOrder$ui(), secondPath.get(i).getPlaceOrder$ui());
            }
        }
        throw new IllegalStateException("Could not find a common ancestor between the two FocusModifiers.");
    }

    private static List<LayoutNode> pathFromRoot(LayoutNode node) {
        List<LayoutNode> path = new ArrayList<>();
        for (LayoutNode current = node; current != null; current = current.getParent$ui()) {
            path.add(0, current);
        }
        return path;
    }
}
