/*
 * Tracks the lookahead measurement and position of the layout node held in w. J0 stores a measure
 * result, packs its size and copies its alignment-line map into y. placeSelf and placeAt record a
 * new position and notify the owning node's lookahead delegate. positionIn sums positions up the
 * parent chain. getMeasureResult is the only accessor for the stored result and throws until J0
 * has set one, so measuring must come before placement.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class x42 extends PlaceableBase implements Density {
    public MeasureResult A;
    public LinkedHashMap y;
    public final LayoutCoordinator w;
    /**
     * Position as a packed long, compared with != and summed with IntOffsets.plus; it starts at 0.
     */
    public long x;
    public final LookaheadCoordinates z;
    public final LinkedHashMap B;

    public x42(LayoutCoordinator layoutWrapper) {
        this.w = layoutWrapper;
        this.x = 0L;
        this.z = new LookaheadCoordinates(this);
        Map empty = Collections.emptyMap();
        this.B = new LinkedHashMap();
    }

    /**
     * A null result zeroes the stored size and clears A, but leaves y untouched.
     */
    public static final void J0(x42 lookaheadWrapper, MeasureResult measureResult) {
        if (measureResult != null) {
            // Example: width 100 and other dimension 50 give (100L << 32) | 50. The mask on getHeight()
            // keeps a negative value from spilling into the width bits.
            int width = measureResult.getWidth();
            // Both dimensions are packed into one long, the first in the high 32 bits.
            lookaheadWrapper.setMeasuredSize(measureResult.getHeight() & 0xffffffffL | (long) width << 32);
        } else {
            lookaheadWrapper.setMeasuredSize(0L);
        }
        if (!Intrinsics.areEqual(lookaheadWrapper.A, measureResult) && measureResult != null) {
            Map map = lookaheadWrapper.y;
            // The map is refreshed only when the result object changed, at least one of the old or
            // new maps is non-empty, and their contents differ. The lookahead pass's alignmentLines.onAlignmentsChanged() is called
            // before y is overwritten.
            if ((map != null && !map.isEmpty() || !measureResult.getAlignmentLines().isEmpty()) && !Intrinsics.areEqual(measureResult.getAlignmentLines(), lookaheadWrapper.y)) {
                LookaheadPass lookaheadDelegate = lookaheadWrapper.w.layoutNode.layoutDelegate.lookaheadPassDelegate;
                lookaheadDelegate.alignmentLines.onAlignmentsChanged();
                LinkedHashMap map2 = lookaheadWrapper.y;
                if (map2 == null) {
                    map2 = new LinkedHashMap<>();
                    lookaheadWrapper.y = map2;
                }
                map2.clear();
                map2.putAll(measureResult.getAlignmentLines());
            }
        }
        // A is assigned last, so the comparison above still sees the previous result.
        lookaheadWrapper.A = measureResult;
    }

    @Override
    public final MeasureResult getMeasureResult() {
        MeasureResult measureResult = this.A;
        if (measureResult == null) {
            throw new IllegalStateException("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
        return measureResult;
    }

    @Override
    public final PlaceableBase getParent() {
        LayoutCoordinator layoutWrapper = this.w.wrappedBy;
        if (layoutWrapper != null) {
            return layoutWrapper.getLookaheadDelegate();
        }
        return null;
    }

    @Override
    public final long getPosition() {
        return this.x;
    }

    @Override
    public final void replace() {
        placeAt(this.x, 0.0F, null);
    }

    public void placeChildren() {
        getMeasureResult().placeChildren();
    }

    /**
     * A changed position notifies the lookahead delegate, if there is one, and
     * invalidateAlignmentLinesFromPositionChange; an unchanged position skips both. Whenever
     * placingForAlignment is false the stored result goes to captureRulers, which
     * throws if J0 has not run.
     */
    public final void placeSelf(long j) {
        if (this.x != j) {
            this.x = j;
            LayoutCoordinator layoutWrapper = this.w;
            LookaheadPass lookaheadDelegate = layoutWrapper.layoutNode.layoutDelegate.lookaheadPassDelegate;
            if (lookaheadDelegate != null) {
                lookaheadDelegate.notifyChildrenUsingLookaheadCoordinatesWhilePlacing();
            }
            PlaceableBase.invalidateAlignmentLinesFromPositionChange(layoutWrapper);
        }
        if (!this.placingForAlignment) {
            captureRulers(getMeasureResult());
        }
    }

    /**
     * Walks from this through w.wrappedBy.getLookaheadDelegate() until it reaches the given wrapper,
     * adding each step's x; when z is true, wrappers whose placedUnderMotionFrameOfReference is set
     * are skipped. If the target is not in the chain, the
     * walk reaches a null and throws NullPointerException.
     */
    public final long positionIn(x42 lookaheadWrapper, boolean z) {
        x42 lookaheadWrapper2 = this;
        long j = 0L;
        while (!lookaheadWrapper2.equals(lookaheadWrapper)) {
            if (!lookaheadWrapper2.placedUnderMotionFrameOfReference || !z) {
                j = IntOffsets.plus(j, lookaheadWrapper2.x);
            }
            LayoutCoordinator layoutWrapper = lookaheadWrapper2.w.wrappedBy;
            lookaheadWrapper2 = layoutWrapper.getLookaheadDelegate();
        }
        return j;
    }

    @Override
    public final float getDensity() {
        return this.w.getDensity();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.w.layoutNode.layoutDirection;
    }

    @Override
    public final Object getParentData() {
        return this.w.getParentData();
    }

    @Override
    public final void placeAt(long j, float f, Function1 function) {
        placeSelf(j);
        if (this.shallowPlacing) {
            return;
        }
        placeChildren();
    }

    @Override
    public final float getFontScale() {
        return this.w.getFontScale();
    }

    @Override
    public final PlaceableBase getChild() {
        LayoutCoordinator layoutWrapper = this.w.wrapped;
        if (layoutWrapper != null) {
            return layoutWrapper.getLookaheadDelegate();
        }
        return null;
    }

    @Override
    public final boolean isLookingAhead() {
        return true;
    }

    public final LookaheadCoordinates getCoordinates() {
        return this.z;
    }

    @Override
    public final boolean getHasMeasureResult() {
        // True once J0 has stored a non-null result; check this before calling getMeasureResult.
        return this.A != null;
    }

    @Override
    public final LayoutTreeNode getLayoutNode() {
        return this.w.layoutNode;
    }
}
