/*
 * One coordinator in the chain of a layout node: the node it belongs to, the coordinator it wraps
 * (inner) and the one that wraps it (outer), its position, and its lookahead delegate when it is
 * laid out ahead.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function1;

public abstract class LayoutCoordinator extends PlaceableBase implements IntrinsicMeasurable {
    public final LayoutTreeNode layoutNode;
    public LayoutCoordinator wrapped;
    public LayoutCoordinator wrappedBy;
    public long position;

    public LayoutCoordinator(LayoutTreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    /** The lookahead delegate of this coordinator, or null when it is not laid out ahead. */
    public abstract x42 getLookaheadDelegate();

    // The members below are those of Compose's NodeCoordinator that a layout-modifier coordinator
    // (BoundsDrawingLayoutNode) uses or overrides.

    private MeasureResult measureResult;
    private float zIndex;
    private Function1 layerBlock;
    /** The constraints of the last measure. */
    public long measurementConstraints;

    /** Creates the lookahead delegate when the node starts being laid out ahead. */
    public abstract void ensureLookaheadDelegateCreated();

    /** The last node of this coordinator's part of the modifier chain. */
    public abstract Modifier.Node getTail();

    /** Measures with the given constraints and returns the measured placeable (this coordinator). */
    public abstract PlaceableBase measure(long constraints);

    /** The position of the alignment line in this coordinator, or Integer.MIN_VALUE when it has none. */
    public abstract int calculateAlignmentLine(AlignmentLine alignmentLine);

    /** Draws this coordinator (and what it wraps) into the canvas. */
    public void draw(Canvas canvas, GraphicsLayer graphicsLayer) {
        performDraw(canvas, graphicsLayer);
    }

    /** Draws the content: by default the wrapped coordinator. */
    public void performDraw(Canvas canvas, GraphicsLayer graphicsLayer) {
        LayoutCoordinator wrapped = this.wrapped;
        if (wrapped != null) {
            wrapped.draw(canvas, graphicsLayer);
        }
    }

    public void setMeasurementConstraints(long constraints) {
        this.measurementConstraints = constraints;
    }

    /** Stores the measure result and takes its size as the measured size. */
    public void setMeasureResult(MeasureResult result) {
        this.measureResult = result;
        setMeasuredSize(((long) result.getWidth() << 32) | (result.getHeight() & 0xffffffffL));
    }

    /** Called after a measure; this tree has no nodes that listen for the new size. */
    public void onMeasured() {
    }

    /** Called after a placement; this tree has no nodes that listen for placement. */
    public void onPlaced() {
    }

    /** Records the new position (telling the alignment lines when it moved), z-index and layer block. */
    public void placeSelf(long position, float zIndex, Function1 layerBlock) {
        if (this.position != position) {
            this.position = position;
            invalidateAlignmentLinesFromPositionChange(this);
        }
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }

    @Override
    public MeasureResult getMeasureResult() {
        MeasureResult result = this.measureResult;
        if (result == null) {
            throw new IllegalStateException("Asking for measurement result of unmeasured layout modifier");
        }
        return result;
    }

    @Override
    public boolean getHasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public PlaceableBase getParent() {
        return this.wrappedBy;
    }

    @Override
    public PlaceableBase getChild() {
        return this.wrapped;
    }

    @Override
    public long getPosition() {
        return this.position;
    }

    @Override
    public void replace() {
        placeAt(this.position, this.zIndex, this.layerBlock);
    }

    @Override
    public void placeAt(long position, float zIndex, Function1 layerBlock) {
        placeSelf(position, zIndex, layerBlock);
    }

    @Override
    public float getDensity() {
        return this.layoutNode.density.getDensity();
    }

    @Override
    public float getFontScale() {
        return this.layoutNode.density.getFontScale();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return this.layoutNode.layoutDirection;
    }

    /** Parent data comes from parent-data modifier nodes, which this tree does not have. */
    @Override
    public Object getParentData() {
        return null;
    }

    @Override
    public boolean isLookingAhead() {
        return false;
    }

    @Override
    public LayoutTreeNode getLayoutNode() {
        return this.layoutNode;
    }
}
