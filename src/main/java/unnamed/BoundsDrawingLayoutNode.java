/*
 * A layout coordinator that measures, draws and places by delegating to the coordinator it wraps.
 * The IntrinsicSizeMeasurePolicy held in modifier does all measuring, and every measure call
 * passes it both this node and the wrapped node. Drawing renders the wrapped content first, then
 * outlines this node's bounds when the owner asks to show layout bounds. A lookahead helper is
 * created in the constructor under a lookahead root, or later by ensureHelperNode, and alignment
 * lines come from it when it exists. A policy whose node kindSet has bit 512 set is refused both
 * at construction and by setModifier.
 */
package unnamed;

import androidx.compose.ui.Modifier.Node;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.SkiaBackedPaint_skikoKt;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.layout.AlignmentLine;
import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function1;

public final class BoundsDrawingLayoutNode extends LayoutCoordinator {

    public ModifierLookahead helperNode;
    public IntrinsicSizeMeasurePolicy modifier;

    @Override
    public final x42 getLookaheadDelegate() {
        return this.helperNode;
    }

    @Override
    public final void performDraw(Canvas canvas, GraphicsLayer layer) {
        LayoutCoordinator wrapped = this.wrapped;
        // Calling getClass() on wrapped acts as a null check: a null wrapped node throws
        // NullPointerException before anything is drawn. The measure methods below use the same
        // check.
        wrapped.getClass();
        wrapped.draw(canvas, layer);
        // The outline is drawn only when the owner shows layout bounds and this node differs from
        // the inner one in size, or the inner one is offset from the origin. A wrapper that
        // exactly covers its child therefore adds no second outline.
        if (OwnerLookup.requireOwner(this.layoutNode).getShowLayoutBounds()) {
            LayoutCoordinator inner = this.wrapped;
            if (inner != null) {
                long size = this.measuredSize;
                if (!PackedSize.equalsPacked(size, inner.measuredSize) || !PackedSize.equalsPacked(inner.position, 0L)) {
                    long bounds = this.measuredSize;
                    // Width is in the high 32 bits of measuredSize and height in the low 32 bits.
                    // The half-pixel inset keeps the 1-pixel stroke within the bounds; for
                    // example, a 100 x 40 node draws from (0.5, 0.5) to (99.5, 39.5).
                    canvas.drawRect(0.5F, 0.5F, (float)((int)(bounds >> 32)) - 0.5F, (float)((int)(4294967295L & bounds)) - 0.5F, BOUNDS_PAINT);
                }
            }
        }
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine line) {
        // With a lookahead helper, the cached alignment value is returned, and Integer.MIN_VALUE
        // marks a line that was not recorded. Without a helper, the value is calculated on demand.
        x42 helper = this.helperNode;
        if (helper != null) {
            LinkedHashMap alignments = helper.B;
            Integer index = (Integer) alignments.get(line);
            int value;
            if (index != null) {
                value = index;
            } else {
                value = Integer.MIN_VALUE;
            }

            return value;
        } else {
            return AlignmentSupport.calculateAlignment(this, line);
        }
    }

    @Override
    public final Node getTail() {
        return ((Node) this.modifier).getNode();
    }

    @Override
    public final int maxIntrinsicHeight(int width) {
        IntrinsicSizeMeasurePolicy policy = this.modifier;
        LayoutCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return policy.maxIntrinsicHeight(this, wrapped, width);
    }

    @Override
    public final int maxIntrinsicWidth(int height) {
        IntrinsicSizeMeasurePolicy policy = this.modifier;
        LayoutCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return policy.maxIntrinsicWidth(this, wrapped, height);
    }

    @Override
    public final int minIntrinsicHeight(int width) {
        IntrinsicSizeMeasurePolicy policy = this.modifier;
        LayoutCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return policy.minIntrinsicHeight(this, wrapped, width);
    }

    @Override
    public final int minIntrinsicWidth(int height) {
        IntrinsicSizeMeasurePolicy policy = this.modifier;
        LayoutCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        return policy.minIntrinsicWidth(this, wrapped, height);
    }

    @Override
    public final void placeAt(long offset, float alpha, Function1 transformer) {
        placeSelf(offset, alpha, transformer);
        if (!this.shallowPlacing) {
            onPlaced();
            PlaceableBase wrapped = this.wrapped;
            wrapped.getClass();
            // The wrapped node carries the placing-for-alignment flag only while the alignment
            // tracker updates. The flag is cleared afterwards so later placement of the wrapped
            // node does not see it.
            wrapped.placingForAlignment = this.placingForAlignment;
            this.getMeasureResult().placeChildren();
            wrapped.placingForAlignment = false;
        }
    }

    @Override
    public final void ensureLookaheadDelegateCreated() {
        if (this.helperNode == null) {
            this.helperNode = new ModifierLookahead(this);
        }
    }

    @Override
    public final PlaceableBase measure(long constraints) {
        setMeasurementConstraints(constraints);
        IntrinsicSizeMeasurePolicy policy = this.modifier;
        LayoutCoordinator wrapped = this.wrapped;
        wrapped.getClass();
        // Constraints are recorded before measuring, and onMeasured runs only after the policy's
        // result has been stored.
        setMeasureResult(policy.measure(this, wrapped, constraints));
        onMeasured();
        return this;
    }

    public final void setModifier(IntrinsicSizeMeasurePolicy policy) {
        // Setting a policy equal to the current one is always accepted. A different policy is
        // accepted only if its node kindSet lacks bit 512; otherwise Assertions.fail runs and
        // modifier keeps its old value.
        if (policy.equals(this.modifier) || (((Node) policy).getNode().getKindSet$ui() & 512) == 0) {
            this.modifier = policy;
        } else {
            Assertions.fail();
        }
    }

    static {
        // One paint shared by all instances, using the bounds color at stroke width 1.0.
        Paint paint = SkiaBackedPaint_skikoKt.Paint();
        ValueClassCalls.setColor(paint, ColorValues.BOUNDS_COLOR);
        paint.setStrokeWidth(1.0F);
        ValueClassCalls.setStyle(paint, 1);
        BOUNDS_PAINT = paint;
    }

    public BoundsDrawingLayoutNode(LayoutTreeNode treeNode, IntrinsicSizeMeasurePolicy policy) {
        super(treeNode);
        this.modifier = policy;
        ModifierLookahead helper;
        // The helper exists from the start only under a lookahead root; otherwise ensureHelperNode
        // creates it on demand.
        if (treeNode.lookaheadRoot != null) {
            helper = new ModifierLookahead(this);
        } else {
            helper = null;
        }

        this.helperNode = helper;
        int kindSet = ((Node) policy).getNode().getKindSet$ui();
        // The throw after Assertions.fail ensures construction never completes for such a policy,
        // even if fail returns normally.
        if (((kindSet & 512) != 0)) {
            Assertions.fail();
            throw null;
        }
    }

    public static final Paint BOUNDS_PAINT;
}
