/*
 * Stand-in for Compose UI's CacheDrawScope as CanvasDrawNode (the drawWithCache node) uses it:
 * node is the node whose density, size and layout direction the cache is built for, and result is
 * the DrawResult that the builder lambda stores (null until it has run).
 */
package unnamed;

import androidx.compose.ui.draw.DrawResult;

public final class DrawHolder {
    public DensityScope node;
    public DrawResult result;
}
