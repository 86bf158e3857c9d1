/*
 * Base of the placeables of the app's layout tree that can also be laid out ahead (lookahead): the
 * measured size (width in the high 32 bits, height in the low 32), the placement flags, and the
 * members every such placeable answers (its measure result, parent and child, position, density,
 * layout direction, parent data and placement).
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

public abstract class PlaceableBase implements MeasureScope {
    public long measuredSize;
    /** Placed while its parent moves it under a motion frame of reference. */
    public boolean placedUnderMotionFrameOfReference;
    /** Placed only to update its position, without placing its children. */
    public boolean shallowPlacing;
    /** Placed only to find alignment lines. */
    public boolean placingForAlignment;

    public void setMeasuredSize(long size) {
        this.measuredSize = size;
    }

    /** Keeps the rulers of a measure result; this tree provides no rulers, so there is none to keep. */
    public void captureRulers(MeasureResult result) {
    }

    /**
     * Tells the alignment lines that depend on the coordinator's position that it moved: those of
     * its layout node's lookahead pass, when there is one.
     */
    public static void invalidateAlignmentLinesFromPositionChange(LayoutCoordinator coordinator) {
        LookaheadPass pass = coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        if (pass != null) {
            pass.alignmentLines.onAlignmentsChanged();
        }
    }

    public abstract MeasureResult getMeasureResult();

    public abstract PlaceableBase getParent();

    public abstract PlaceableBase getChild();

    public abstract long getPosition();

    public abstract void replace();

    public abstract float getDensity();

    public abstract float getFontScale();

    public abstract LayoutDirection getLayoutDirection();

    public abstract Object getParentData();

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);

    public abstract boolean isLookingAhead();

    public abstract boolean getHasMeasureResult();

    public abstract LayoutTreeNode getLayoutNode();
}
