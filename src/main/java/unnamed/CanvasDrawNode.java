/*
 * Caches a draw result in a shared DrawHolder. The first draw after an invalidation runs the
 * builder lambda under read observation and requires it to store a result; later draws reuse that
 * result. Detach, reset, terminate, invalidate and configuration changes all clear the cache and
 * request a redraw.
 */
package unnamed;

public final class CanvasDrawNode
extends ModifierNode
implements Disposable,
DensityScope,
LayoutNode {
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
    public final void onTerminate() {
        this.invalidateDraw();
    }

    @Override
    public final void draw(DrawContext drawContext) {
        // Build the draw result once, then reuse it until invalidated
        if (!this.drawn) {
            // Cleared first, so a result left over from an earlier build cannot pass the null
            // check below.
            this.holder.result = null;
            CloseableUtils.observeReads(this, new FocusLambda(3, this, this.holder));
            if (this.holder.result == null) {
                throw ErrorFactory.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            // Set only after a result exists, so a failed build is retried on the next draw.
            this.drawn = true;
        }
        SyncResult syncResult = this.holder.result;
        ((Transformer) syncResult.block).transform(drawContext);
    }

    public final void invalidateDraw() {
        // Clearing both the flag and the result forces the next draw to rebuild.
        this.drawn = false;
        this.holder.result = null;
        UndubUtils.refreshNodeIfAttached(this);
    }

    @Override
    public final void invalidate() {
        this.invalidateDraw();
    }

    @Override
    public final FloatSource getDensity() {
        return ComposeRuntime.requireLayoutNode(this).density;
    }

    @Override
    public final long getSize() {
        return SizeConversions.toSize(ComposeRuntime.requireCoordinator(this, 4).measuredSize);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return ComposeRuntime.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final void onConfigurationChanged() {
        this.invalidateDraw();
    }
}
