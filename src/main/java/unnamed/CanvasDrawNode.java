/*
 * Caches a draw result in a shared DrawHolder. The first draw after an invalidation runs the
 * builder lambda under read observation and requires it to store a result; later draws reuse that
 * result. Detach, reset, terminate, invalidate and configuration changes all clear the cache and
 * request a redraw.
 */
package unnamed;

import androidx.compose.ui.Modifier.Node;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.ObserverModifierNode;
import androidx.compose.ui.node.ObserverModifierNodeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class CanvasDrawNode
extends Node
implements ObserverModifierNode,
DensityScope,
DrawModifierNode {
    public final DrawHolder holder;
    public Transformer painter;
    public boolean drawn;

    public CanvasDrawNode(DrawHolder holder, Transformer painter) {
        this.holder = holder;
        this.painter = painter;
        // The holder keeps a back reference to this node.
        holder.node = this;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
        this.invalidateDraw();
    }

    @Override
    public final void onReset() {
        this.invalidateDraw();
    }

    @Override
    public final void onMeasureResultChanged() {
        this.invalidateDraw();
    }

    @Override
    public final void draw(ContentDrawScope drawContext) {
        // Build the draw result once, then reuse it until invalidated
        if (!this.drawn) {
            // Cleared first, so a result left over from an earlier build cannot pass the null
            // check below.
            this.holder.result = null;
            ObserverModifierNodeKt.observeReads(this, new FocusLambda(3, this, this.holder));
            if (this.holder.result == null) {
                throw new IllegalStateException("DrawResult not defined, did you forget to call onDraw?");
            }
            // Set only after a result exists, so a failed build is retried on the next draw.
            this.drawn = true;
        }
        DrawResult syncResult = this.holder.result;
        syncResult.getBlock$ui().invoke(drawContext);
    }

    public final void invalidateDraw() {
        // Clearing both the flag and the result forces the next draw to rebuild.
        this.drawn = false;
        this.holder.result = null;
        DrawModifierNodeKt.invalidateDraw(this);
    }

    @Override
    public final void onObservedReadsChanged() {
        this.invalidateDraw();
    }

    @Override
    public final Density getDensity() {
        return DelegatableNodeKt.requireDensity(this);
    }

    @Override
    public final long getSize() {
        return ValueClassCalls.toSize(ValueClassCalls.sizeOf(DelegatableNodeKt.requireLayoutCoordinates(this)));
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return DelegatableNodeKt.requireLayoutDirection(this);
    }

    @Override
    public final void onDensityChange() {
        this.invalidateDraw();
    }
}
